/*
 * Sends GET requests for goods lists, categories, brand images and brand follow state, each parsed
 * into its named result class. Most methods pass the caller's callback straight through. The
 * category requests wrap it to store the parsed categories, and for PMS the price tags, into a
 * GoodListCacheBean before calling the caller's onSuccess, so the bean is filled when the caller
 * reacts. checkFollowedBrand turns the followed-brand list into one boolean, and the instance
 * method requestProductList1 fills the bean's own request param in place.
 */
package com.jalsalia.vshhc.sale.manager;

import android.text.TextUtils;

import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.network.networks.FollowNetworks;
import com.jalsalia.vshhc.mine.model.model.FavModel;
import com.jalsalia.vshhc.mine.model.response.V2FavListResponse;
import com.jalsalia.vshhc.sale.model.request.BrandMainImageParam;
import com.jalsalia.vshhc.sale.model.request.GoodCategoryParam;
import com.jalsalia.vshhc.sale.model.request.GoodListParam;
import com.jalsalia.vshhc.sale.model.request.MPGProductListParam;
import com.jalsalia.vshhc.sale.model.response.BrandMainImageResult;
import com.jalsalia.vshhc.sale.model.response.GoodCategoryResult;
import com.synerel.sdk.api.NewApiParam;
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

import java.util.ArrayList;
import java.util.List;

public class GoodListManager {
    /**
     * Page size of 20 for callers; requestProductList1 below sets its own limit of 40 instead.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * v2的商品列表
     *
     * @param param
     * @param callBack
     */
    public static void requestProdectListV2(V2ProductListParam param, VipAPICallback callBack) {
        // The parsed V2GoodListResult goes to callBack unchanged; this method adds no handling of
        // its own.
        AQueryCallbackUtil.get("https://api.shop.example/hhc/app/goods_list/v1",
                param, V2GoodListResult.class, callBack);
    }

    /**
     * 加价购商品列表（一个品牌下）
     */
    public static void getMPGProductList(MPGProductListParam param, VipAPICallback callBack) {
        // Parsed as NewGoodListResult, the same class as the brand list in requestProductList1.
        AQueryCallbackUtil.get("https://api.shop.example/goods/list/list_for_mpg/v1", param, NewGoodListResult.class, callBack);
    }

    /**
     * PMS商品列表
     */
    public static void requestPMSProductList(PmsProductListParam param, VipAPICallback callBack) {
        // Parsed as V2GoodListResult, the same class as requestProdectListV2, so both lists reach
        // callers in one shape.
        AQueryCallbackUtil.get("https://api.shop.example/hhc/app/act/goods/page/v1", param, V2GoodListResult.class, callBack);
    }

