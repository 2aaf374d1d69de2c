/*
 * Holds the state and actions for a daily-low-price goods page, reading and writing one shared
 * V2ProductListParam that every list request sends. loadData fetches a banner ad and the category
 * tabs; only a successful category load marks the page initialised and triggers the first
 * refreshList. Choosing a category or a filter rewrites the shared param and reloads page one
 * through SortGoodsListDataManagerV2, while loadMore appends later pages. Results are pushed
 * straight into the activity's listView, and hasNextPage must be updated before setGoodsList runs
 * because that method reads it.
 */
package com.jalsalia.vshhc.sale.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveGoodsListGoodsParam;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.network.params.GetShareParam;
import com.jalsalia.vshhc.base.network.results.CategoryListModel;
import com.jalsalia.vshhc.base.network.results.GetShareInfo;
import com.jalsalia.vshhc.base.share.IShareObject;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.widget.FilterState;
import com.jalsalia.vshhc.sale.activity.EdlpActivity;
import com.jalsalia.vshhc.sale.activity.SearchHomeActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.manager.AddToCartManager;
import com.jalsalia.vshhc.sale.manager.GoodsListManager;
import com.jalsalia.vshhc.sale.manager.SortGoodsListDataManagerV2;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.response.EdlpCategoryResponse;
import com.jalsalia.vshhc.sale.model.response.SortGoodsDataList;
import com.jalsalia.vshhc.sale.model.response.SortGoodsListResponseV2;
import com.jalsalia.vshhc.sale.share.ShareSupportV2;
import com.jalsalia.vshhc.sale.share.view.IShareView;
import com.jalsalia.vshhc.sale.share.view.ShareEdlpCardView;
import com.jalsalia.vshhc.sale.share.view.ShareEdlpPosterView;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerCartGoodsSizeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class EdlpViewModel extends BaseObservable {

    /**
     * Exposed through data binding only; nothing in this class fills it.
     */
    private List<V2Goods> snapshotGoods = new ArrayList<>();

    private List<SalesADDataItemV2> bannerAdList = new ArrayList<>();
    private List<CategoryListModel> categoryList = new ArrayList<>();

    /**
     * Mirrors the negation of the data manager's isShowEnd after each response, and gates
     * loadMore.
     */
    private boolean hasNextPage;
    /**
     * True only while a refreshList request is in flight, so loadMore is skipped during a
     * first-page reload.
     */
    private boolean isListLoading;

    /**
     * The goods currently shown; it is replaced with a new list on each load rather than changed
     * in place.
     */
    private List<V2Goods> goodsList = new ArrayList<>();

    /**
     * Null until a tab is clicked; the leading pseudo-category is a non-null object with a null
     * categoryId.
     */
    private CategoryListModel selectCategory;
    private boolean isInit;

    /**
     * 参数
     */
    private V2ProductListParam param;
    EdlpActivity activity;

    private SortGoodsListDataManagerV2 goodsListDataManager;


    /**
     * Stays null unless setDefaultGoodsIds received a non-empty string.
     */
    private List<String> defaultGoodsIds;
    private FilterState currentFilterState;

    public EdlpViewModel(EdlpActivity activity) {
        this.activity = activity;
        this.goodsListDataManager = new SortGoodsListDataManagerV2();
        // Starts as an EDLP-sourced request with 20 goods per page.
        param = new V2ProductListParam(V2GoodsSource.EDLP, null);
        param.pageSize = 20;
    }

    public void init() {
    }

    public V2ProductListParam getParam() {
        return param;
    }

    public void setPtpTagId(String ptpTagId) {
        param.ptpTagId = ptpTagId;
    }

    public void setDefaultGoodsIds(String defaultGoodsIds) {
        // A null or empty argument leaves the previous ids in place. For example "11,22" becomes
        // the fixed-size list ["11", "22"].
        if (!TextUtils.isEmpty(defaultGoodsIds)) {
            this.defaultGoodsIds = Arrays.asList(defaultGoodsIds.split(","));
        }
    }

    public void setFilterState(FilterState currentFilterState) {
        this.currentFilterState = currentFilterState;
        // Called on the shared param, so what the filter state applies is sent with the next
        // refreshList or loadMore.
        this.currentFilterState.applyTo(param);
    }

    @Bindable
    public CategoryListModel getSelectCategory() {
        return selectCategory;
    }

    public void setSelectCategory(CategoryListModel selectCategory) {
        // Compared by reference: clicking the already selected object does nothing and does not
        // reload.
        if (this.selectCategory != selectCategory) {
            this.selectCategory = selectCategory;
            notifyPropertyChanged(122);
            // The leading pseudo-category has no categoryId, so choosing it sends cateIdOne as
            // null and lists goods from every category.
            param.cateIdOne = selectCategory != null ? selectCategory.categoryId : null;
            // A category change drops every filter and the filter state, so the new tab starts
            // unfiltered.
            clearFilterParams();
            refreshList();
        }
    }

    public void clearFilterParams(){
        // cateIdOne, ptpTagId and pageSize are kept; only the filter fields are reset.
        currentFilterState = null;
        param.brandStoreSn = null;
        param.sort = null;
        param.priceTagId = null;
        param.priceStart = null;
        param.priceEnd = null;
        param.cateIdThree = null;
        param.sizeIds = null;
        param.attrId2OptionIds = null;
    }

    @Bindable
    public List<CategoryListModel> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryListModel> categoryList) {
        this.categoryList = categoryList;
        notifyPropertyChanged(32);
    }

    @Bindable
    public List<V2Goods> getSnapshotGoods() {
        return snapshotGoods;
    }

    public void setSnapshotGoods(List<V2Goods> snapshotGoods) {
        this.snapshotGoods = snapshotGoods;
        notifyPropertyChanged(154);
    }

    @Bindable
    public List<SalesADDataItemV2> getBannerAdList() {
        return bannerAdList;
    }

    public void setBannerAdList(List<SalesADDataItemV2> bannerAdList) {
        this.bannerAdList = bannerAdList;
        notifyPropertyChanged(12);
    }

    public void loadData() {
        // The two requests run independently, and a banner failure does not block the category
        // load.
        loadBannerAd();
        loadCategory();
    }

    private void loadCategory() {
        // The progress indicator is hidden on both callbacks. A response of another type, or one
        // without a categoryList, ends without setting init or loading goods.
        FLowerSupport.showProgress(activity);
        GoodsListManager.requestEdlpCategory(param.ptpTagId, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                FLowerSupport.hideProgress(activity);
                if (o instanceof EdlpCategoryResponse) {
                    EdlpCategoryResponse edlpCategoryResponse = (EdlpCategoryResponse) o;
                    if (edlpCategoryResponse.categoryList != null) {
                        List<EdlpCategoryResponse.Item> categoryList = edlpCategoryResponse.categoryList;

                        CategoryListModel categoryJingXuan = new CategoryListModel();
                        categoryJingXuan.name = "精选";
                        // The list is cleared in place before rebuilding, so a repeated load does
                        // not duplicate tabs.
                        EdlpViewModel.this.categoryList.clear();
                        EdlpViewModel.this.categoryList.add(categoryJingXuan);

                        for (EdlpCategoryResponse.Item item : categoryList) {
                            // Caps real categories at 11: after the eleventh is added the size is
                            // 12, 12 - 1 >= 11 is true, and the loop stops, giving at most 12 tabs
                            // including the leading one.
                            if(EdlpViewModel.this.categoryList.size()-1 >= 11){
                                break;
                            }
                            CategoryListModel c = new CategoryListModel();
                            c.categoryId = String.valueOf(item.cate1Id);
                            c.name = item.cate1Name;
                            EdlpViewModel.this.categoryList.add(c);
                        }
                        // The list was mutated in place, so passing it back to its own setter only
                        // fires the binding notification.
                        setCategoryList(getCategoryList());
                        setInit(true);
                        refreshList();
                    }
                }
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                super.onFailed(vipAPIStatus);
                FLowerSupport.hideProgress(activity);
                FLowerSupport.showError(activity, vipAPIStatus.getMessage());
            }
        });
    }

    public void refreshList() {
        setListLoading(true);
        // Resetting the manager restarts paging at page one before the new request.
        goodsListDataManager.reset();

        boolean useCategoryManager = false;
        // Default recommended ids are used only when no tab object is set, no non-empty filter is
        // active, and ids were supplied. After any tab click selectCategory is non-null, so the
        // ids never apply again on this page.
        if (selectCategory == null) {
            if ((currentFilterState == null || currentFilterState.isFilterEmpty())
                    && (defaultGoodsIds != null && !defaultGoodsIds.isEmpty())) {
                useCategoryManager = true;
            }
        }

        if (useCategoryManager) {
            goodsListDataManager.setRecommendGoodsIds(defaultGoodsIds);
        } else {
            goodsListDataManager.setRecommendGoodsIds(null);
        }
        goodsListDataManager.requestDataList(param, new SortGoodsListDataManagerV2.OnGetDataListCallback() {
            @Override
            public void onSuccess(SortGoodsListResponseV2 sortGoodsListResponseV2) {
                // Read before setGoodsList, which uses hasNextPage to set the load-more footer.
                hasNextPage = !goodsListDataManager.isShowEnd();
                List<V2Goods> temp = new ArrayList<>();
                if (sortGoodsListResponseV2.dataList != null) {
                    for (SortGoodsDataList g : sortGoodsListResponseV2.dataList) {
                        // Entries without a goods object are dropped, so an empty page can also
                        // mean every entry had null goods.
                        if (g.goods != null) {
                            temp.add(g.goods);
                        }
                    }
                }
                EdlpViewModel.this.setGoodsList(temp);
                setListLoading(false);
                if (temp.isEmpty()) {
                    // The empty view's second flag is true only while a non-empty filter is
                    // active.
                    boolean needFilter = currentFilterState != null && !currentFilterState.isFilterEmpty();
                    activity.listView.setShowEmpty(true, needFilter);
                    activity.listView.setLoadMoreComplete(true);
                } else {
                    activity.listView.setShowEmpty(false, false);
                    activity.listView.refreshList(temp);
                    activity.listView.setLoadMoreComplete(!hasNextPage);
                }
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                // On failure the list shows the empty state, and load-more is closed until the
                // next refresh.
                setListLoading(false);
                activity.listView.setShowEmpty(true, false);
                activity.listView.setLoadMoreComplete(true);
            }
        });
    }

    public void loadMore() {
        // isListLoading is set only by refreshList, so this guard blocks load-more during a
        // first-page reload but not a second overlapping loadMore.
        if (hasNextPage && !isListLoading) {
            goodsListDataManager.loadMore(param, new SortGoodsListDataManagerV2.OnGetDataListCallback() {
                @Override
                public void onSuccess(SortGoodsListResponseV2 sortGoodsListResponseV2) {
                    hasNextPage = !goodsListDataManager.isShowEnd();
                    // Copies the shown goods and appends the new page, so setGoodsList receives a
                    // fresh list that holds every page so far.
                    List<V2Goods> temp = new ArrayList<>(goodsList);
                    if (sortGoodsListResponseV2.dataList != null) {
                        for (SortGoodsDataList g : sortGoodsListResponseV2.dataList) {
                            if (g.goods != null) {
                                temp.add(g.goods);
                            }
                        }
                    }
                    EdlpViewModel.this.setGoodsList(temp);
                    activity.listView.setLoadMoreComplete(!hasNextPage);
                }

                @Override
                public void onFailed(VipAPIStatus vipAPIStatus) {
                    // hasNextPage is left unchanged here, so a later scroll can retry the same
                    // page.
                    activity.listView.setLoadMoreState(false);
                    FLowerSupport.showError(activity, vipAPIStatus.getMessage());
                }
            });
        }
    }

    public List<V2Goods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<V2Goods> goodsList) {
        this.goodsList = goodsList;
        // Expects hasNextPage to be updated already, because the footer state is derived from it.
        activity.listView.refreshList(goodsList);
        activity.listView.setLoadMoreComplete(!hasNextPage);
        activity.listView.setLoadMoreState(false);
    }

    public boolean isListLoading() {
        return isListLoading;
    }

    public void setListLoading(boolean listLoading) {
        this.isListLoading = listLoading;
        if (isListLoading) {
            activity.showLoading();
        } else {
            activity.stopLoading();
        }
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    private void loadBannerAd() {
        AdvertNetworks.getSingleAd("1103", new AdvertNetworks.GetAdvertCallback() {
            @Override
            public void onSuccess(List<SalesADDataItemV2> list) {
                // On failure nothing changes, and the banner keeps its previous list, which starts
                // empty.
                setBannerAdList(list);
            }

            @Override
            public void onFailed() {
            }
        });
    }

    public void onClickCategory(CategoryListModel selectItem, int selectPosition) {
        setSelectCategory(selectItem);
    }

    public void onClickGoods(V2Goods selectItem, int selectPosition) {
        V2GoodsDetailExtra params = new V2GoodsDetailExtra();
        params.goodsId = selectItem.goodsId;
        V2GoodsDetailActivity.startMe(activity, params);
        // The reported position is one-based and sent as a string: selectPosition 0 becomes "1".
        ActiveGoodsListGoodsParam clickParam = new ActiveGoodsListGoodsParam(selectPosition + 1 + "", "", selectItem.goodsId);
        clickParam.area = "todaysale";
        // Category fields go into the event only once a tab has been chosen.
        if (selectCategory != null) {
            clickParam.categoryid = selectCategory.categoryId;
            clickParam.categoryname = selectCategory.name;
        }
        StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.goodsList_goods, clickParam);
    }

    public void onClickShare() {

        // Customises sharing for this page: the poster shows the share info's miniCodeImage, link
        // sharing is off, and no V1 share object is built.
        ShareSupportV2 shareSupportV2 = new ShareSupportV2() {
            @Override
            protected IShareView makeSharePosterView(Context context, GetShareInfo getShareInfo) {
                ShareEdlpPosterView sharePosterView = new ShareEdlpPosterView(context);
                sharePosterView.setData(getShareInfo.miniCodeImage);
                return sharePosterView;
            }

            @Override
            protected IShareView makeShareCardView(Context context) {
                return new ShareEdlpCardView(context);
            }

            @Override
            protected GetShareParam makeGetShareParam() {
                GetShareParam getShareParam = new GetShareParam();
                getShareParam.scene = 15;
                return getShareParam;
            }

            @Override
            protected IShareObject makeV1ShareParams(Context context) {
                return null;
            }

            @Override
            public boolean isEnableShareLink() {
                return false;
            }

            @Override
            protected String makeMiniTitle() {
                String[] contents = new String[]{"每日好价一键入，超值快乐省", "天天有惊喜，买它就对了！", "好价直接逛，怎么买都划算"};
                Random ran = new Random();
                // nextInt(3) yields 0 to 2, matching the three titles, so each share picks one at
                // random.
                return contents[ran.nextInt(3)];
            }
        };
        shareSupportV2.share(activity);
    }

    public void onClickSearch() {
        SearchHomeActivity.startWithEdlp(activity,param.ptpTagId);
    }

    public void onClickCart(V2Goods goods) {
        // The size picker's callback adds the chosen size to the cart, sending that size's
        // buyMinNum as the quantity and its price, plus the goods' coupon numbers.
        FlowerCartGoodsSizeFragment.startMe(activity, goods.goodsId,null, (goodsDetail, sizeModel, responseOnItemSelectListener) -> {
            String goodsSize = sizeModel.sizeId;
            String goodsNumber = sizeModel.buyMinNum + "";
            String jalsaliaPrice = sizeModel.jalsaliaPrice;
            AddToCartManager.addToCart(activity, goodsDetail.baseInfo.goodsId, goodsSize, goodsDetail.getCouponNos(), goodsNumber, jalsaliaPrice, responseOnItemSelectListener);
        });
    }

    @Bindable
    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean init) {
        // Only a successful category load sets this to true.
        isInit = init;
        notifyPropertyChanged(75);
    }
}
