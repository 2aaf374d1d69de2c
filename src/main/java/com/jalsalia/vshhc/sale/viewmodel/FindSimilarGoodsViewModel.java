/*
 * Drives a find-similar results page: loadData fetches the detail of the source goods and keeps
 * the entry whose id matches, and loadListData fetches the recommended similar goods for the
 * selected tab. Tab 1 narrows the request to the source goods' brand store when it is known; any
 * other tab is unfiltered. Each loadListData builds a fresh RecommendGoodsManagerV2 that loadMore
 * then reuses, so loadMore depends on loadListData having run first. Results go straight into the
 * activity's recyclerView, and the bindable fields drive the tab, empty and init states.
 */
package com.jalsalia.vshhc.sale.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveFindSimilarResultTabParam;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.sale.activity.FindSimilarGoodsActivity;
import com.jalsalia.vshhc.sale.manager.GoodsDetailManager;
import com.jalsalia.vshhc.sale.manager.RecommendGoodsManagerV2;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.model.request.V2GoodsDetailParam;
import com.jalsalia.vshhc.sale.model.request.V2RecommendGoodsListParam;
import com.jalsalia.vshhc.sale.model.response.SortGoodsDataList;
import com.jalsalia.vshhc.sale.model.response.V2GoodsDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class FindSimilarGoodsViewModel extends BaseObservable {

    private int selectPosition;

    private boolean init;
    private String paramGoodsId;

    /**
     * Not reset at the start of loadData, so a goods set by an earlier call stays when the new
     * response has no match.
     */
    private V2GoodsDetail goods;
    private boolean showEmpty;


    RecommendGoodsManagerV2 recommendGoodsManagerV2;

    FindSimilarGoodsActivity activity;

    public FindSimilarGoodsViewModel(FindSimilarGoodsActivity activity) {
        this.activity = activity;
    }

    public void loadData(final String goodsId) {
        setParamGoodsId(goodsId);
        activity.showLoading();
        V2GoodsDetailParam goodsDetailParam = new V2GoodsDetailParam();
        goodsDetailParam.goodsId = goodsId;
        // The success path casts without checking the type, and compares ids with goodsId.equals,
        // so goodsId must not be null.
        GoodsDetailManager.requestGoodsDetailV2(goodsDetailParam, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                activity.stopLoading();
                V2GoodsDetailResponse response = (V2GoodsDetailResponse) o;
                if (response.goodsList != null && response.goodsList.size() > 0) {
                    for (V2GoodsDetail g : response.goodsList) {
                        if (goodsId.equals(g.baseInfo.goodsId)) {
                            setGoods(g);
                            break;
                        }
                    }
                    // Falls back to the first entry only when no match was found and no goods was
                    // already set.
                    if (goods == null) {
                        setGoods(response.goodsList.get(0));
                    }
                }
                // Set even when the response had no goods, but not on failure.
                FindSimilarGoodsViewModel.this.setInit(true);
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                super.onFailed(vipAPIStatus);
                activity.stopLoading();
                FLowerSupport.showTip(activity, vipAPIStatus.getMessage());
            }
        });
    }

    @Bindable
    public String getParamGoodsId() {
        return paramGoodsId;
    }

    public void setParamGoodsId(String paramGoodsId) {
        this.paramGoodsId = paramGoodsId;
        notifyPropertyChanged(97);
    }

    @Bindable
    public boolean isInit() {
        return init;
    }

    public void setInit(boolean init) {
        this.init = init;
        notifyPropertyChanged(75);
    }

    @Bindable
    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyPropertyChanged(129);
    }

    @Bindable
    public V2GoodsDetail getGoods() {
        return goods;
    }

    public void setGoods(V2GoodsDetail goods) {
        this.goods = goods;
        notifyPropertyChanged(55);
    }

    public void loadListData(int tabPosition, boolean showLoading) {
        setSelectPosition(tabPosition);
        setShowEmpty(false);
        // The exposure post and position reset run before the list is emptied, so state from the
        // previous tab is flushed rather than carried into the new one.
        activity.recyclerView.clearFocusShieldView();
        activity.recyclerView.getListGoodsExposure().post(activity);
        activity.recyclerView.resetLastExposePostion();
        activity.recyclerView.refreshList(new ArrayList<V2Goods>());
        // A new manager on each call drops any paging state left from the previous tab.
        recommendGoodsManagerV2 = new RecommendGoodsManagerV2(V2RecommendGoodsListParam.Scence.FIND_SIMILAR_GOODS);
        // Like the other channel lists on the recommendation API (hot sale, boom goods): its scene has no A/B test.
        recommendGoodsManagerV2.setIgnoreSwitch(true);
        RecommendGoodsManagerV2.Callback callback = new RecommendGoodsManagerV2.Callback() {
            @Override
            public void onSuccess(List<SortGoodsDataList> goodsList, boolean canLoadMore) {
                // stopLoading runs even when showLoading was false and no loading view was opened.
                activity.stopLoading();
                activity.recyclerView.setLoadMoreState(false);
                List<V2Goods> temp = new ArrayList<>();
                for (SortGoodsDataList s : goodsList) {
                    if (s.goods != null) {
                        temp.add(s.goods);
                    }
                }
                activity.recyclerView.refreshList(temp);
                activity.recyclerView.setLoadMoreComplete(!canLoadMore);
                activity.recyclerView.setLoadMoreState(false);
                // The empty state follows the filtered list, so a page whose entries all lack
                // goods also counts as empty.
                FindSimilarGoodsViewModel.this.setShowEmpty(temp.isEmpty());
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                activity.stopLoading();
                activity.recyclerView.setLoadMoreState(false);
                FindSimilarGoodsViewModel.this.setShowEmpty(true);
            }
        };
        if (showLoading) {
            activity.showLoading();
        }
        V2RecommendGoodsListParam param = new V2RecommendGoodsListParam();
        // The source goods id is sent as both goodsIdList and filterGoodsIds.
        param.goodsIdList = paramGoodsId;
        // For example, tab 1 on a goods with brand store info sends that store's brandStoreSn,
        // while tab 0 sends no brand filter.
        if (tabPosition == 1) {
            if (goods != null && goods.brandStoreInfo != null) {
                param.filterByBrandSn = goods.brandStoreInfo.brandStoreSn;
            }
        }
        param.filterGoodsIds = paramGoodsId;
        param.modelType = 6;
        param.scence = V2RecommendGoodsListParam.Scence.FIND_SIMILAR_GOODS.value;
        recommendGoodsManagerV2.loadRecommendData(callback, param);
    }

    public void loadMore() {
        activity.recyclerView.getListGoodsExposure().post(activity);
        // Uses the manager created by the last loadListData, so later pages follow the current
        // tab's parameters.
        recommendGoodsManagerV2.loadRecommendGoodsList(new RecommendGoodsManagerV2.Callback() {
            @Override
            public void onSuccess(List<SortGoodsDataList> goodsList, boolean canLoadMore) {
                activity.recyclerView.setLoadMoreState(false);
                List<V2Goods> temp = new ArrayList<>();
                for (SortGoodsDataList s : goodsList) {
                    if (s.goods != null) {
                        temp.add(s.goods);
                    }
                }
                // Appends to the rows already shown instead of replacing them as loadListData
                // does.
                activity.recyclerView.appendList(temp);
                activity.recyclerView.setLoadMoreComplete(!canLoadMore);
            }

            @Override
            public void onFailed(VipAPIStatus vipAPIStatus) {
                // Only the load-more state is reset, and the list and empty flag stay as they
                // were.
                activity.recyclerView.setLoadMoreState(false);
            }
        });
    }

    public void onClickTab(int selectPosition) {
        ActiveFindSimilarResultTabParam activeFindSimilarResultTabParam = new ActiveFindSimilarResultTabParam();
        // Any position other than 0 is reported as tab type "1", so position 2 would also send
        // "1".
        if(selectPosition == 0){
            activeFindSimilarResultTabParam.tab_type = "0";
        }else{
            activeFindSimilarResultTabParam.tab_type = "1";
        }
        StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.find_similar_results_tab, activeFindSimilarResultTabParam);
        // Tab clicks always show the loading view while the new tab's list is fetched.
        loadListData(selectPosition,true);
    }

    @Bindable
    public boolean isShowEmpty() {
        return showEmpty;
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
        // Set by both loadListData callbacks and cleared at the start of each tab load.
        notifyPropertyChanged(142);
    }
}
