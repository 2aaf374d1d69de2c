/*
 * Pages through a product list for a category fragment and holds the sort and stock filters that
 * shape each request. requestProductList builds a ProductListParam from the cached brand id, the
 * fragment's category id and size type, and the three conditions kept in a ConditionCollector. It
 * then reports the reply back through the fragment's refresh, load and view callbacks. Price and
 * discount sorting exclude each other, because changing one resets the other before a refresh is
 * fired. mRequesting blocks a new request until the current one's callback has run, and
 * mAdapterList is cleared on each successful reply and refilled from it.
 */
package com.jalsalia.vshhc.sale.controller;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.manager.BrandIDCacheManager;
import com.jalsalia.vshhc.base.network.networks.ProductNetworks;
import com.jalsalia.vshhc.base.network.params.ProductListParam;
import com.jalsalia.vshhc.base.widget.SimpleProgressDialog;
import com.jalsalia.vshhc.sale.fragment.SizeCategoryListFragment;
import com.jalsalia.vshhc.sale.model.GoodList;
import com.jalsalia.vshhc.sale.model.Sort;
import com.jalsalia.vshhc.sale.model.response.GoodListDetail;
import com.jalsalia.vshhc.sale.subcategory.DiscountCondition;
import com.jalsalia.vshhc.sale.subcategory.PriceCondition;
import com.jalsalia.vshhc.sale.subcategory.SortType;
import com.jalsalia.vshhc.sale.subcategory.StockCondition;
import com.jalsalia.vshhc.sale.subcategory.StockType;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;

import java.util.ArrayList;
import java.util.List;

public class CategoryController {

    /**
     * Total reported by the server; it changes only when a reply carries a non-empty goods list
     * and otherwise keeps its last value.
     */
    private int mGoodsTotalCount = 0;

    /**
     * Page number sent as param.start, starting at 1. A refresh resets it to 1, and each reply
     * that returns goods advances it by one.
     */
    private int mCurrentPageIndex = 1;
    /**
     * Set false by a successful reply with no goods and true by one with goods; a failed request
     * or a null reply leaves it unchanged.
     */
    private boolean mHasMore = true;
    /**
     * Set just before the network call and cleared in both callbacks and on the early return when
     * the brand id is missing.
     */
    private boolean mRequesting;

    private ConditionCollector mConditionCollector;

    private final SizeCategoryListFragment mFragment;
    private final List<BaseAdapterModel> mAdapterList = new ArrayList<>();

    public CategoryController(SizeCategoryListFragment fragment) {
        this.mFragment = fragment;
        mConditionCollector = new ConditionCollector();
    }

    public int getGoodsTotal() {
        return this.mGoodsTotalCount;
    }

    public boolean getHasMore() {
        return mHasMore;
    }

    public void requestProductList(final boolean isRefresh, final boolean needGlobalLoading) {
        requestProductList(isRefresh, false, needGlobalLoading);
    }

