/*
 * Drives a data-bound goods list screen: it loads category ads, then header ads, brands and a
 * paged goods list, and reacts to category and filter changes, item clicks and share requests. The
 * activity and its binding are passed to the constructor. Each network result is pushed back into
 * the activity's list view, tab strip and header, and into bindable properties raised through
 * notifyPropertyChanged. State shared across calls is the base request param (rebuilt whenever the
 * selected category changes), the filter state, the accumulated goods list and the
 * hasMore/isLoading flags that gate paging.
 */
package com.jalsalia.vshhc.sale.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveDistributionGoodsParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveShareChannelParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.network.params.GetShareParam;
import com.jalsalia.vshhc.base.network.params.V2OnSaleBrandListParam;
import com.jalsalia.vshhc.base.network.results.GetShareInfo;
import com.jalsalia.vshhc.base.share.IShareObject;
import com.jalsalia.vshhc.base.share.WebObject;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.ABTestConfig;
import com.jalsalia.vshhc.base.utils.AIVerifyLog;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.widget.FilterState;
import com.jalsalia.vshhc.databinding.ActivityCpsGoodsListBinding;
import com.jalsalia.vshhc.sale.activity.CpsGoodsListActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.manager.GoodsDetailManager;
import com.jalsalia.vshhc.sale.manager.SortGoodsListDataManagerV2;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.model.request.V2GoodsBaseParam;
import com.jalsalia.vshhc.sale.model.request.V2GoodsDetailParam;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.response.SortGoodsDataList;
import com.jalsalia.vshhc.sale.model.response.SortGoodsListResponseV2;
import com.jalsalia.vshhc.sale.model.response.V2GoodsDetailResponse;
import com.jalsalia.vshhc.sale.share.ShareSupportV2;
import com.jalsalia.vshhc.sale.share.view.IShareView;
import com.jalsalia.vshhc.sale.share.view.ShareGoodsDetailCardView;
import com.jalsalia.vshhc.sale.share.view.ShareGoodsDetailPosterView;
import com.jalsalia.vshhc.sale.share.view.ShareGoodsListCardView;
import com.jalsalia.vshhc.sale.share.view.ShareGoodsListPosterView;
import com.jalsalia.vshhc.sale.view.CpsSDKShareDialog;

import java.util.ArrayList;
import java.util.List;

public class CpsGoodsListViewModel extends BaseObservable {

    /**
     * Receives every result; the list view, tab strip and header setters on it are called directly
     * from the network callbacks.
     */
    CpsGoodsListActivity activity;

    /**
     * Accumulated goods across pages. It is cleared on a first-page load and appended to on
     * loadMore, and doShareGoodsList reads it for up to three items to share.
     */
    List<V2Goods> goodsList = new ArrayList<V2Goods>();
    /**
     * Category ads from the last category request. requestCpsCategory clears and refills this list
     * in place before re-announcing it.
     */
    List<SalesADDataItemV2> cpsCategory = new ArrayList<>();
    /**
     * Null means the "all" category. It decides whether the base param filters by ad id or by the
     * fixed zone id.
     */
    SalesADDataItemV2 selectSalesADData;

    /**
     * Set from the data manager's end flag after each successful load; loadMore does nothing while
     * it is false.
     */
    private boolean hasMore;
    private boolean hasInit;
    /**
     * Guards loadMore against starting a second page request while one is still in flight; it is
     * reset on both success and failure.
     */
    private boolean isLoading = false;
    private boolean showEmpty = false;
    private boolean isInFilter = false;

    /**
     * Base request shared by the goods and brand requests. It is rebuilt by setSelectSalesADData,
     * so it is never null after the constructor runs.
     */
    V2GoodsBaseParam goodsBaseParam;

    SortGoodsListDataManagerV2 goodsListDataManager;

    FilterState filterState;

