package com.jalsalia.vshhc.sale.manager;

import com.jalsalia.vshhc.sale.model.request.MPGProductListParam;
import com.jalsalia.vshhc.sale.model.response.NewGoodListResult;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.jalsalia.vshhc.sale.model.cachebean.GoodListCacheBean;
import com.jalsalia.vshhc.sale.model.request.PmsCategoryParam;
import com.jalsalia.vshhc.sale.model.request.PmsGoodCategoryResponse;
import com.jalsalia.vshhc.sale.model.request.PmsProductListParam;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.request.V2SearchCategoryParam;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;
import com.jalsalia.vshhc.sale.model.response.GoodCategoryResponse;
import com.jalsalia.vshhc.sale.model.response.PmsGoodCategoryResult;
import com.jalsalia.vshhc.sale.model.response.V2GoodCategoryResult;
import com.jalsalia.vshhc.sale.model.response.V2GoodListResult;

import java.util.List;

/**
 * Static wrappers for GET requests. Each result is parsed into the given result class and handed
 * to the caller's callback.
 */
public class GoodListManager {
    public static final int PAGE_SIZE = 20;

    /**
     * v2的商品列表
     *
     * @param param
     * @param callBack
     */
    public static void requestProdectListV2(V2ProductListParam param, VipAPICallback callBack) {
        AQueryCallbackUtil.get("https://api.shop.example/hhc/app/goods_list/v1",
                param, V2GoodListResult.class, callBack);
    }

    /**
     * 加价购商品列表（一个品牌下）
     */
    public static void getMPGProductList(MPGProductListParam param, VipAPICallback callBack) {
        AQueryCallbackUtil.get("https://api.shop.example/goods/list/list_for_mpg/v1", param, NewGoodListResult.class, callBack);
    }

    /**
     * PMS商品列表
     */
    public static void requestPMSProductList(PmsProductListParam param, VipAPICallback callBack) {
        AQueryCallbackUtil.get("https://api.shop.example/hhc/app/act/goods/page/v1", param, V2GoodListResult.class, callBack);
    }

    /**
     * v2的商品类目
     *
     * @param param
     * @param callBack
     */
    public static void requestGoodCategoryV2(final GoodListCacheBean goodListCacheBean, V2SearchCategoryParam param, final VipAPICallback callBack) {
        // Category names are cached in the bean before the caller's onSuccess runs, so the caller
        // sees the updated bean. A null response or list keeps the previous names.
        AQueryCallbackUtil.get("https://api.shop.example/hhc/app/search/category/v1",
                param, V2GoodCategoryResult.class, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        GoodCategoryResponse response = (GoodCategoryResponse) o;
                        if (response == null || response.list == null) {
                            //do nothing
                        } else {
                            List<CategoryModel> list = response.list;
                            goodListCacheBean.setSubCategoryNames(list);
                        }
                        // callBack is called without a null check, so callers must always pass
                        // one.
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onFailed(VipAPIStatus error) {
                        super.onFailed(error);
                        callBack.onFailed(error);
                    }
                });
    }

    /**
     * PMS的商品类目
     */
    public static void requestPMSGoodCategory(final GoodListCacheBean goodListCacheBean, PmsCategoryParam param, final VipAPICallback callBack) {
        // Categories and price tags are updated independently. A null cateList or priceList leaves
        // that part of the bean unchanged.
        AQueryCallbackUtil.get("https://api.shop.example/hhc/app/act/goods/category/v1", param, PmsGoodCategoryResult.class, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                PmsGoodCategoryResponse response = (PmsGoodCategoryResponse) o;
                if (response != null) {
                    if (response.cateList != null) {
                        List<CategoryModel> list = response.cateList;
                        goodListCacheBean.setSubCategoryNames(list);
                    }
                    if (response.priceList != null) {
                        goodListCacheBean.setPriceTag(response.priceList);
                    }
                }
                // Called even when the response is null, so the caller must handle a null result.
                callBack.onSuccess(o);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                callBack.onFailed(error);
            }
        });
    }

    /**
     * Same endpoint as requestGoodCategoryV2, but the parameter is built from the keyword alone.
     */
    public static void requestSearchCategory(String keyword, final GoodListCacheBean goodListCacheBean, final VipAPICallback callBack) {
        V2SearchCategoryParam param = new V2SearchCategoryParam();
        param.keyword = keyword;
        AQueryCallbackUtil.get("https://api.shop.example/hhc/app/search/category/v1",
                param, V2GoodCategoryResult.class, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        GoodCategoryResponse response = (GoodCategoryResponse) o;
                        if (response == null || response.list == null) {
                            //do nothing
                        } else {
                            List<CategoryModel> list = response.list;
                            goodListCacheBean.setSubCategoryNames(list);
                        }
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onFailed(VipAPIStatus error) {
                        super.onFailed(error);
                        callBack.onFailed(error);
                    }
                });
    }
}
