/*
 * Asks the search size endpoint for the sizes available under a category and rebuilds the caller's
 * size list from the reply. The list always starts with V2CategorySize.ALL. Two variants exist.
 * One builds the request from a goods-list bean's selected categories, keyword, ad id, brand store
 * and warehouse. The other sends only a category id. Both update the bean's sizeList before
 * passing the result or error on to the caller's callback, so the callback sees the new list.
 */
package com.jalsalia.vshhc.sale.manager;

import android.text.TextUtils;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.sale.model.cachebean.GoodCategoryListCacheBean;
import com.jalsalia.vshhc.sale.model.cachebean.GoodListCacheBean;
import com.jalsalia.vshhc.sale.model.request.V2CategorySizeParam;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;
import com.jalsalia.vshhc.sale.model.response.V2SubCategorySizeResponse;
import com.jalsalia.vshhc.sale.model.response.V2SubCategorySizeResult;

public class SubCategoryManager {

    public static void requestSubCategorySizeListV2(final GoodListCacheBean goodListCacheBean,
                                                    final VipAPICallback callBack) {

        // With no selected categories, the method returns without sending a request, and the
        // callback is never called.
        if (goodListCacheBean.getSelectedCategorys() == null) {
            return;
        }
        V2CategorySizeParam param = new V2CategorySizeParam();
        param.cateIdThree = goodListCacheBean.getSelectedCategoryIds();
        param.warehouse = AppConfig.getWareHouse();

        // The keyword is copied only when non-empty, so an empty keyword is left off the request.
        if (!TextUtils.isEmpty(goodListCacheBean.param.keyword)) {
            param.keyword = goodListCacheBean.param.keyword;
        }
        param.adId = goodListCacheBean.adId;
        param.brandStoreSn = goodListCacheBean.param.brandStoreSn;
        param.hasStock = "0";

        // When the param's brandStoreSn is empty, the bean's own brandStoreSn is used. For
        // example, param "" and bean "B1" sends "B1".
        if (TextUtils.isEmpty(param.brandStoreSn)) {
            param.brandStoreSn = goodListCacheBean.brandStoreSn;
        }

        AQueryCallbackUtil.get("https://shop-api.example/hhc/app/search/size/v1", param,
                V2SubCategorySizeResult.class, new VipAPICallback() {

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        V2SubCategorySizeResponse response = (V2SubCategorySizeResponse) result;
                        // Any success, even one with a null reply or null list, resets sizeList to
                        // just ALL. Sizes from an earlier category never linger.
                        if (response == null || response.list == null) {
                            goodListCacheBean.sizeList.clear();
                            goodListCacheBean.sizeList.add(V2CategorySize.ALL);
                        } else {
                            goodListCacheBean.sizeList.clear();
                            goodListCacheBean.sizeList.add(V2CategorySize.ALL);
                            goodListCacheBean.sizeList.addAll(response.list);
                        }
                        // Runs after sizeList is rebuilt, so the caller reads the updated list.
                        callBack.onSuccess(result);
                    }

                    @Override
                    public void onFailed(VipAPIStatus error) {
                        super.onFailed(error);
                        // On failure, sizeList is left as it was.
                        callBack.onFailed(error);
                    }
                });
    }

    /**
     * 请求后台，获得分类下的商品尺码
     */
    public static void requestCategorySizeList(final GoodCategoryListCacheBean goodListCacheBean,
                                               final VipAPICallback callBack) {
        // Only the category id goes into the request. Warehouse, keyword and brand fields stay at
        // their defaults.
        V2CategorySizeParam param = new V2CategorySizeParam();
        param.cateIdThree = goodListCacheBean.categoryId;
        AQueryCallbackUtil.get("https://shop-api.example/hhc/app/search/size/v1", param,
                V2SubCategorySizeResult.class, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        V2SubCategorySizeResponse response = (V2SubCategorySizeResponse) result;
                        // Unlike the V2 variant, a null reply or null list leaves the previous
                        // sizeList untouched rather than resetting it to ALL.
                        if (response != null && response.list != null) {
                            goodListCacheBean.sizeList.clear();
                            goodListCacheBean.sizeList.add(V2CategorySize.ALL);
                            goodListCacheBean.sizeList.addAll(response.list);

                        }
                        // The callback is called on success whether or not the list changed.
                        callBack.onSuccess(result);
                    }

                    @Override
                    public void onFailed(VipAPIStatus error) {
                        super.onFailed(error);
                        callBack.onFailed(error);
                    }
                });
    }

}