    /**
     * isTrigConditionChanged shows a modal progress dialog and is true only when the call comes
     * from onTrigFilterConditionChanged.
     */
    private void requestProductList(final boolean isRefresh, final boolean isTrigConditionChanged, final boolean needGlobalLoading) {
        // A call made while a request is in flight is dropped, not queued, so a filter change made
        // then is not fetched until the next call.
        if (mRequesting) {
            return;
        }

        if (isRefresh) {
            mCurrentPageIndex = 1;
        }

        String brandId = BrandIDCacheManager.getInstance().getBrandId();

        String jsonElements = null;

        // When both price and discount are at their defaults, jsonElements stays null and no sort
        // JSON is sent.
        boolean isDefaultSort = checkoutCondition(mConditionCollector);
        if (!isDefaultSort) {
            jsonElements = getSortJsonString();
        }

        String hasGoods = null;
        // Only a non-default stock condition sets hasGoods to "1", which later also switches on
        // filterProduct.
        if (!mConditionCollector.mStockCondition.isDefaultCondition()) {
            hasGoods = "1";
        }
        if (isTrigConditionChanged) {
            SimpleProgressDialog.show(mFragment.getActivity());
        }

        String firstCategoryId = null;
        String thirdCategoryId = null;
        // Only one of the two category fields is set: for a jingxuan category the fragment's id is
        // sent as the first-level category, otherwise as the third-level one.
        if (mFragment.isJingxuanCategory()) {
            firstCategoryId = mFragment.getThirdCategoryId();
        } else {
            thirdCategoryId = mFragment.getThirdCategoryId();
        }

        String sizeType = mFragment.getSizetype();


        mRequesting = true;

        ProductListParam param = new ProductListParam();
        param.warehouse = AppConfig.getWareHouse();
        param.brandId = brandId;
        // Without a brand id no request is sent. The flag and the dialog shown above are undone
        // here so that a later call is not blocked.
        if (TextUtils.isEmpty(param.brandId)) {
            mRequesting = false;
            if (isTrigConditionChanged) {
                SimpleProgressDialog.dismiss();
            }
            return;
        }
        param.sortId = "product_007_1";
        param.sort = jsonElements;  //排序参数
        // Fixed page size of 20, so page 3 asks for the third block of 20 goods.
        param.start = mCurrentPageIndex;
        param.limit = 20;
        param.exhibitionCateIdOne = firstCategoryId;
        param.exhibitionCateIdThree = thirdCategoryId;
        param.hasStock = hasGoods;

        if ("1".equals(hasGoods)) {
            param.filterProduct = true;
        } else {
            param.filterProduct = false;
        }

        param.sizeType = sizeType;

        if (needGlobalLoading) {
            mFragment.startLoading();
        }

        ProductNetworks.getProductList(param, new VipAPICallback() {

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);

                if (isTrigConditionChanged) {
                    SimpleProgressDialog.dismiss();
                }
                if (needGlobalLoading) {
                    mFragment.stopLoading();
                }

                // The list keeps only the goods of the latest reply; a reply for page 2 replaces
                // page 1's entries here rather than adding to them.
                mAdapterList.clear();

                if (isRefresh) {
                    mFragment.refreshFinish();
                } else {
                    mFragment.loadFinish();
                }

                if (data != null) {

                    List<GoodList> goodLists = parseProductListModel((GoodListDetail) data);

                    if (goodLists != null && goodLists.size() > 0) {

                        mFragment.setGoodsTotalView();

                        // For example, a successful refresh of page 1 leaves the index at 2, so
                        // the next load-more asks for start 2.
                        mCurrentPageIndex++;
                        mHasMore = true;

                        for (GoodList goodList : goodLists) {
                            BaseAdapterModel model = new BaseAdapterModel();
                            // Each item is tagged with adapter view type 4 and wraps one GoodList.
                            model.setType(4);
                            model.setData(goodList);
                            mAdapterList.add(model);
                        }

                        mFragment.setDataSource();
                    } else {
                        // A non-null reply whose goods list is null or empty ends paging.
                        mHasMore = false;
                    }

                    mFragment.invalidatePinnerLayout();
                }

                // After a refresh, the back-to-top control is shown only if this reply produced at
                // least one item.
                if (isRefresh) {
                    mFragment.scrollToTop();
                    if (mAdapterList.size() > 0) {
                        mFragment.setBack2TopLayoutVisible(true);
                    } else {
                        mFragment.setBack2TopLayoutVisible(false);
                    }
                }
                mFragment.showHasMoreView(mHasMore);
                mRequesting = false;
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                if (isTrigConditionChanged) {
                    SimpleProgressDialog.dismiss();
                }
                if (needGlobalLoading) {
                    mFragment.stopLoading();
                }
                if (isRefresh) {
                    mFragment.refreshError();
                } else {
                    mFragment.loadFinish();
                }

                if (isRefresh) {
                    mFragment.scrollToTop();
                }
                // The list is not cleared on failure, so visibility follows whatever the last
                // successful reply left in it.
                if (mAdapterList.size() > 0) {
                    mFragment.setBack2TopLayoutVisible(true);
                } else {
                    mFragment.setBack2TopLayoutVisible(false);
                }

                mFragment.showHasMoreView(mHasMore);
                // 加载下拉刷新可重复请求
                mRequesting = false;
            }
        });
    }


    /**
     * Returns null for a null or empty reply, which the caller treats as no more pages.
     */
    private List<GoodList> parseProductListModel(GoodListDetail detail) {
        if (detail != null && detail.goodsDtoList != null && detail.goodsDtoList.size() > 0) {
            mGoodsTotalCount = detail.total;
            return detail.goodsDtoList;
        }
        return null;
    }


    /**
     * Price and discount are both sort keys, so choosing one resets the other to its default
     * before refreshing.
     */
    public void onChangedPriceType() {
        mConditionCollector.mPriceCondition.onChanged();
        mConditionCollector.mDiscountCondition.setDefault();

        onTrigFilterConditionChanged();
    }

    public void onChangedDiscountType() {
        mConditionCollector.mDiscountCondition.onChanged();
        mConditionCollector.mPriceCondition.setDefault();

        onTrigFilterConditionChanged();
    }

    /**
     * The stock filter is independent and does not reset either sort condition.
     */
    public void onChangedHasGoodsType() {
        mConditionCollector.mStockCondition.onChanged();

        onTrigFilterConditionChanged();
    }

    /**
     * Refetches from page 1 behind the progress dialog, without the fragment's global loading
     * view.
     */
    private void onTrigFilterConditionChanged() {
        requestProductList(true, true, false);
    }

    /**
     * Builds the Sort object from the price and discount conditions. A field is set only when its
     * condition is UP or DOWN, and the object is serialized with a default Gson.
     */
    private String getSortJsonString() {

        Sort sort = new Sort();

        switch (mConditionCollector.mPriceCondition.getSortType()) {
            case UP:
                sort.merchandise_jalsalia_price = "asc";
                break;
            case DOWN:
                sort.merchandise_jalsalia_price = "desc";
                break;
            default:
                break;
        }
        switch (mConditionCollector.mDiscountCondition.getSortType()) {
            case UP:
                sort.merchandise_agio = "asc";
                break;
            case DOWN:
                sort.merchandise_agio = "desc";
                break;
            default:
                break;
        }
        Gson gson = new Gson();
        return gson.toJson(sort);
    }

    
    public SortType getPriceType() {
        return mConditionCollector.mPriceCondition.getSortType();
    }

    public SortType getDiscontType() {
        return mConditionCollector.mDiscountCondition.getSortType();
    }

    public StockType getHasGoodsType() {
        return mConditionCollector.mStockCondition.getStockType();
    }

    
    /**
     * Holds one instance of each filter condition per controller; its fields are read and changed
     * directly by the controller.
     */
    static class ConditionCollector {
        PriceCondition mPriceCondition = new PriceCondition();
        DiscountCondition mDiscountCondition = new DiscountCondition();

        StockCondition mStockCondition = new StockCondition();
    }

    /**
     * True only when neither price nor discount sorting is active; the stock condition is not
     * considered here.
     */
    private boolean checkoutCondition(ConditionCollector container) {
        return container.mPriceCondition.isDefaultCondition()
                && container.mDiscountCondition.isDefaultCondition();
    }

    public boolean hasGoodStatus() {
        return !mConditionCollector.mStockCondition.isDefaultCondition();
    }
    
    public List<BaseAdapterModel> getAdapterList() {
        return mAdapterList;
    }
}