    /**
     * v2的商品类目
     *
     * @param param
     * @param callBack
     */
    public static void requestGoodCategoryV2(final GoodListCacheBean goodListCacheBean, V2SearchCategoryParam param, final VipAPICallback callBack) {
        // callBack is required, since it is called without a null check, and goodListCacheBean is
        // required whenever a category list arrives.
        AQueryCallbackUtil.get("https://api.shop.example/hhc/app/search/category/v1",
                param, V2GoodCategoryResult.class, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        GoodCategoryResponse response = (GoodCategoryResponse) o;
                        // A null response or list leaves the bean's categories as they were, yet
                        // the caller still gets onSuccess with the same object.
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
                        // Failures leave the bean untouched and pass the status through.
                        callBack.onFailed(error);
                    }
                });
    }

    /**
     * PMS的商品类目
     */
    public static void requestPMSGoodCategory(final GoodListCacheBean goodListCacheBean, PmsCategoryParam param, final VipAPICallback callBack) {
        // Same wrapping as requestGoodCategoryV2, but the response carries two lists.
        AQueryCallbackUtil.get("https://api.shop.example/hhc/app/act/goods/category/v1", param, PmsGoodCategoryResult.class, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                PmsGoodCategoryResponse response = (PmsGoodCategoryResponse) o;
                // cateList and priceList are stored independently: a response with only prices
                // updates only the price tags, and earlier categories stay.
                if (response != null) {
                    if (response.cateList != null) {
                        List<CategoryModel> list = response.cateList;
                        goodListCacheBean.setSubCategoryNames(list);
                    }
                    if (response.priceList != null) {
                        goodListCacheBean.setPriceTag(response.priceList);
                    }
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

    /**
     * Same endpoint and handling as requestGoodCategoryV2, with a param that carries only the
     * keyword.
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

    /**
     * Answer of checkFollowedBrand.
     */
    public interface ICheckFollowedBrandCallback {
        /**
         * Called once per check, with false also standing for a failed request.
         */
        void callback(boolean followed);
    }

    /**
     * 查询品牌是否已关注：在用户关注的品牌列表里找这个品牌店编码。请求失败时回答未关注。
     */
    public static void checkFollowedBrand(final String brandStoreSn, final ICheckFollowedBrandCallback callback) {
        // The followed list is requested with a default NewApiParam and searched on the client.
        FollowNetworks.getFollowedListV2(new NewApiParam(), new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                boolean followed = false;
                V2FavListResponse response = (V2FavListResponse) o;
                if (response != null && response.list != null) {
                    // Stops at the first match and skips null entries. TextUtils.equals counts two
                    // nulls as equal, so a null brandStoreSn matches an entry whose brandStoreSn
                    // is null.
                    for (FavModel model : response.list) {
                        if (model != null && TextUtils.equals(brandStoreSn, model.brandStoreSn)) {
                            followed = true;
                            break;
                        }
                    }
                }
                // A null response or list reaches here with followed still false.
                callback.callback(followed);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                // The error status is not passed on, so callers cannot tell a failure from a brand
                // that is not followed.
                callback.callback(false);
            }
        });
    }

    /**
     * 品牌主打图片（或品牌描述）；brandIds 可为多个品牌ID，以逗号分隔。
     */
    public static void requestBrandMainImage(String brandIds, VipAPICallback callBack) {
        // Example: brandIds "12,34" asks for two brands in one request; the warehouse is always
        // taken from AppConfig.
        BrandMainImageParam param = new BrandMainImageParam();
        param.brandIds = brandIds;
        param.warehouse = AppConfig.getWareHouse();
        AQueryCallbackUtil.get("https://api.shop.example/brand/main_image/v1", param, BrandMainImageResult.class, callBack);
    }

    /**
     * 品牌商品列表（一页40件）。请求参数是 cacheBean.param，先写入页码和列表入口带来的条件。
     */
    public void requestProductList1(int start, GoodListCacheBean cacheBean, int fromType, String minPrice, String gidList,
                                    String activeGivetype, String saleMode, String brandsForCoupon, VipAPICallback callBack) {
        // The bean's own param is changed in place, so the values stay for later calls. Example:
        // after a call with brandsForCoupon "1,2", a later call with an empty brandsForCoupon
        // still sends brandId "1,2".
        GoodListParam param = cacheBean.param;
        param.start = start;
        param.limit = 40;
        param.thresholdPrice = minPrice;
        param.toAssembleGids = gidList;
        param.activeGivetype = activeGivetype;
        param.saleMode = saleMode;
        // 优惠券商品列表可跨多个品牌
        if (!TextUtils.isEmpty(brandsForCoupon)) {
            param.brandId = brandsForCoupon;
        }
        // Without withPurchaseInfo, the withPurchaseStatus already in the param stays as it was.
        if (cacheBean.withPurchaseInfo != null) {
            param.withPurchaseStatus = String.valueOf(cacheBean.withPurchaseInfo.withPurchaseStatus);
        }
        // The warehouse is refreshed from AppConfig on every call.
        param.warehouse = AppConfig.getWareHouse();
        AQueryCallbackUtil.get("https://api.shop.example/goods/list/list_for_brand/v1", param, NewGoodListResult.class, callBack);
    }

    /**
     * 品牌（或品牌店）下的商品类目。类目先存入 cacheBean，再回调调用方。
     */
    public static void requestGoodCategory(String brandId, String brandStoreSn, final GoodListCacheBean goodListCacheBean, final VipAPICallback callBack) {
        GoodCategoryParam param = new GoodCategoryParam();
        param.brandId = brandId;
        param.brandStoreSn = brandStoreSn;
        param.warehouse = AppConfig.getWareHouse();
        // Unlike the other category requests, the parsed result is stored as a whole list:
        // onSuccess casts it straight to ArrayList<CategoryModel>.
        AQueryCallbackUtil.get("https://api.shop.example/goods/list/category_for_brand/v1", param, GoodCategoryResult.class, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // A null result skips the store, yet the caller still gets onSuccess with null.
                if (o != null) {
                    goodListCacheBean.setSubCategoryNames((ArrayList<CategoryModel>) o);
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
