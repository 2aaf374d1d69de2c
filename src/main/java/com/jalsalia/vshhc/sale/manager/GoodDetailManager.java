/*
 * Fetches product detail data for the detail page and keeps the latest result in one shared
 * instance. A detail request either restores a GoodDetail that onSavedGoodDetailState saved into a
 * Bundle, or calls the detail API. That call sends the current warehouse, the product id and, when
 * a user token exists, the token and secret. The result is parsed by GoodDetailController into a
 * bean supplied by the caller, and the manager keeps that bean for getGoodDetailCacheBean. The
 * goods info, recommend and brand list requests pass their results to the caller's callback; the
 * last two do nothing when no brand id is cached.
 */
package com.jalsalia.vshhc.sale.manager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.synerel.sdk.warehouse.WareHouse;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.manager.BrandIDCacheManager;
import com.jalsalia.vshhc.sale.controller.GoodDetailController;
import com.jalsalia.vshhc.sale.model.GoodDetail;
import com.jalsalia.vshhc.sale.model.GoodInfoModel;
import com.jalsalia.vshhc.sale.model.cachebean.GoodDetailCacheBean;
import com.jalsalia.vshhc.sale.model.request.GoodDetailParam;
import com.jalsalia.vshhc.sale.model.request.GoodInfoParam;
import com.jalsalia.vshhc.sale.model.request.GoodListParam;
import com.jalsalia.vshhc.sale.model.request.RecommendListParam;
import com.jalsalia.vshhc.sale.model.response.GoodDetailResult;
import com.jalsalia.vshhc.sale.model.response.GoodInfoResult;
import com.jalsalia.vshhc.sale.model.response.NewGoodListResult;

/**
 * 整合了详情页面的数据获取
 *
 */
public class GoodDetailManager {

    /**
     * Bundle key used both when saving in onSavedGoodDetailState and when restoring in
     * requestGoodDetail(Bundle, ...), so the two stay paired through this one constant.
     */
    static final String KEY_GOOD_DETAIL = "key_good_detail";

    static GoodDetailManager mManager;
    private GoodDetail mGoodDetail;

    protected  GoodDetailCacheBean mGoodDetailCacheBean;//转换的一些UI数据

    /**
     * Creates the instance on the first call and returns that same object afterwards, so the
     * detail and cache bean it holds are shared by every caller of getInstance.
     */
    public static GoodDetailManager getInstance() {
        if (mManager == null) {
            mManager = new GoodDetailManager();
        }
        return mManager;
    }

    private GoodDetailManager() {

    }

    /**
     * Returns the bean from the most recent successful parse, or null before any detail has been
     * parsed or after clear().
     */
    public GoodDetailCacheBean getGoodDetailCacheBean() {
        if(mGoodDetailCacheBean == null) {
            return null;
        }
        return mGoodDetailCacheBean;
    }

    /**
     * Drops only the cache bean; mGoodDetail is kept, so onSavedGoodDetailState can still write
     * the last detail into a Bundle after this.
     */
    public void clear() {
        mGoodDetailCacheBean = null;
    }

    /**
     * 保存到bundle
     * @param bundle
     */
    public void onSavedGoodDetailState(Bundle bundle) {
        // Nothing is written until a detail has been fetched or restored, so a later restore from
        // this bundle falls through to a network request.
        if (bundle != null && mGoodDetail != null) {
            bundle.putSerializable(KEY_GOOD_DETAIL, mGoodDetail);
        }
    }

    /**
     * When the bundle holds a saved detail, it is parsed into the given bean and the callback's
     * onSuccess runs at once with that detail, with no network call; otherwise the network
     * overload below does the work and calls back later.
     */
    public void requestGoodDetail(Bundle bundle, final GoodDetailCacheBean goodDetailCacheBean, String productId, VipAPICallback callback) {
        final VipAPICallback callBack = callback;
        if (bundle != null) {
            GoodDetail goodDetail = (GoodDetail) bundle.getSerializable(KEY_GOOD_DETAIL);
            if (goodDetail != null) {
                mGoodDetail = goodDetail;
                // The bean is filled before it is stored, so a bean handed out by
                // getGoodDetailCacheBean has already been parsed from this detail.
                GoodDetailController.parseGoodDetailInfo(goodDetail, goodDetailCacheBean);
                mGoodDetailCacheBean = goodDetailCacheBean;
                callBack.onSuccess(goodDetail);
                return;
            }
        }
        requestGoodDetail(goodDetailCacheBean, productId, callBack);
    }

