/*
 * Static GET wrappers for brand and category lists. The two brand requests take a param the caller
 * has built, and both parse into BrandListResult. The category requests build their param in
 * place, with their own result classes: one takes a first-level category id, the other sends no
 * fields.
 */
package com.jalsalia.vshhc.base.network.networks;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.jalsalia.vshhc.base.network.params.CatetoryThreeParam;
import com.jalsalia.vshhc.base.network.params.PmsSaleBrandListParam;
import com.jalsalia.vshhc.base.network.params.V2CategoryListParam;
import com.jalsalia.vshhc.base.network.params.V2OnSaleBrandListParam;
import com.jalsalia.vshhc.base.network.results.BrandListResult;
import com.jalsalia.vshhc.base.network.results.CategoryListResult;
import com.jalsalia.vshhc.base.network.results.V2CategoryListResult;

public class CategoryNetworks extends NetworkBase {


    /**
     * 获取在售品牌列表
     * @param param
     * @param callback
     */
    public static void getBrandListV2(V2OnSaleBrandListParam param, VipAPICallback callback) {
        AQueryCallbackUtil.get("https://shop-api.example/hhc/app/brand/on_sale/list/v1", param, BrandListResult.class, callback);
    }


    /**
     * Uses a different endpoint and param type from getBrandListV2 but the same BrandListResult,
     * so both brand lists can share handling.
     */
    public static void getPMSBrandListV2(PmsSaleBrandListParam param, VipAPICallback callback) {
        AQueryCallbackUtil.get("https://shop-api.example/hhc/app/act/goods/brand/v1", param, BrandListResult.class, callback);
    }



    /**
     * 获取三级类目列表
     * @param categoryOneId
     * @param callback
     */
    public static void getCategoryThreeListV2(String categoryOneId, VipAPICallback callback) {
        CatetoryThreeParam param = new CatetoryThreeParam();
        // Only categoryOneId is set, so the third-level list is scoped to that one first-level
        // category.
        param.categoryOneId = categoryOneId;
        AQueryCallbackUtil.get("https://shop-api.example/hhc/app/category/three/list/v1", param, CategoryListResult.class, callback);
    }


    /**
     * 获取一级分类的数据
     *
     * @param callback
     */
    public static void getCategoryOneListV2(VipAPICallback callback) {
        // No fields are set, so the first-level list is requested unfiltered.
        V2CategoryListParam param = new V2CategoryListParam();
        AQueryCallbackUtil.get("https://shop-api.example/hhc/app/category/one/list/v1", param, V2CategoryListResult.class, callback);
    }

}
