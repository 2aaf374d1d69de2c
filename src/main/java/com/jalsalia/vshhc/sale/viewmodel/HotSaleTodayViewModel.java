/*
 * Drives the hot-sale-today screen. loadData asks for recommended ids and keeps the goods-type
 * ones. It splits them into up to six snapshot ids and a remainder list, then loads the snapshot
 * goods' details and the category tabs. Results go into bindable fields whose setters notify the
 * layout. Click handlers open goods detail, change the selected category or start a share, and
 * most paths upload statistics events. The activity passed in is the context for progress, errors,
 * navigation, statistics and sharing.
 */
package com.jalsalia.vshhc.sale.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveGoodsListGoodsParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveListGoodsExposureParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveRecommendListParam;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.base.network.params.GetShareParam;
import com.jalsalia.vshhc.base.network.results.GetShareInfo;
import com.jalsalia.vshhc.base.share.IShareObject;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.sale.activity.HotSaleTodayActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.manager.GoodsListManager;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.TodaySaleCategoryParam;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.request.V2RecommendGoodsListParam;
import com.jalsalia.vshhc.sale.model.response.RecommendCategoryModel;
import com.jalsalia.vshhc.sale.model.response.RecommendCategoryResponse;
import com.jalsalia.vshhc.sale.model.response.RecommendGoodsListResponseV2;
import com.jalsalia.vshhc.sale.model.response.SortGoodsDataList;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;
import com.jalsalia.vshhc.sale.share.ShareSupportV2;
import com.jalsalia.vshhc.sale.share.view.IShareView;
import com.jalsalia.vshhc.sale.share.view.ShareHotSaleTodayCardView;
import com.jalsalia.vshhc.sale.share.view.ShareHotSaleTodayPosterView;

import java.util.ArrayList;
import java.util.List;

public class HotSaleTodayViewModel extends BaseObservable {
    HotSaleTodayActivity activity;
    private List<RecommendCategoryModel> categoryList = new ArrayList<>();
    private RecommendCategoryModel selectCategory;
    private List<V2Goods> snapshotGoods = new ArrayList<>(); // 商品快照
    /**
     * Read only inside loadData's success callback, so it must be set before that response arrives
     * to change where this goods is placed.
     */
    private String defaultGoodsId; // 推广商品Id

    public HotSaleTodayViewModel(HotSaleTodayActivity activity) {
        this.activity = activity;
    }

    @Bindable
    public RecommendCategoryModel getSelectCategory() {
        return selectCategory;
    }

    public void setSelectCategory(RecommendCategoryModel selectCategory) {
        this.selectCategory = selectCategory;
        notifyPropertyChanged(122);
    }