    /**
     * Binding the view model first lets the view read the properties notified below. The closing
     * call with null builds the initial "all categories" base param that every later request
     * depends on.
     */
    public CpsGoodsListViewModel(CpsGoodsListActivity activity,ActivityCpsGoodsListBinding binding){
        this.activity = activity;
        binding.setViewModel(this);
        filterState = new FilterState();

        goodsListDataManager = new SortGoodsListDataManagerV2(ABTestConfig.SORT_GOODS_LIST_CPS);

        setSelectSalesADData(null);
    }

    /**
     * Changing the category always rebuilds the base param from scratch, so no ad id or zone id
     * from the previous category carries over.
     */
    public void setSelectSalesADData(SalesADDataItemV2 data){
        this.selectSalesADData = data;
        notifyPropertyChanged(133);
        if(selectSalesADData != null) {
            // With a category, the goods are scoped by that ad's id.
            goodsBaseParam = new V2GoodsBaseParam.Builder().adId(selectSalesADData.adId).build();
        }else{
            goodsBaseParam = new V2GoodsBaseParam();
            // Without a category, the request is scoped by this zone id, which is the same literal
            // used as the ad id in requestCpsCategory.
            goodsBaseParam.zoneIds = "1068";
        }
        // Both branches share the source and reward tag set here, so the two kinds of request
        // differ only in adId versus zoneIds.
        goodsBaseParam.source = V2GoodsSource.CPS_GOODS;
        goodsBaseParam.tagReward=1;
        setGoodsBaseParam(goodsBaseParam);
        notifyPropertyChanged(49);
    }

    @Bindable
    public SalesADDataItemV2 getSelectSalesADData() {
        return selectSalesADData;
    }

    @Bindable
    public String getFilterAdId() {
        return selectSalesADData != null ? selectSalesADData.adId :null;
    }

    public void setGoodsBaseParam(V2GoodsBaseParam goodsBaseParam) {
        this.goodsBaseParam = goodsBaseParam;
        notifyPropertyChanged(56);
    }

    @Bindable
    public V2GoodsBaseParam getGoodsBaseParam() {
        return goodsBaseParam;
    }

    public void loadData() {
        requestCpsCategory();
    }

    /**
     * Fills the header from the ad request. An empty result or a failure clears both the banner
     * and the image; for example, three ads put all three in the banner and the first one in the
     * image.
     */
    private void requestHeaderAd(){
        AdvertNetworks.getSingleAd("1067", new AdvertNetworks.GetAdvertCallback() {
            @Override
            public void onSuccess(List<SalesADDataItemV2> dataList) {
                if(dataList == null || dataList.size() == 0){
                    activity.setHeaderAdImage(null);
                    activity.setHeaderBannder(null);
                    return;
                }
                activity.setHeaderBannder(dataList);
                activity.setHeaderAdImage(dataList.get(0));
            }

            @Override
            public void onFailed() {
                activity.setHeaderAdImage(null);
                activity.setHeaderBannder(null);
            }
        });
    }

    /**
     * Entry point of a full load. It shows progress, then fetches categories; only a non-empty
     * result goes on to load the header, brands and first goods page, and the goods callback then
     * hides the progress.
     */
    private void requestCpsCategory(){
        FLowerSupport.showProgress(activity);
        // Cleared before the request so that a reload does not append to the old categories.
        cpsCategory.clear();
        AdvertNetworks.getSingleAd("1068", new AdvertNetworks.GetAdvertCallback() {
            @Override
            public void onSuccess(List<SalesADDataItemV2> dataList) {
                // hasInit is set on both success and failure, so the view can leave its initial
                // state whatever the outcome.
                setHasInit(true);
                cpsCategory.addAll(dataList);
                // Re-sets the same list object; the point is the change notification for the
                // binding.
                setCpsCategory(getCpsCategory());
                // With no categories, nothing further is requested, so progress has to be hidden
                // here.
                if(dataList.size() == 0) {
                    FLowerSupport.hideProgress(activity);
                }else{
                    requestHeaderAd();
                    requestBrandList();
                    requestGoodsList(true, true);
                }
            }

            @Override
            public void onFailed() {
                setHasInit(true);
                setCpsCategory(getCpsCategory());
                FLowerSupport.hideProgress(activity);
            }
        });
    }


