/*
 * Drives a category product list screen and keeps its state as data-binding properties.
 * requestCategoryOne loads the level-one list and CategoryOneLocator picks an entry.
 * requestCategoryThree then loads that entry's level-three children behind a leading "精选" entry
 * and asks the activity to load goods. While cateThreeId is empty, the product request, brand list
 * and share texts are scoped by the level-one id; otherwise by the level-three id. syncParam
 * rebuilds the product request from the filter strip and hands the same object to the list view
 * and the strip before every list request. The list view reports results back through callback,
 * which enables sharing and records a total statistics event.
 */
package com.jalsalia.vshhc.sale.viewmodel;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveGoodsListTotalParam;
import com.synerel.sdk.warehouse.WareHouse;
import com.velrara.sdk.userlog.manager.UserLogManager;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.network.networks.CategoryNetworks;
import com.jalsalia.vshhc.base.network.params.GetShareParam;
import com.jalsalia.vshhc.base.network.params.V2OnSaleBrandListParam;
import com.jalsalia.vshhc.base.network.results.CategoryListModel;
import com.jalsalia.vshhc.base.network.results.CategoryResponse;
import com.jalsalia.vshhc.base.network.results.GetShareInfo;
import com.jalsalia.vshhc.base.share.IShareObject;
import com.jalsalia.vshhc.base.share.WebObject;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.AIVerifyLog;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.widget.FilterState;
import com.jalsalia.vshhc.sale.activity.CategoryProductListActivity;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.request.PmsGoodCategoryResponse;
import com.jalsalia.vshhc.sale.model.response.SortGoodsListResponseV2;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;
import com.jalsalia.vshhc.sale.share.ShareSupportV2;
import com.jalsalia.vshhc.sale.share.view.IShareView;
import com.jalsalia.vshhc.sale.share.view.ShareGoodsListCardView;
import com.jalsalia.vshhc.sale.share.view.ShareGoodsListPosterView;
import com.jalsalia.vshhc.sale.view.FindSimilarGoodsGuideDialog;
import com.jalsalia.vshhc.sale.view.V2GoodsListView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二级分类页面逻辑和数据
 */