    @Bindable
    public List<RecommendCategoryModel> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<RecommendCategoryModel> categoryList) {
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

    public void init() {

    }

    /**
     * Fetches recommended ids and keeps only the goods-type ones. These are split into up to six
     * snapshot ids plus a remainder list, then snapshot details and categories are loaded. The
     * progress shown here is hidden by the snapshot request's callbacks, or here on a failure or
     * when no data list is returned.
     */
    public void loadData() {
        FLowerSupport.showProgress(activity);
        V2RecommendGoodsListParam recommendGoodsListParam = new V2RecommendGoodsListParam();
        recommendGoodsListParam.scence = V2RecommendGoodsListParam.Scence.HOTSALE.value;
        GoodsListManager.requestRecommendGoodsIdsV2(recommendGoodsListParam, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                RecommendGoodsListResponseV2 menuListResponse = (RecommendGoodsListResponseV2) response;
                // With no data list nothing is changed and only the progress is hidden.
                if (menuListResponse.dataList != null) {
                    int size = menuListResponse.dataList.size();
                    // The event carries the count of all returned entries, including those dropped
                    // below as non-goods.
                    ActiveRecommendListParam param = new ActiveRecommendListParam(V2RecommendGoodsListParam.Scence.HOTSALE.value + "",
                            "",
                            size + "");
                    StatisticsV2.getInstance().uploadCpEventV2(FlowerApplication.getAppContext(), CpEventV2.recommend_goods_list, param);
                    List<String> snapshtGoods = new ArrayList<>();
                    List<String> netGoods = new ArrayList<>();
                    // 只显示商品类型的数据
                    for (SortGoodsDataList dataList : menuListResponse.dataList) {
                        if (dataList.isTypeGoods()) {
                            netGoods.add(dataList.goodsId);
                        }
                    }
                    // The split happens only when at least six goods ids exist; only then is the
                    // promoted id moved and a remainder kept.
                    if (netGoods.size() >= 6) {
                        if (!TextUtils.isEmpty(defaultGoodsId)) {
                            // Puts the promoted id at index 6, the head of the remainder, or at
                            // index 5 when exactly six ids include it. Example: eight ids with it
                            // at index 2 become seven after removal, and it is inserted at
                            // min(6,7)=6. If it was absent, six ids grow to seven with it at index
                            // 6.
                            netGoods.remove(defaultGoodsId);
                            netGoods.add(Math.min(6, netGoods.size()), defaultGoodsId);
                        }

                        // addAll copies the first six ids out of the subList view, so the snapshot
                        // does not depend on netGoods afterwards.
                        snapshtGoods.addAll(netGoods.subList(0, 6));

                        // The remainder is rebuilt inside the existing list, then handed back to
                        // its own setter only to fire the change notification.
                        defaultGoodsListIds.clear();
                        defaultGoodsListIds.addAll(netGoods.subList(6, netGoods.size()));
                        setDefaultGoodsListIds(getDefaultGoodsListIds());
                    } else {
                        // With fewer than six goods ids all of them form the snapshot, the
                        // remainder is emptied and the promoted id is not repositioned.
                        snapshtGoods.addAll(netGoods);
                        defaultGoodsListIds.clear();
                        setDefaultGoodsListIds(getDefaultGoodsListIds());
                    }

                    // Both requests start together; categories do not wait for the snapshot
                    // details, and only the snapshot request closes the progress.
                    loadSnapshtGoods(snapshtGoods);
                    loadCategory();
                } else {
                    FLowerSupport.hideProgress(activity);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                FLowerSupport.hideProgress(activity);
                FLowerSupport.showError(activity, error.getMessage());
            }
        });
    }

    /**
     * Requests details for all given ids in one call and publishes them as the snapshot list,
     * closing the progress opened by loadData on success or failure.
     */
    private void loadSnapshtGoods(List<String> snapshtGoods) {
        V2ProductListParam v2ProductListParam = new V2ProductListParam(V2GoodsSource.UNKNOW, null);
        // Ids go out as one comma-separated string, e.g. ["a","b"] becomes "a,b".
        v2ProductListParam.goodsIds = TextUtils.join(",", snapshtGoods);
        GoodsListManager.requestProductListV2(v2ProductListParam, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                FLowerSupport.hideProgress(activity);
                V2GoodsListResponse goodsList = (V2GoodsListResponse) response;
                // The response list is published even when null; exposure is reported only for a
                // non-null list.
                setSnapshotGoods(goodsList.goodsList);
                if (goodsList.goodsList != null) {
                    ActiveListGoodsExposureParam param = new ActiveListGoodsExposureParam();
                    param.area = new ActiveListGoodsExposureParam.Area(new CpPageV2.Area()
                            .areaName("todaySaleTop"), null, null);
                    List<String> list = new ArrayList<>();
                    // The exposure path lists goods ids in the order the response returned them.
                    for (V2Goods v2Goods : goodsList.goodsList) {
                        list.add(v2Goods.goodsId);
                    }
                    param.read_goods_path = list;
                    StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.list_goods_exposure, param);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                FLowerSupport.hideProgress(activity);
                FLowerSupport.showError(activity, error.getMessage());
            }
        });
    }

    /**
     * Rebuilds the category tabs as a fixed first entry followed by the server's categories. A
     * failure does nothing and leaves the previous list in place.
     */
    public void loadCategory() {
        TodaySaleCategoryParam param = new TodaySaleCategoryParam();
        // 0:今日特卖
        param.goodsType = 0;
        GoodsListManager.requestRecommendTodaysaleCategoryV2(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                RecommendCategoryResponse categoryResponse = (RecommendCategoryResponse) response;
                // Cleared and refilled in place, so the bound list object stays the same; the
                // setter below receives that same list only to notify.
                categoryList.clear();
                // On every success this fixed tab is first, even when the server returns no
                // categories.
                RecommendCategoryModel recGoods = new RecommendCategoryModel();
                recGoods.cate3Name = "精选";
                recGoods.cate3Id = "HHC_DEFAULT_RECOMMEND_CATEGORY_ID";
                categoryList.add(recGoods);
                if (categoryResponse != null && categoryResponse.categoryList != null) {
                    if (categoryList != null) {
                        categoryList.addAll(categoryResponse.categoryList);
                    }
                }
                setCategoryList(getCategoryList());
            }

            @Override
            public void onFailed(VipAPIStatus error) {

            }
        });
    }

    public void onClickCategory(RecommendCategoryModel item, int position) {
        // Only stores the selection; bound observers react to the change notification.
        setSelectCategory(item);
    }

    public void onClickGoods(V2Goods item, int position) {
        V2GoodsDetailExtra extra = new V2GoodsDetailExtra();
        extra.goodsId = item.goodsId;
        // The detail page receives only the goods id.
        V2GoodsDetailActivity.startMe(activity, extra);
        ActiveGoodsListGoodsParam activeGoodsListGoodsParam = new ActiveGoodsListGoodsParam(
                (position + 1) + "", "", item.goodsId);
        activeGoodsListGoodsParam.area = "todaysale";
        StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.goodsList_goods,
                activeGoodsListGoodsParam);
    }

    public void onClickShare() {
        // Builds a one-off share helper for this page. Link sharing is off and no v1 share object
        // is given. The poster shows the mini-program code image from the fetched share info, and
        // the card uses a fixed view.
        new ShareSupportV2() {
            @Override
            protected GetShareParam makeGetShareParam() {
                GetShareParam getShareParam = new GetShareParam();
                getShareParam.scene = 9;
                return getShareParam;
            }

            @Override
            protected IShareView makeSharePosterView(Context context, GetShareInfo getShareInfo) {
                ShareHotSaleTodayPosterView posterView = new ShareHotSaleTodayPosterView(context);
                posterView.setData(getShareInfo.miniCodeImage);
                return posterView;
            }

            @Override
            protected IShareView makeShareCardView(Context context) {
                return new ShareHotSaleTodayCardView(context);
            }

            @Override
            public boolean isEnableShareLink() {
                return false;
            }

            @Override
            protected String makeMiniTitle() {
                return "今日特卖，发现好货";
            }

            @Override
            protected IShareObject makeV1ShareParams(Context context) {
                return null;
            }
        }.share(activity);
    }

    public void setDefaultGoodsId(String defaultGoodsId) {
        this.defaultGoodsId = defaultGoodsId;
    }

    /**
     * The given list becomes the field itself, so loadData's later clear and refill also change
     * that caller's list.
     */
    public void setDefaultGoodsListIds(List<String> idList) {
        defaultGoodsListIds = idList;
        notifyPropertyChanged(45);
    }

    @Bindable
    public List<String> getDefaultGoodsListIds() {
        return defaultGoodsListIds;
    }

    /**
     * Declared after its accessors, but field initialisers run at construction, so it starts as an
     * empty list.
     */
    private List<String> defaultGoodsListIds = new ArrayList<>();


}