    /**
     * 请求商品详情
     * @param goodDetailCacheBean
     * @param defaultProductId
     * @param callBack
     */
    public void requestGoodDetail(GoodDetailCacheBean goodDetailCacheBean, String defaultProductId, VipAPICallback callBack) {
        GoodDetailParam param = new GoodDetailParam();
        param.warehouse = AppConfig.getWareHouse();
        param.gid = defaultProductId;
        // 用户登录信息有数据时传入用户的token和userSecret
        String token = UserEntityKeeper.readAccessToken().getUserToken();
        // The secret is sent only together with a non-empty token; when no token is stored, both
        // fields are left unset on the param.
        if (!TextUtils.isEmpty(token)) {
            param.userToken = token;
            param.userSecret = UserEntityKeeper.readAccessToken().getUserSecret();
        }

        // Final copies let the anonymous callback below capture the caller's bean and callback.
        final GoodDetailCacheBean goodCacheBean = goodDetailCacheBean;
        final VipAPICallback callback = callBack;

        AQueryCallbackUtil.get("https://api.shop.example/goods/detail_with_logo", param,
                GoodDetailResult.class, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // A null result still reaches the caller's onSuccess, but the stored
                        // detail and cache bean then keep their previous values.
                        if(data != null) {
                            GoodDetail goodDetail = (GoodDetail) data;
                            mGoodDetail = goodDetail;
                            GoodDetailController.parseGoodDetailInfo(goodDetail, goodCacheBean);
                            mGoodDetailCacheBean = goodCacheBean;
                        }
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailed(VipAPIStatus failedStatus) {
                        // Failures are forwarded unchanged and leave the manager's state as it
                        // was.
                        callback.onFailed(failedStatus);
                    }
                });
    }

    /**
     * 请求商品详情
     * @param goodsProductId
     * @param callBack
     */
    public static void requestGoodDetail(String goodsProductId, VipAPICallback callBack) {
        // Static variant that only sends the request: the caller's callback gets the result
        // directly, and the shared instance's detail and cache bean are not updated.
        GoodDetailParam param = new GoodDetailParam();
        param.warehouse = AppConfig.getWareHouse();

        param.gid = goodsProductId;
        // 用户登录信息有数据时传入用户的token和userSecret
        String token = UserEntityKeeper.readAccessToken().getUserToken();
        if (!TextUtils.isEmpty(token)) {
            param.userToken = token;
            param.userSecret = UserEntityKeeper.readAccessToken().getUserSecret();
        }
        AQueryCallbackUtil.get("https://api.shop.example/goods/detail_with_logo",
                param, GoodDetailResult.class, callBack);
    }


    /**
     * 请求商品信息
     * @param warehouse
     * @param goodDetailCacheBean
     * @param callBack
     */
    public void requestGoodInfo(String warehouse,GoodDetailCacheBean goodDetailCacheBean, String productIds, VipAPICallback callBack) {
        // Unlike the detail request, the warehouse comes from the caller rather than from
        // AppConfig.
        GoodInfoParam param = new GoodInfoParam();
        param.productIds = productIds;
        param.warehouse = warehouse;
        // 用户登录信息有数据时传入用户的token和userSecret
        String token = UserEntityKeeper.readAccessToken().getUserToken();
        if (!TextUtils.isEmpty(token)) {
            param.userToken = token;
            param.userSecret = UserEntityKeeper.readAccessToken().getUserSecret();
        }

        final GoodDetailCacheBean goodCacheBean = goodDetailCacheBean;
        final VipAPICallback callback = callBack;

        AQueryCallbackUtil.get("https://api.shop.example/goods/get_goods_info",
                param,
                GoodInfoResult.class,
                new VipAPICallback() {

                    @Override
                    public void onSuccess(Object data){
                        super.onSuccess(data);
                        // The goods info is parsed into the given bean only; mGoodDetailCacheBean
                        // is not reassigned here, so the stored bean reflects it only when the
                        // caller passed that same bean.
                        if(data != null) {
                            GoodInfoModel goodInfoModel = (GoodInfoModel) data;
                            GoodDetailController.parseGoodHaitaoInfo(goodInfoModel, goodCacheBean);
                        }
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailed(VipAPIStatus status) {
                        super.onFailed(status);
                        callback.onFailed(status);
                    }
                });
    }


    /**
     * Builds the recommend request from the product id and the brand id held by
     * BrandIDCacheManager; with an empty brand id it returns before sending anything, so the
     * callback is never called.
     */
    public void getRecommendList(String gid, VipAPICallback callback) {


        RecommendListParam param = new RecommendListParam();
        param.gid = gid;
        String brandId = BrandIDCacheManager.getInstance().getBrandId();
        param.brandId = brandId;
        if (TextUtils.isEmpty(param.brandId)) {
            return;
        }
        param.warehouse = AppConfig.getWareHouse();

        // 用户登录信息有数据时传入用户的token和userSecret
        String token = UserEntityKeeper.readAccessToken().getUserToken();
        if (!TextUtils.isEmpty(token)) {
            param.userToken = token;
            param.userSecret = UserEntityKeeper.readAccessToken().getUserSecret();
        }
        AQueryCallbackUtil.get("https://api.shop.example/goods/detail/recommend/v1", param,
                NewGoodListResult.class, callback);
    }

    /**
     * 品牌商商品列表
     * @param brandStoreSn
     * @param productId 商品id
     * @param callback
     */
    public void getBrandRecommendList(Context context, String brandStoreSn, String productId, VipAPICallback callback) {

        //访问接口为品牌商商品列表的接口
        GoodListParam param = new GoodListParam();
        param.brandStoreSn = brandStoreSn;
        param.gid = productId;
        String brandId = BrandIDCacheManager.getInstance().getBrandId();
        param.brandId = brandId;
        // Same guard as getRecommendList: without a cached brand id no request is made and the
        // callback is not invoked.
        if (TextUtils.isEmpty(param.brandId)) {
            return;
        }
        // The list is asked for from start 1 with a fixed sort id, and the warehouse is read
        // through WareHouse from the Context instead of AppConfig.
        param.start = 1;
        param.sortId = "product_007_1";
        param.warehouse = WareHouse.getWarehouse(context);
        param.app_id = "j";

        // 用户登录信息有数据时传入用户的token和userSecret
        String token = UserEntityKeeper.readAccessToken().getUserToken();
        if (!TextUtils.isEmpty(token)) {
            param.userToken = token;
            param.userSecret = UserEntityKeeper.readAccessToken().getUserSecret();
        } else {
            // Token and secret are set to null explicitly, so the request carries neither when the
            // user has no token.
            param.userToken = null;
            param.userSecret = null;
        }
        AQueryCallbackUtil.get("https://api.shop.example/goods/list/list_for_brand/v1", param,
                NewGoodListResult.class, callback);
    }

}