public class CategoryProductViewModel extends BaseObservable {
    /**
     * Page size written into every request built by syncParam, which also resets pageNum to 1 each
     * time.
     */
    public static final int PAGESIZE = 20;
    /**
     * Level-three entries bound to the indicator, replaced wholesale by requestCategoryThree, with
     * the synthetic "精选" entry at index 0.
     */
    private List<CategoryListModel> cateThreeListData = new ArrayList<>();
    /**
     * A null or empty cateThreeId means the level-one scope (see isJingXuanTab); both names also
     * feed share titles and the total statistics event.
     */
    private String cateOneName, cateOneId, cateThreeId, cateThreeName;
    /**
     * When non-null, its adId is sent with the share request and its adDesc replaces the level-one
     * name as the base of the share title.
     */
    private SalesADDataItemV2 salesADDataItemV2;
    private boolean isCateOnePopShow, isCateThreePopShow;
    private boolean allowShare;
    private CategoryProductListActivity activity;
    /**
     * Registered on the list view by the constructor. A successful load shows the guide dialog,
     * sets allowShare and stops the refresh spinner; a failure only stops the spinner.
     */
    V2GoodsListView.OnLoadDataCallback callback = new V2GoodsListView.OnLoadDataCallback() {
        @Override
        public void onSuccess(SortGoodsListResponseV2 responseV2, boolean isLoadMore) {
            FindSimilarGoodsGuideDialog.show(activity);
            // Reads the goods held by the list view after the load rather than the response, so
            // sharing stays disabled whenever the view holds no goods.
            setAllowShare(!activity.mRecyclerView.getGoodsList().isEmpty());
            activity.mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailed(VipAPIStatus error) {
            activity.mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void uploadTotalEvent(int total) {
            // Pairs the reported total with the currently selected price tag, which may be null;
            // recordTotal then falls back to the typed min and max prices.
            recordTotal(total, activity.chooseViewStrip.getFilterState().selectedPriceTag);
        }
    };

    /**
     * activity.mRecyclerView must already exist, because the constructor dereferences it to
     * register the load callback.
     */
    public CategoryProductViewModel(CategoryProductListActivity activity) {
        this.activity = activity;
        activity.mRecyclerView.setOnLoadDataCallback(callback);
        goodsSource = V2GoodsSource.CATEGORY;
    }

    public void onClickShare() {
        // The goods are copied once at click time; the anonymous ShareSupportV2 below reads the
        // category fields only when its methods run.
        final List<V2Goods> shareGoods = new ArrayList<>();
        List<V2Goods> goodsList = activity.mRecyclerView.getGoodsList();
        // The three guarded adds keep at most the first three goods: a list of 2 gives 2 share
        // goods, and an empty list gives none.
        if (goodsList.size() > 0) {
            shareGoods.add(goodsList.get(0));
        }
        if (goodsList.size() > 1) {
            shareGoods.add(goodsList.get(1));
        }
        if (goodsList.size() > 2) {
            shareGoods.add(goodsList.get(2));
        }
        ShareSupportV2 shareSupportV2 = new ShareSupportV2() {
            @Override
            protected IShareObject makeV1ShareParams(Context context) {
                return makeShareParams();
            }

            @Override
            protected GetShareParam makeGetShareParam() {
                GetShareParam shareParams = new GetShareParam();
                shareParams.scene = 4;
                shareParams.cateIdOne = cateOneId;
                // In the level-one scope only cateIdOne is sent; otherwise both the level-one and
                // level-three ids go out.
                if (!isJingXuanTab()) {
                    shareParams.cateIdThree = cateThreeId;
                }
                // The base title is the ad description when an ad is set, else the level-one name.
                // Outside the level-one scope "-" plus the level-three name is appended, so
                // "Shoes" and "Boots" without an ad give "Shoes-Boots".
                String title = "";
                if (salesADDataItemV2 != null) {
                    shareParams.adId = salesADDataItemV2.adId;
                    title = salesADDataItemV2.adDesc;
                } else {
                    title = cateOneName;
                }
                shareParams.title = isJingXuanTab() ? title : title + "-" + cateThreeName;
                return shareParams;
            }

            @Override
            protected IShareView makeSharePosterView(Context context, GetShareInfo shareInfo) {
                // Joins the non-empty names with "-": "Shoes" and "Boots" give "Shoes-Boots", and
                // an empty level-one name with "Boots" gives "-Boots".
                String cateGoryName = "";
                String headTitle = "";
                if (!TextUtils.isEmpty(cateOneName)) {
                    cateGoryName = cateOneName;
                }
                if (!TextUtils.isEmpty(cateThreeName)) {
                    cateGoryName += "-" + cateThreeName;
                }
                headTitle = cateGoryName;
                ShareGoodsListPosterView shareGoodsListPosterView = new ShareGoodsListPosterView(context);
                // The poster shows the same goods captured at click time plus the mini-program
                // code image returned in shareInfo.
                shareGoodsListPosterView.setData(headTitle, shareGoods, shareInfo.miniCodeImage);
                return shareGoodsListPosterView;
            }

            @Override
            protected IShareView makeShareCardView(Context context) {
                ShareGoodsListCardView shareGoodsListCardView = new ShareGoodsListCardView(context);
                shareGoodsListCardView.setData(shareGoods);
                return shareGoodsListCardView;
            }

            @Override
            protected String makeMiniTitle() {
                return activity.getResources().getString(R.string.share_list_mini_content);
            }
        };
        shareSupportV2.share(activity);
    }

    /**
     * True while cateThreeId is null or empty, which is the state right after
     * setSelectedCategoryData and after a bottom item is chosen.
     */
    public boolean isJingXuanTab() {
        return TextUtils.isEmpty(cateThreeId);
    }


    /**
     * Builds the web share object. Its content names the level-one name, or the app name when that
     * is empty, plus "-" and the level-three name when present.
     */
    private WebObject makeShareParams() {
        String title = activity.getString(R.string.share_list_title);
        String tempCateOneName = activity.getString(R.string.app_name);
        if (!TextUtils.isEmpty(cateOneName)) tempCateOneName = cateOneName;
        String imgUrl = ShareUtils.getDefaultImgPath(activity);
        if (!TextUtils.isEmpty(cateThreeName)) {
            tempCateOneName += "-" + cateThreeName;
        }
        String content = activity.getString(R.string.share_category_list_content, tempCateOneName);
        String jumpUrl = "";
        // The jump link carries the URL-encoded display name and exactly one id: the level-one id
        // in the level-one scope, otherwise the level-three id.
        if (isJingXuanTab()) {//如果是精选
            // The one-argument URLEncoder.encode uses the platform default charset.
            jumpUrl = "https://www.shop.example/#/product/list" + "?title=" + URLEncoder.encode(tempCateOneName) + "&cateIdOne=" + cateOneId;
        } else {
            jumpUrl = "https://www.shop.example/#/product/list" + "?title=" + URLEncoder.encode(tempCateOneName) + "&cateIdThree=" + cateThreeId;
        }
        WebObject.Builder builder = new WebObject.Builder();
        builder.setTitle(title).setContent(content).setImgUrl(imgUrl).setJumpUrl(jumpUrl);
        return builder.build();
    }

    /**
     * Progress is hidden on both outcomes. Only a CategoryResponse with a non-null list goes on to
     * selection, so any other result leaves the screen without a selected category.
     */
    public void requestCategoryOne(final String catelogOneId, final String threeId) {
        FLowerSupport.showProgress(activity);
        CategoryNetworks.getCategoryOneListV2(new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                FLowerSupport.hideProgress(activity);
                if (data instanceof CategoryResponse) {
                    CategoryResponse response = (CategoryResponse) data;
                    if (response.list != null) {
                        parseCateOneData(response.list, catelogOneId, threeId);
                    }
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                FLowerSupport.hideProgress(activity);
            }
        });
    }


    /**
     * Selection runs in the locator's onPostExecute, on the main thread, after the task is
     * executed.
     */
    public void parseCateOneData(List<CategoryListModel> categoryListModels, String catelogOneId, String threeId) {
        new CategoryOneLocator(categoryListModels, catelogOneId, threeId).execute();
    }


    @Bindable
    public String getCateOneName() {
        return cateOneName;
    }

    /**
     * Each setter here stores the value and notifies data-binding observers for that property, so
     * bound views re-read the getter; setGoodsSource further down sends no notification.
     */
    public void setCateOneName(String cateOneName) {
        this.cateOneName = cateOneName;
        notifyPropertyChanged(26);
    }

    @Bindable
    public String getCateOneId() {
        return cateOneId;
    }

    public void setCateOneId(String cateOneId) {
        this.cateOneId = cateOneId;
        notifyPropertyChanged(25);
    }

    @Bindable
    public boolean isAllowShare() {
        return allowShare;
    }

    public void setAllowShare(boolean allowShare) {
        this.allowShare = allowShare;
        notifyPropertyChanged(8);
    }

    @Bindable
    public String getCateThreeId() {
        return cateThreeId;
    }

    public void setCateThreeId(String cateThreeId) {
        this.cateThreeId = cateThreeId;
        notifyPropertyChanged(28);
    }

    @Bindable
    public String getCateThreeName() {
        return cateThreeName;
    }

    public void setCateThreeName(String cateThreeName) {
        this.cateThreeName = cateThreeName;
        notifyPropertyChanged(30);
    }

    @Bindable
    public List<CategoryListModel> getCateThreeListData() {
        return cateThreeListData;
    }

    public void setCateThreeListData(List<CategoryListModel> cateThreeListData) {
        this.cateThreeListData = cateThreeListData;
        notifyPropertyChanged(29);
    }

    /**
     * 点击三级分类项
     */
    public void onItemClickCateThree(CategoryListModel item, boolean isBottomItem, int pos) {
        // Ignores a bottom-item tap while already in the level-one scope, and a tap on the current
        // level-three entry. For example, a tap on the bottom item while cateThreeId is null
        // returns at once.
        if ((isJingXuanTab() && isBottomItem) || item.categoryId.equals(getCateThreeId())) {
            return;
        }
        // The bottom item clears the level-three selection, returning requests to the level-one
        // scope.
        if (isBottomItem) {
            setCateThreeId(null);
            setCateThreeName(null);
        } else {
            setCateThreeId(item.categoryId);
            setCateThreeName(item.name);
        }
        // State is updated before loadData, so the reload builds its request from the new
        // category.
        activity.onPageSelected(pos);
        activity.loadData();
    }

    @Bindable
    public SalesADDataItemV2 getSalesADDataItemV2() {
        return salesADDataItemV2;
    }

    public void setSalesADDataItemV2(SalesADDataItemV2 salesADDataItemV2) {
        this.salesADDataItemV2 = salesADDataItemV2;
        notifyPropertyChanged(119);
    }

    @Bindable
    public boolean isCateOnePopShow() {
        return isCateOnePopShow;
    }

    public void setCateOnePopShow(boolean cateOnePopShow) {
        isCateOnePopShow = cateOnePopShow;
        notifyPropertyChanged(27);
    }

    @Bindable
    public boolean isCateThreePopShow() {
        return isCateThreePopShow;
    }

    public void setCateThreePopShow(boolean cateThreePopShow) {
        isCateThreePopShow = cateThreePopShow;
        notifyPropertyChanged(31);
    }

    /**
     * Starts as null, but the constructor sets it to CATEGORY, so a fresh view model reports
     * CATEGORY.
     */
    private V2GoodsSource goodsSource = null;

    public V2GoodsSource getGoodsSource() {
        return goodsSource;
    }

    public void setGoodsSource(V2GoodsSource goodsSource) {
        this.goodsSource = goodsSource;
    }

    /**
     * 请求参数刷新商品列表，含参数同步
     */
    public void requestData() {
        // A full refresh that also sets results; progress is shown before the request starts.
        FLowerSupport.showProgress(activity);
        requestProductList(true, true);
    }

    /**
     * 重载所有页，用于筛选变更刷新
     */
    public void requestProductList(boolean isRefresh, boolean needSetResult) {
        // syncParam must run first so the list view requests with the current category and filters
        // rather than a stale param.
        syncParam();
        activity.mRecyclerView.requestDataList(isRefresh, needSetResult);
    }


    /**
     * Sends the goods-list total event. Failures are caught and printed, so statistics never
     * interrupt loading.
     */
    private void recordTotal(int total, PmsGoodCategoryResponse.PriceTag priceTag) {
        try {
            // TextUtils.join below receives this list as is; any exception it raises ends in the
            // catch.
            List<String> stringList = activity.chooseViewStrip.getFilterState().selectedBrandNames;
            List<String> sizeList = new ArrayList<>();
            if (activity.chooseViewStrip.getFilterState().selectedSizes != null) {
                for (V2CategorySize size : activity.chooseViewStrip.getFilterState().selectedSizes.values()) {
                    sizeList.add(size.name);
                }
            }
            ActiveGoodsListTotalParam param = new ActiveGoodsListTotalParam();
            param.title = "";
            param.keyword = "";
            param.brandName = TextUtils.join(",", stringList);
            param.categoryOneName = cateOneName;
            param.categoryThreeName = cateThreeName;
            String maxPrice = activity.chooseViewStrip.getFilterState().maxPrice;
            String minPrice = activity.chooseViewStrip.getFilterState().minPrice;
            // A selected price tag wins. Otherwise the section is "min-max" with blank sides, set
            // only when at least one bound is typed: min "100" with no max gives "100-", and no
            // bounds leave it unset.
            if (priceTag != null) {
                param.priceSection = priceTag.priceTagName;
            } else {
                if (!(TextUtils.isEmpty(maxPrice) && TextUtils.isEmpty(minPrice))) {
                    param.priceSection = (TextUtils.isEmpty(minPrice) ? "" : minPrice) + "-" + (TextUtils.isEmpty(maxPrice) ? "" : maxPrice);
                }
            }
            param.size = TextUtils.join(",", sizeList);
            // The total is sent as its decimal string, e.g. 37 becomes "37".
            param.total = total + "";
            StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.goodsList_total, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 筛选变更刷新
     */
    public void onTrigFilterConditionChanged(boolean needSetResult) {
        FLowerSupport.showProgress(activity);
        // Always a refresh; needSetResult is passed through from the caller.
        requestProductList(true, needSetResult);
    }

    /**
     * 筛选源商品变更
     */
    public void requestBrandList() {
        // Scopes the brand list the same way as the product request: the level-one id in the
        // level-one scope, otherwise the level-three id.
        V2OnSaleBrandListParam param = new V2OnSaleBrandListParam(V2GoodsSource.CATEGORY, null);
        if (isJingXuanTab()) {
            param.cateIdOne = getCateOneId();
        } else {
            param.cateIdThree = getCateThreeId();
        }
        activity.chooseViewStrip.loadBrandData(param);
    }

    private void makeListEmptyWarningLog(V2ProductListParam request) {
        // Builds a status carrying a fixed code and message, and sends it with the request's ad,
        // brand, tag and category fields plus the current warehouse to the user log manager.
        VipAPIStatus error = new VipAPIStatus(-10245, "分类商品列表返回无商品预警");
        error.url("log-api.shop.example/app/log/v1");
        String warehouse = WareHouse.getWarehouse(FlowerApplication.getAppContext());
        Map<String, String> extra = new HashMap<>();
        extra.put("adId", request.adId);
        extra.put("brandStoreSn", request.brandStoreSn);
        extra.put("tagAct", request.tagAct);
        extra.put("tagCoupon", request.tagCoupon);
        extra.put("cateIdThree", request.cateIdThree);
        extra.put("cateIdOne", request.cateIdOne);
        extra.put("warehouse", warehouse);
        UserLogManager.postApiLog("", warehouse, error, extra);
    }

    /**
     * 分类筛选变更
     */
    public void onFilterChanged(FilterState filterState) {
        AIVerifyLog.p("[分类商品列表页] 筛选变更");
        FLowerSupport.showProgress(activity);
        // The brand list is reloaded only when the filter state flags isTagPmsChange; products
        // always refresh, with recordTotalEvent passed on as needSetResult.
        if (filterState.isTagPmsChange) {
            requestBrandList();
        }
        onTrigFilterConditionChanged(filterState.recordTotalEvent);
    }

    public void setSelectedCategoryData(CategoryListModel categoryListModel, String threeId) {
        // A null model changes nothing and starts no request.
        if (categoryListModel == null) {
            return;
        }
        setCateOneId(categoryListModel.categoryId);
        setCateOneName(categoryListModel.name);
        // The level-three selection is cleared before the children load, so the level-one scope
        // holds until requestCategoryThree finds threeId.
        setCateThreeId(null);
        setCateThreeName(null);
        requestCategoryThree(categoryListModel.categoryId, threeId);
    }

    public void requestCategoryThree(final String categoryId, final String threeId) {
        FLowerSupport.showProgress(activity);
        CategoryNetworks.getCategoryThreeListV2(categoryId, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                FLowerSupport.hideProgress(activity);
                CategoryResponse response = (CategoryResponse) data;
                if (response != null && response.list != null) {
                    CategoryListModel selectedModel = null;
                    int position = 0;
                    List<CategoryListModel> categoryListModels = new ArrayList<>();
                    // A synthetic "精选" entry carrying the level-one id goes first, so every
                    // child's indicator position is its index in response.list plus one.
                    CategoryListModel model = new CategoryListModel();
                    model.name = "精选";
                    model.categoryId = categoryId;
                    categoryListModels.add(model);
                    categoryListModels.addAll(response.list);
                    // The loop has no break, so the last match wins. With a null or unmatched
                    // threeId, position stays 0 and selectedModel stays null, keeping the
                    // level-one scope; a threeId matching response.list[2] gives position 3.
                    if (threeId != null) {
                        for (int i = 0; i < categoryListModels.size(); i++) {
                            if (threeId.equals(categoryListModels.get(i).categoryId)) {
                                position = i;
                                selectedModel = categoryListModels.get(i);
                            }
                        }
                    }
                    if (selectedModel != null) {
                        setCateThreeId(selectedModel.categoryId);
                        setCateThreeName(selectedModel.name);
                    }
                    // The popup, the list and the indicator scroll are all set before loadData, so
                    // the goods load runs against the final selection.
                    activity.setThirdPopupwindowData(categoryListModels, position, selectedModel == null ? null : selectedModel.categoryId);
                    setCateThreeListData(categoryListModels);
                    activity.cateIndicator.scrollToTopPosition(position);
                    activity.loadData();
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                FLowerSupport.hideProgress(activity);
            }
        });
    }

    public void syncParam() {
        // 基础参数同步
        V2ProductListParam request = new V2ProductListParam(V2GoodsSource.CATEGORY, null);
        activity.chooseViewStrip.getFilterState().applyTo(request);
        request.pageNum = 1;
        request.pageSize = PAGESIZE;
        // Exactly one category id is set, chosen by the same rule as the brand list and the share
        // link.
        if (isJingXuanTab()) {
            request.cateIdOne = cateOneId;
        } else {
            request.cateIdThree = cateThreeId;
        }
        // The list view and the filter strip receive the same request object.
        activity.mRecyclerView.setParam(request);
        activity.chooseViewStrip.setGoodsListParam(request);
    }

    /**
     * Holds the level-one list and the requested ids; all matching and the UI updates happen in
     * onPostExecute on the main thread.
     */
    private class CategoryOneLocator extends AsyncTask<Void, Void, Void> {

        List<CategoryListModel> categoryListOne;
        CategoryListModel selectedModel;
        String catelogOneId, categoryThreeId;

        public CategoryOneLocator(List<CategoryListModel> categoryListOne, String catelogOneId, String categoryThreeId) {
            this.categoryListOne = categoryListOne;
            this.catelogOneId = catelogOneId;
            this.categoryThreeId = categoryThreeId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // An empty list returns before the sub popup data is set, so nothing on the screen
            // changes.
            if (categoryListOne.isEmpty()) {
                return;
            }
            // The first entry is kept as a fallback; an entry whose id equals catelogOneId
            // replaces it and stops the loop. With ids A, B, C, "B" selects B, while "Z" or null
            // selects A.
            for (int j = 0; j < categoryListOne.size(); j++) {
                if (selectedModel == null) {
                    selectedModel = categoryListOne.get(j);
                }
                if (categoryListOne.get(j).categoryId != null && categoryListOne.get(j).categoryId.equals(catelogOneId)) {
                    selectedModel = categoryListOne.get(j);
                    break;
                }
            }
            if (selectedModel != null) {
                setSelectedCategoryData(selectedModel, categoryThreeId);
            } else {
                ToastUtils.showToast(activity.getResources().getString(R.string.category_name_error));
            }
            {// 二级类目pop数据
                // The popup gets every level-one entry and the originally requested id, not the id
                // of the entry resolved above.
                CategoryListModel[] subCategoryData = new CategoryListModel[0];
                subCategoryData = categoryListOne.toArray(subCategoryData);
                activity.setSubPopupwindowData(subCategoryData, catelogOneId);
            }
        }
    }
}
