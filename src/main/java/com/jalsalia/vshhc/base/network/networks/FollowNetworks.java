/*
 * Static wrappers for following brands: listing followable and followed brands, and adding or
 * cancelling a follow by brand store serial. addBrand and deleteBrand only delegate to the V2
 * calls, so both paths reach the same endpoints with the same callbacks.
 */
package com.jalsalia.vshhc.base.network.networks;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.NewApiParam;
import com.synerel.sdk.api.VipAPICallback;
import com.jalsalia.vshhc.base.network.params.DelBrandParam;
import com.jalsalia.vshhc.base.network.params.FavParam;
import com.jalsalia.vshhc.mine.model.model.FavListResult;
import com.jalsalia.vshhc.mine.model.model.FollowResult;
import com.jalsalia.vshhc.mine.model.model.FollowableResult;

public class FollowNetworks extends NetworkBase {

    /**
     * 获取可关注的品牌列表
     *
     * @param callback
     */
    public static void followableListV2(VipAPICallback callback) {
        // An empty param: the followable list takes no extra fields.
        NewApiParam param = new NewApiParam();
        AQueryCallbackUtil.get("https://shop-api.example/hhc/app/brand/can_follow_list/v1", param, FollowableResult.class, callback);
    }


    /**
     * 添加品牌关注
     *
     * @param brandStoreSns
     * @param callback
     */
    public static void addBrandV2(String brandStoreSns, VipAPICallback callback) {

        FavParam param = new FavParam();
        // The string is sent unchanged in brandStoreSns. Adding and cancelling both parse into
        // FollowResult, so one handler can serve both.
        param.brandStoreSns = brandStoreSns;
        AQueryCallbackUtil.post("https://shop-api.example/hhc/app/brand/fav/add/v1", param, FollowResult.class, callback);
    }


    /**
     * 删除品牌关注
     *
     * @param brandStoreSns
     * @param callback
     */
    public static void deleteBrandV2(String brandStoreSns, VipAPICallback callback) {

        DelBrandParam param = new DelBrandParam();
        param.brandStoreSns = brandStoreSns;
        AQueryCallbackUtil.post("https://shop-api.example/hhc/app/brand/fav/cancel/v1", param, FollowResult.class, callback);
    }


    /**
     * 获取关注的品牌列表
     *
     * @param callback
     */
    public static void getFollowedListV2(NewApiParam param, VipAPICallback callback) {
        // The caller supplies the whole param, so any extra request fields come from it.
        AQueryCallbackUtil.get("https://shop-api.example/hhc/app/brand/fav/list/v1", param, FavListResult.class, callback);
    }

    /**
     * Follows a brand; source tells where the follow came from (the fav endpoint keeps no source, so it
     * goes no further).
     */
    public static void addBrand(String brandStoreSn, String source, VipAPICallback callback) {
        // The single brandStoreSn goes unchanged into the V2 call's brandStoreSns field.
        addBrandV2(brandStoreSn, callback);
    }

    /**
     * Same as addBrand but with no source argument; it delegates straight to deleteBrandV2.
     */
    public static void deleteBrand(String brandStoreSn, VipAPICallback callback) {
        deleteBrandV2(brandStoreSn, callback);
    }
}
