/*
 * Drives a category product list screen: it loads the category's brands first, then pages of
 * products, and turns each response into adapter models that the owning fragment displays.
 * requestData starts with the brand request, and that request's callback always goes on to a
 * refreshing product request. Later pages and filter changes call requestProductList directly.
 * Filter and sort choices live in one ConditionCollector and are read each time a request is
 * built, so they must be set before the request fires. Paging state (current page, has-more,
 * in-flight flag) is shared between the request builder and its callbacks and decides what the
 * fragment shows next.
 */
package com.jalsalia.vshhc.sale.controller;

import android.text.TextUtils;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.jalsalia.vshhc.base.network.networks.CategoryNetworks;
import com.jalsalia.vshhc.base.network.params.V2OnSaleBrandListParam;
import com.jalsalia.vshhc.base.network.results.BrandListModel;
import com.jalsalia.vshhc.base.network.results.BrandListResponse;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.base.utils.Utils;
import com.jalsalia.vshhc.base.widget.SimpleProgressDialog;
import com.jalsalia.vshhc.sale.fragment.SubCategoryProductListFragment;
import com.jalsalia.vshhc.sale.manager.GoodListManager;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;
import com.jalsalia.vshhc.sale.subcategory.BrandCondition;
import com.jalsalia.vshhc.sale.subcategory.DiscountCondition;
import com.jalsalia.vshhc.sale.subcategory.PriceCondition;
import com.jalsalia.vshhc.sale.subcategory.SizeCondition;
import com.jalsalia.vshhc.sale.subcategory.SortType;
import com.jalsalia.vshhc.sale.subcategory.StockCondition;
import com.jalsalia.vshhc.sale.subcategory.StockType;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;

import java.util.ArrayList;
import java.util.List;

public class FragmentCategoryController {

    /**
     * Holds only the models built from the most recent successful response; it is cleared at the
     * start of each success, so the fragment must consume it before the next page arrives.
     */
    private final List<BaseAdapterModel> mAdapterList;
    private final SubCategoryProductListFragment mFragment;
    /**
     * Sent as pageSize on every product request.
     */
    public static final int PAGESIZE = 20;// 分页大小
    /**
     * Followed brands, filled only for the "精选" category and used two at a time to mix brand rows
     * into product pages.
     */
    private final ArrayList<BrandListModel> mUserFollowBrandList;
    private int mGoodsTotalCount = 0;
    /**
     * One-based page to request next; reset to 1 on refresh and advanced only after a non-empty
     * page.
     */
    private int mCurrentPageIndex = 1;// 当前页码
    private boolean mHasMore = true;// 是否还有更多数据
    // 最后一条数据
    private V2Goods lastItem;

    /**
     * Single set of filter and sort conditions, read when each product request is built.
     */
    private ConditionCollector mConditionCollector;

    /**
     * Created lazily on the first save, so getListViewState returns null until then.
     */
    private ListViewState mListViewState;

    /**
     * 全部品牌列表数据
     */
    private final ArrayList<BrandListModel> mBrandList;

    public FragmentCategoryController(SubCategoryProductListFragment fragment) {
        this.mFragment = fragment;
        mAdapterList = new ArrayList<>();
        mConditionCollector = new ConditionCollector();
        mBrandList = new ArrayList<>();
        mUserFollowBrandList = new ArrayList<>();
    }

    public void requestData() {
        // 先请求品牌列表，再请求商品列表
        requestBrandList();
    }

    /**
     * Public entry for paging and pull-to-refresh; it never shows the progress dialog, since
     * isTrigConditionChanged is false. When emptyDataSource is given, it is removed from the
     * fragment after a successful load and it enables one retry on failure.
     */
    public void requestProductList(boolean isRefresh, boolean needGlobalLoading, List<BaseAdapterModel> emptyDataSource) {
        requestProductList(isRefresh, false, needGlobalLoading, emptyDataSource);
    }

    /**
     * Set while a product request is outstanding; calls made meanwhile are dropped, not queued,
     * and it is cleared only at the end of the success or failure path.
     */
    private boolean mRequesting;