    /**
     * The brand list follows the current base param and the tagPms filter flag; a null filter
     * state counts as flag off (0).
     */
    public void requestBrandList(){
        V2OnSaleBrandListParam param = new V2OnSaleBrandListParam(
                goodsBaseParam.source, goodsBaseParam
        );
        param.tagPms = filterState != null && filterState.tagPms ? 1:0;
        activity.tabStrip.loadBrandData(param);
    }

    private void setFilterState(FilterState filterState){
        this.filterState = filterState;
    }

    public void setCpsCategory(List<SalesADDataItemV2> cpsCategory) {
        this.cpsCategory = cpsCategory;
        notifyPropertyChanged(39);
    }

    @Bindable
    public List<SalesADDataItemV2> getCpsCategory() {
        return cpsCategory;
    }

    @Bindable
    public boolean isShowEmpty() {
        return showEmpty;
    }

    private void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
        notifyPropertyChanged(142);
    }

    /**
     * Builds one request from the base param plus the current filter, then either restarts paging
     * (first page) or continues it. The callback captures isFirstPage to choose between replacing
     * and appending rows.
     */
    public void requestGoodsList(boolean isFirstPage, boolean showProgress){
        isLoading = true;
        V2ProductListParam param = new V2ProductListParam(goodsBaseParam.source, goodsBaseParam);
        SortGoodsListDataManagerV2.OnGetDataListCallback callback = new SortGoodsListDataManagerV2.OnGetDataListCallback() {
            @Override
            public void onSuccess(SortGoodsListResponseV2 response) {
                isLoading = false;
                activity.listView.setLoadMoreState(false);

                // Keeps only the entries whose type is goods; other entry types in the response
                // are dropped. A null dataList counts as an empty page.
                List<V2Goods> list = new ArrayList<>();
                if(response.dataList != null) {
                    for (SortGoodsDataList item : response.dataList) {
                        if (item.isTypeGoods()) {
                            list.add(item.goods);
                        }
                    }
                }
                if(isFirstPage){
                    goodsList.clear();
                    goodsList.addAll(list);
                    activity.listView.refreshList(list);
                    // The empty view is shown only after a first page with no goods, never after
                    // an empty appended page.
                    setShowEmpty(list.size() == 0? true: false);
                }else{
                    goodsList.addAll(list);
                    activity.listView.appendList(list);
                }
                // The same list is passed back in so that bound views are notified after the
                // in-place change.
                setGoodsList(getGoodsList());

                hasMore = !goodsListDataManager.isShowEnd();
                FLowerSupport.hideProgress(activity);
                // The end marker is shown only when paging has ended and something is listed, so
                // an empty result shows the empty view rather than an end view.
                if(!hasMore && !goodsList.isEmpty()) {
                    activity.listView.showEndView(true);
                    activity.listView.setLoadMoreComplete(true);
                }

                if(isFirstPage) {
                    // Posting defers the scroll to a later message on the current thread's looper,
                    // so it runs after the refresh just issued instead of against the old rows.
                    new Handler().post(() -> activity.listView.smoothScrollToPosition(0));
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                isLoading = false;
                FLowerSupport.hideProgress(activity);
                activity.listView.setLoadMoreState(false);
            }
        };

        // These page values are set the same way for first-page and load-more requests.
        param.pageNum = 1;
        param.pageSize = 20;
        // The filter is applied after the paging fields. inFilter then reflects whether the
        // resulting param carries any filter.
        filterState.applyTo(param);
        param.filterNoStock = filterState.filterNoStock ? 1:0;
        setInFilter(!param.isFilterEmpty());

        if(showProgress) FLowerSupport.showProgress(activity);

        // Hides any end marker from the previous list before a fresh first page.
        if(isFirstPage) {
            activity.listView.showEndView(false);
            activity.listView.setLoadMoreComplete(false);
        }

        if(isFirstPage) {
            // Resetting the manager before a first-page request restarts its paging state, so
            // isShowEnd reflects the new query.
            goodsListDataManager.reset();
            goodsListDataManager.requestDataList(param, callback);
        } else{
            goodsListDataManager.loadMore(param, callback);
        }

        // Sends pending exposure data on every request. On a first page it also clears the tracker
        // and resets the last exposed position, so rows of the new list are counted afresh. The
        // tab strip only receives the param when these checks pass.
        if (activity != null
                && activity.listView != null
                && activity.listView.getListGoodsExposure() != null) {
            activity.listView.getListGoodsExposure().post(activity);
            if (isFirstPage) {
                activity.listView.getListGoodsExposure().clean();
                activity.listView.resetLastExposePostion();
            }
            activity.tabStrip.setGoodsListParam(param);
        }
    }

    /**
     * Order matters: the category is set first so the base param is rebuilt, then the filter and
     * tab strip are reset, and only then are goods and brands requested with the new scope.
     */
    public void onClickCategory(SalesADDataItemV2 data, boolean isAll){
        if(isAll) {
            setSelectSalesADData(null);
        }else{
            setSelectSalesADData(data);
        }
        setInFilter(false);
        filterState = new FilterState();
        activity.tabStrip.resetAllState();
        requestGoodsList(true, true);
        requestBrandList();
    }

    public void onClickItem(V2Goods data, int position) {
        V2GoodsDetailExtra extra = new V2GoodsDetailExtra();
        extra.goodsId = data.goodsId;
        V2GoodsDetailActivity.startMe(activity, extra);

        // Positions are reported one-based, so the first row (position 0) is sent as "1".
        ActiveDistributionGoodsParam params = new ActiveDistributionGoodsParam(""+(position+1));
        StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.distribution_goods, params);
    }

    /**
     * Only one page request runs at a time, and none runs after the end has been reached.
     * Load-more requests skip the progress dialog and use the list's own load-more state instead.
     */
    public void loadMore(){
        if(hasMore && !isLoading) {
            activity.listView.showEndView(false);
            activity.listView.setLoadMoreState(true);
            requestGoodsList(false, false);
        }
    }

    /**
     * Fetches full detail for one goods item before sharing. The progress dialog is hidden on both
     * paths, and a failure is reported with a toast.
     */
    public void doShareGoods(V2Goods goods) {
        FLowerSupport.showProgress(activity);
        V2GoodsDetailParam param = new V2GoodsDetailParam();
        param.goodsId = goods.goodsId;
        param.isSingleColor = 0;
        GoodsDetailManager.requestGoodsDetailV2(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                FLowerSupport.hideProgress(activity);
                if(result instanceof V2GoodsDetailResponse){
                    V2GoodsDetailResponse response = (V2GoodsDetailResponse)result;
                    if(response.goodsList != null ){
                        V2GoodsDetail data = null;
                        // The loop has no break, so if several details match the id, the last
                        // match is used. When there is no match, nothing is shared and no message
                        // is shown.
                        for(V2GoodsDetail goodsDetail : response.goodsList){
                            if(goods.goodsId.equals(goodsDetail.baseInfo.goodsId)){
                                data = goodsDetail;
                            }
                        }
                        if(data != null){
                            doShareGoodsDetail(data);
                        }
                    }
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                FLowerSupport.hideProgress(activity);
                ToastUtils.showToast(error.getCode(), error.getMessage());
            }
        });
    }

    /**
     * Progress is shown here, so the goods request below runs with showProgress false. The brand
     * list is reloaded only when the tagPms flag changed, because that is the only filter value
     * requestBrandList reads.
     */
    public void onFilterChange(FilterState filterState) {
        this.filterState = filterState;
        setShowEmpty(false);
        AIVerifyLog.p("[高佣专区页] 筛选变更");
        FLowerSupport.showProgress(activity);
        if(filterState.isTagPmsChange) {
            requestBrandList();
        }
        requestGoodsList(true, false);
    }


    /**
     * Wraps one goods detail in a share helper that supplies the share object, poster, card and
     * mini-program title. It then opens a dialog whose chosen style picks the share path.
     */
    private void doShareGoodsDetail(V2GoodsDetail goodsDetail){

        ShareSupportV2 shareSupport = new ShareSupportV2(){
            @Override
            protected IShareObject makeV1ShareParams(Context context){
                return makeShareParams(goodsDetail);
            }

            @Override
            protected GetShareParam makeGetShareParam() {
                GetShareParam shareParam = new GetShareParam();
                shareParam.scene = 3;
                shareParam.goodsIds = goodsDetail.baseInfo.goodsId;
                return shareParam;
            }

            @Override
            protected IShareView makeSharePosterView(Context context, GetShareInfo shareInfo) {
                ShareGoodsDetailPosterView view = new ShareGoodsDetailPosterView(context);
                view.setData(goodsDetail, shareInfo.miniCodeImage);
                return view;
            }

            @Override
            protected IShareView makeShareCardView(Context context) {
                ShareGoodsDetailCardView view = new ShareGoodsDetailCardView(context);
                view.setData(goodsDetail);
                return view;
            }

            @Override
            protected String makeMiniTitle() {
                return String.format("【%s】%s", goodsDetail.brandStoreInfo.brandShowName, goodsDetail.baseInfo.goodsName);
            }
        };

        ActiveShareChannelParam params = new ActiveShareChannelParam(goodsDetail.baseInfo.goodsId);

        // Commission fields are filled only when a reward summary exists; otherwise
        // commission_goods gets the other marker value.
        if(goodsDetail.rewardSummary != null){
            params.commission_goods = "1";
            params.commission_rate = goodsDetail.rewardSummary.rewardRatio;
            params.commissionable_volume = goodsDetail.rewardSummary.expectedRewardMoney;
        }else{
            params.commission_goods = "2";
        }
        params.puid = Session.getPuid();


        // The reward money falls back to an empty string without a summary. The ratio stays 0 when
        // the summary or ratio is missing, or when parsing throws.
        String rewardMoney = goodsDetail.rewardSummary != null ? goodsDetail.rewardSummary.expectedRewardMoney:"";
        float rewardRatio = 0;
        try {
            if(goodsDetail.rewardSummary != null && !TextUtils.isEmpty(goodsDetail.rewardSummary.rewardRatio)) {
                rewardRatio = Float.parseFloat(goodsDetail.rewardSummary.rewardRatio);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // A positive ratio (for example "12.5" parses to 12.5) selects the text that quotes the
        // expected reward money; 0 selects the text saying the goods are not yet in the share
        // plan.
        String desc = (rewardRatio > 0) ? String.format("推荐商品用户下单可获得%s花生米", rewardMoney) : "此商品暂未加入示例商城分享赚计划";

        CpsSDKShareDialog picDialog = new CpsSDKShareDialog(activity, desc, params, style -> {
            // Style 2 shares a poster, 1 a mini-program card and 3 a copied link; any other value
            // does nothing.
            if(style == 2) { //poster
                shareSupport.sharePoster(activity);
            }else if(style == 1) { //mini
                shareSupport.shareMini(activity);
            }else if(style == 3) { //link
                shareSupport.shareCopyLink(activity);
            }
        });
        picDialog.show();
    }

    /**
     * Shares the first up to three loaded goods as a list; for example, with two goods loaded,
     * both are shared, and with none the list is empty.
     */
    public void doShareGoodsList(){
        List<V2Goods> shareGoods = new ArrayList<>();
        if (goodsList.size() > 0) {
            shareGoods.add(goodsList.get(0));

        }
        if (goodsList.size() > 1) {
            shareGoods.add(goodsList.get(1));
        }
        if (goodsList.size() > 2) {
            shareGoods.add(goodsList.get(2));
        }
        ShareSupportV2 shareSupport = new ShareSupportV2(){

            @Override
            protected IShareObject makeV1ShareParams(Context context) {
                // No share object is supplied for the list share.
                return null;
            }

            @Override
            protected GetShareParam makeGetShareParam() {
                GetShareParam shareParam = new GetShareParam();
                shareParam.scene = 10;
                shareParam.title = "热卖好货";
                return shareParam;
            }

            @Override
            protected IShareView makeSharePosterView(Context context, GetShareInfo shareInfo) {
                ShareGoodsListPosterView view = new ShareGoodsListPosterView(context);
                view.setData("热卖好货", shareGoods, shareInfo.miniCodeImage);
                return view;
            }

            @Override
            protected IShareView makeShareCardView(Context context) {
                ShareGoodsListCardView view = new ShareGoodsListCardView(context);
                view.setData(shareGoods);
                return view;
            }

            @Override
            protected String makeMiniTitle() {
                return activity.getString(R.string.share_list_mini_content);
            }
        };

        ActiveShareChannelParam params = new ActiveShareChannelParam();
        params.puid = Session.getPuid();

        // Unlike the single-goods dialog, only the poster (2) and mini-program (1) styles are
        // handled here, so style 3 does nothing.
        CpsSDKShareDialog picDialog = new CpsSDKShareDialog(activity, "推荐商品用户下单可获得花生米",
                params, style -> {
            if(style == 2) { //poster
                shareSupport.sharePoster(activity);
            }else if(style == 1) { //mini
                shareSupport.shareMini(activity);
            }
        });

        picDialog.show();
    }

    /**
     * Builds the web share object: its content carries the minimum price and goods name when a
     * price summary exists, and the image is the first big image or a default path.
     */
    private IShareObject makeShareParams(V2GoodsDetail goodsDetail ) {
        String title = activity.getString(R.string.share_content);
        String content;
        if (goodsDetail.priceSummary != null) {
            content = activity.getString(R.string.only_sell) + goodsDetail.priceSummary.minJalsaliaPrice + activity.getString(R.string.yuan) + goodsDetail.baseInfo.goodsName;
        } else {
            content = activity.getString(R.string.share_list_title);
        }
        String imgUrl =  goodsDetail.baseInfo != null && goodsDetail.baseInfo.goodsBigImage.size() > 0
                ? goodsDetail.baseInfo.goodsBigImage.get(0) : ShareUtils.getDefaultImgPath(activity);

        // The jump URL is a fixed detail prefix followed by the goods id.
        String jumpURL = "https://www.shop.example/#/detail/" + goodsDetail.baseInfo.goodsId;

        WebObject.Builder builder = new WebObject.Builder();
        builder.setTitle(title)
                .setContent(content)
                .setImgUrl(imgUrl)
                .setJumpUrl(jumpURL);
        return builder.build();
    }

    @Bindable
    public boolean isInFilter() {
        return isInFilter;
    }

    /**
     * Set on each goods request from whether the built param has any filter, and cleared when the
     * category changes.
     */
    public void setInFilter(boolean isInFilter) {
        this.isInFilter = isInFilter;
        notifyPropertyChanged(72);
    }

    @Bindable
    public boolean isHasInit() {
        return hasInit;
    }

    public void setHasInit(boolean hasInit) {
        this.hasInit = hasInit;
        notifyPropertyChanged(65);
    }

    @Bindable
    public List<V2Goods> getGoodsList() {
        return goodsList;
    }

    /**
     * Also called with the same list after each load, to notify bound views.
     */
    public void setGoodsList(List<V2Goods> goodsList) {
        this.goodsList = goodsList;
        notifyPropertyChanged(59);
    }
}