    private void requestProductList(final boolean isRefresh, final boolean isTrigConditionChanged,
                                    final boolean needGlobalLoading, final List<BaseAdapterModel> emptyDataSource) {
        if (mRequesting) {
            return;
        }

        // A refresh restarts paging; otherwise the stored index, already advanced by the last
        // success, names the next page.
        if (isRefresh) {
            mCurrentPageIndex = 1;
        }
        String sort = null;

        // True when price, discount and stock are all default, and then sort stays null so no sort
        // is sent.
        boolean shouldClearSort = checkoutCondition(mConditionCollector);

        if (!shouldClearSort) {
            sort = getSortJsonString();// 排序
        }

        List<String> brandSns = mConditionCollector.mBrandCondition.getSelectedBrandSns();
        // Selected brand sns and sizes are joined into single strings by the StringUtil helpers
        // before being sent.
        String brandIds = StringUtil.appendComma(brandSns);
        List<V2CategorySize> sizes = mConditionCollector.mSizeCondition.getSizeList();
        String sizeIds = StringUtil.appendSize(sizes);

        if (isTrigConditionChanged) {
            SimpleProgressDialog.show(mFragment.getActivity());
        }

        mRequesting = true;

        final V2ProductListParam param = new V2ProductListParam();
        param.sort = sort;
        param.brandStoreSn = brandIds;
        param.pageNum = mCurrentPageIndex;
        param.pageSize = PAGESIZE;
        param.sizeIds = sizeIds;

        // For "精选" the request covers the whole first-level category, otherwise the chosen
        // third-level one; the brand request uses the same rule, so brands and products cover the
        // same scope.
        String selectedThirdName = mFragment.getThirdCategoryName();
        if ("精选".equals(selectedThirdName)) {
            String oneId = mFragment.getOneCategoryId();
            param.cateIdOne = oneId;
        } else {
            String threeId = mFragment.getThirdCategoryId();
            param.cateIdThree = threeId;
        }

        // Captures the page this request asked for, because mCurrentPageIndex may already be
        // advanced when the fragment is told or a retry is sent.
        final int start = mCurrentPageIndex;
        param.priceEnd = mConditionCollector.mPriceCondition.getMaxPrice();
        param.priceStart = mConditionCollector.mPriceCondition.getMinPrice();
        GoodListManager.requestProdectListV2(param, new VipAPICallback() {
            // Per-callback flag, so the retry below happens at most once per request.
            private boolean mRetried;

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (isTrigConditionChanged) {
                    SimpleProgressDialog.dismiss();
                }
                if (needGlobalLoading) {
                    mFragment.stopLoading();
                }
                // Cleared even when o is null, so a null response leaves the list empty.
                mAdapterList.clear();
                if (isRefresh) {
                    mFragment.scrollToTop();
                    mFragment.refreshFinish();
                } else {
                    mFragment.loadFinish();
                }
                if (o != null) {
                    V2GoodsListResponse vipGoodsListResponse = (V2GoodsListResponse) o;
                    if (vipGoodsListResponse.goodsList != null && vipGoodsListResponse.goodsList.size() > 0) {
                        // The total is updated only from a non-empty page; an empty page keeps the
                        // earlier count.
                        mGoodsTotalCount = vipGoodsListResponse.total;
                        mFragment.setGoodsTotalView();

                        for (V2Goods v2Goods : vipGoodsListResponse.goodsList) {
                            BaseAdapterModel model = new BaseAdapterModel();
                            // Type 1 marks a product row; the brand rows added below use type 3.
                            model.setType(1);
                            model.setData(v2Goods);
                            mAdapterList.add(model);
                        }

                        String selectedThirdName = mFragment.getThirdCategoryName();
                        if ("精选".equals(selectedThirdName)) {
                            mHasMore = true;
                            // For page N the followed brands at indexes 2N-2 and 2N-1 follow that
                            // page's products, e.g. page 2 adds brands 2 and 3.
                            List<BaseAdapterModel> brandList = parseBrandListModelByPageIndex(mCurrentPageIndex);
                            if (brandList != null) {
                                mAdapterList.addAll(brandList);
                            }
                        }
                        // Advanced only after a non-empty page, so an empty page is asked for
                        // again on the next load.
                        mCurrentPageIndex++;

                    } else if (lastItem != null) {
                        BaseAdapterModel model = new BaseAdapterModel();
                        model.setType(1);
                        model.setData(lastItem);
                        List<BaseAdapterModel> list = new ArrayList<>();
                        list.add(model);
                        mAdapterList.addAll(list);
                        lastItem = null;
                    }
                    // E.g. pageNum 2 of pageTotal 5 gives true; 5 of 5 gives false.
                    mHasMore = vipGoodsListResponse.pageNum < vipGoodsListResponse.pageTotal;

                    // Both branches pass the requested page number; only the empty-layout case
                    // also removes that layout.
                    if (emptyDataSource != null) {
                        mFragment.setDataSource(start);
                        // 移除空布局
                        mFragment.removeDataSource(emptyDataSource);
                    } else {
                        mFragment.setDataSource(start);
                    }

                    mFragment.invalidatePinnerLayout();
                }

                // After a refresh the back-to-top control is shown only when rows were produced.
                if (isRefresh) {
                    if (mAdapterList.size() > 0) {
                        mFragment.setBack2TopLayoutVisible(true);
                    } else {
                        mFragment.setBack2TopLayoutVisible(false);
                    }
                }

                mFragment.showHasMoreView(mHasMore);
                mFragment.loadSucess();
                // Cleared after the fragment is updated, so any load those updates trigger
                // synchronously is dropped.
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
                    mFragment.scrollToTop();
                    mFragment.refreshError();
                    if (mAdapterList.size() > 0) {
                        mFragment.setBack2TopLayoutVisible(true);
                    } else {
                        mFragment.setBack2TopLayoutVisible(false);
                    }
                } else {
                    mFragment.loadFinish();
                }
                // When an empty layout is showing, the same page is requested again with this
                // callback. This happens once; a second failure is not requested again.
                if (emptyDataSource != null && !mRetried) {
                    mRetried = true;
                    // Restores the original page number before the same param object is sent
                    // again.
                    param.pageNum = start;
                    GoodListManager.requestProdectListV2(param, this);
                    return;
                }
                // On the no-retry path the flag is released here; on the retry path it stays set
                // until the retry's callback finishes.
                mRequesting = false;
                mFragment.showHasMoreView(mHasMore);
            }

        });
    }

    /**
     * Clears both brand lists first so brands from a previous category do not carry over, and
     * starts the global loading that the following product request stops.
     */
    public void requestBrandList() {
        mBrandList.clear();
        mUserFollowBrandList.clear();

        mFragment.startLoading();

        V2OnSaleBrandListParam brandListParam = new V2OnSaleBrandListParam();

        String selectedThirdName = mFragment.getThirdCategoryName();
        String selectedThirdId = mFragment.getThirdCategoryId();
        String oneId = mFragment.getOneCategoryId();
        if ("精选".equals(selectedThirdName)) {
            brandListParam.cateIdOne = oneId;
        } else {
            brandListParam.cateIdThree = selectedThirdId;
        }

        // Both outcomes go on to a refreshing product request with global loading, so products
        // still load when the brand list fails.
        CategoryNetworks.getBrandListV2(brandListParam, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {

                BrandListResponse response = (BrandListResponse) o;

                if (response != null) {
                    if (response.list != null) {
                        try {
                            List<BrandListModel> brands = response.list;
                            if (brands.size() > 0) {
                                boolean isSaleText = "精选".equals(mFragment.getThirdCategoryName());
                                for (BrandListModel brandListModel : brands) {
                                    // Brands rejected by Utils.legalBrand are left out of both
                                    // lists.
                                    if (!Utils.legalBrand(brandListModel)) {
                                        continue;
                                    }
                                    mBrandList.add(brandListModel);

                                    if (isSaleText && brandListModel.isFavBrand) {
                                        mUserFollowBrandList.add(brandListModel);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // An exception while iterating keeps the brands added before it, and
                            // the product request still follows.
                            e.printStackTrace();
                        }
                    }
                }
                requestProductList(true, true, null);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                requestProductList(true, true, null);
            }

        });
    }

    /**
     * Returns two followed brands for a page, or null. It needs at least pageIndex*2 followed
     * brands; e.g. with 5 followed, page 2 gets indexes 2 and 3 while page 3 gets null. A
     * pageIndex of 0 or below also gives null.
     */
    private List<BaseAdapterModel> parseBrandListModelByPageIndex(int pageIndex) {
        if (pageIndex <= 0) {
            return null;
        }

        List<BaseAdapterModel> dataSource = null;
        int showSize = pageIndex * 2;
        int size = mUserFollowBrandList.size();
        if (size >= showSize) {
            dataSource = new ArrayList<>();
            int startIndex = (pageIndex - 1) * 2;
            if (startIndex < size) {
                BaseAdapterModel model1 = new BaseAdapterModel();
                model1.setType(3);
                BrandListModel brandModel = mUserFollowBrandList.get(startIndex);
                model1.setData(brandModel);
                dataSource.add(model1);
            }

            int second = startIndex + 1;
            if (second < size) {
                BaseAdapterModel model2 = new BaseAdapterModel();
                model2.setType(3);
                BrandListModel brandModel = mUserFollowBrandList.get(second);
                model2.setData(brandModel);
                dataSource.add(model2);
            }

        }
        return dataSource;
    }

    /**
     * Returns the live list, not a copy; its contents are replaced on each successful load.
     */
    public List<BaseAdapterModel> getAdapterList() {
        return mAdapterList;
    }

    /**
     * Clears the rows and paging state but keeps the filters and brand lists.
     */
    public void clear() {
        mAdapterList.clear();
        reset();
    }

    /**
     * Index 0 is the max price, index 1 the min.
     */
    public String[] getPriceRange() {
        return new String[]{mConditionCollector.mPriceCondition.getMaxPrice(),
                mConditionCollector.mPriceCondition.getMinPrice()};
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

    public List<String> getSelectedBrandSns() {
        return mConditionCollector.mBrandCondition.getSelectedBrandSns();
    }

    public List<V2CategorySize> getSelectedSizeList() {
        return mConditionCollector.mSizeCondition.getSizeList();
    }

    public boolean hasStockDefaultCondition() {
        return mConditionCollector.mStockCondition.isDefaultCondition();
    }

    public int getGoodsTotalCount() {
        return mGoodsTotalCount;
    }

    public boolean hasMore() {
        return mHasMore;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    public static class ListViewState {
        public int position;
    }

    /**
     * Keeps the list position for a later restore; reset sets it back to 0.
     */
    public void onSavedListViewInstanceState(int position) {
        if (mListViewState == null) {
            mListViewState = new ListViewState();
        }
        mListViewState.position = position;
    }

    public ListViewState getListViewState() {
        return mListViewState;
    }

    /**
     * @Description 切换排序
     */
    public void onChangedPriceType() {
        // Through these handlers the three sorts are exclusive: changing one resets the other two
        // before the list reloads from page 1 with the progress dialog.
        mConditionCollector.mPriceCondition.onChanged();
        mConditionCollector.mDiscountCondition.setDefault();
        mConditionCollector.mStockCondition.setDefault();
        onTrigFilterConditionChanged();
    }

    public void onChangedDiscountType() {
        mConditionCollector.mDiscountCondition.onChanged();
        mConditionCollector.mPriceCondition.setDefault();
        mConditionCollector.mStockCondition.setDefault();
        onTrigFilterConditionChanged();
    }

    public void onChangedHasGoodsType() {

        mConditionCollector.mStockCondition.onChanged();
        mConditionCollector.mDiscountCondition.setDefault();
        mConditionCollector.mPriceCondition.setDefault();
        onTrigFilterConditionChanged();
    }

    /**
     * A null or empty list clears the brand filter; the list then reloads from page 1.
     */
    public void setBrandChangedAndNotify(List<String> conditionBrand) {
        mConditionCollector.mBrandCondition.clear();
        if (conditionBrand != null && conditionBrand.size() > 0) {
            mConditionCollector.mBrandCondition.addAll(conditionBrand);
        }

        onTrigFilterConditionChanged();
    }

    public void setSizeAndStockChanged(List<V2CategorySize> conditionSizes, String maxPrice, String minPrice) {

        // Any size or non-empty price bound counts; e.g. no sizes, an empty max and a min of "100"
        // give true.
        boolean hasCondition = false;
        if ((conditionSizes != null && conditionSizes.size() != 0) || !TextUtils.isEmpty(maxPrice)
                || !TextUtils.isEmpty(minPrice)) {
            hasCondition = true;
        }

        // The result is passed to the stock condition before sizes and prices are stored.
        mConditionCollector.mStockCondition.setStockType(hasCondition);

        mConditionCollector.mSizeCondition.clear();
        if (conditionSizes != null && conditionSizes.size() > 0) {
            mConditionCollector.mSizeCondition.addAll(conditionSizes);
        }
        mConditionCollector.mPriceCondition.setMaxPrice(maxPrice);
        mConditionCollector.mPriceCondition.setMinPrice(minPrice);

        onTrigFilterConditionChanged();
    }

    /**
     * Leaves the filters untouched; only paging, has-more and the saved position go back to their
     * start values.
     */
    private void reset() {
        mCurrentPageIndex = 1;
        mHasMore = true;
        if (mListViewState != null)
            mListViewState.position = 0;
    }

    /**
     * Lets callers move paging directly; the next non-refresh request asks for this page.
     */
    public void setCurrentPageIndex(int currentPageIndex) {
        this.mCurrentPageIndex = currentPageIndex;
    }

    public int getCurrentPageIndex() {
        return mCurrentPageIndex;
    }

    private void onTrigFilterConditionChanged() {
        // Refreshes from page 1 with the progress dialog, no global loading and no empty layout.
        requestProductList(true, true, false, null);
    }

    /**
     * Later assignments win: discount sort over price sort over in-stock sort. E.g. stock HAS with
     * price UP gives "price_a", and adding discount DOWN gives "agio_d". Returns null when none
     * applies.
     */
    private String getSortJsonString() {
        String json = null;
        if (mConditionCollector.mStockCondition.getStockType() == StockType.HAS) {
            // 有货排序
            json = "sale_d";
        }

        // 价格或折扣排序放在后面，优先于有货排序
        SortType priceType = mConditionCollector.mPriceCondition.getSortType();
        switch (priceType) {
            case UP:
                json = "price_a";
                break;
            case DOWN:
                json = "price_d";
                break;
            default:
                break;
        }

        SortType discontType = mConditionCollector.mDiscountCondition.getSortType();
        switch (discontType) {
            case UP:
                json = "agio_a";
                break;
            case DOWN:
                json = "agio_d";
                break;
            default:
                break;
        }

        return json;
    }

    /**
     * True only when all three sort conditions are default; brand and size filters are not
     * considered.
     */
    private boolean checkoutCondition(ConditionCollector condition) {
        return condition.mPriceCondition.isDefaultCondition() && condition.mDiscountCondition.isDefaultCondition()
                && condition.mStockCondition.isDefaultCondition();
    }

    /**
     * Groups the filter and sort conditions; the package-private fields are read and changed
     * directly by the controller.
     */
    static class ConditionCollector {

        PriceCondition mPriceCondition;
        DiscountCondition mDiscountCondition;
        StockCondition mStockCondition;
        BrandCondition mBrandCondition;
        SizeCondition mSizeCondition;

        ConditionCollector() {
            mPriceCondition = new PriceCondition();
            mDiscountCondition = new DiscountCondition();
            mStockCondition = new StockCondition();
            mBrandCondition = new BrandCondition();
            mSizeCondition = new SizeCondition();
        }
    }

    /**
     * 全部品牌列表
     */
    public ArrayList<BrandListModel> getBrandList() {
        // Returns the live list of legal brands from the last brand request; it is cleared when
        // each new brand request starts.
        return mBrandList;
    }

}
