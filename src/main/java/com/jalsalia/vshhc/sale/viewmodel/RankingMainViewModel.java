/*
 * Drives the ranking main screen. loadData fetches the ranking tabs and automatically loads goods
 * for the first one. initData and loadMore fetch pages of goods for a tab through
 * RankingGoodsDataManager, whose showEnd field decides after each page whether load-more stays on
 * and whether the end footer shows. Those two settings are pushed straight to activity.listView
 * rather than through binding, while the remaining fields notify the bound layout. currentTopId
 * records the selected tab, so onTabClick ignores reselecting it and onGoodsRetry reloads it.
 * Callbacks return early if the activity is null or finishing, and the first three goods of the
 * first tab are kept for sharing.
 */
package com.jalsalia.vshhc.sale.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.synerel.sdk.api.NewApiParam;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.base.network.params.GetShareParam;
import com.jalsalia.vshhc.base.network.results.GetShareInfo;
import com.jalsalia.vshhc.base.share.IShareObject;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.sale.activity.RankingMainActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.manager.GoodsListManager;
import com.jalsalia.vshhc.sale.manager.RankingGoodsDataManager;
import com.jalsalia.vshhc.sale.model.TopInfo;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.response.TopOneListResponse;
import com.jalsalia.vshhc.sale.share.ShareSupportV2;
import com.jalsalia.vshhc.sale.share.view.IShareView;
import com.jalsalia.vshhc.sale.share.view.ShareGoodsRankingHomeCardView;
import com.jalsalia.vshhc.sale.share.view.ShareGoodsRankingHomePosterView;

import java.util.ArrayList;
import java.util.List;

public class RankingMainViewModel extends BaseObservable {
    private RankingMainActivity activity;
    private List<TopInfo> tabList = new ArrayList<>();
    private List<V2Goods> goodsList = new ArrayList<>();
    private String currentTopId; // 当前点击tab的topId
    private boolean isInit; // 是否已经请求过数据
    private boolean showEnd; // 显示加载末尾数据
    /**
     * Set true only when the tab request fails or returns no tabs.
     */
    private boolean topOneHasInit = false;
    /**
     * Supplied by the screen; run when a tab's goods request fails or returns nothing.
     */
    private Runnable onGoodsListError; // 商品列表请求失败回调
    /**
     * Holds paging state for the tab last passed to initData; loadMore continues from it.
     */
    private RankingGoodsDataManager dataManager = new RankingGoodsDataManager();

    public RankingMainViewModel(RankingMainActivity activity) {
        this.activity = activity;
    }

    @Bindable
    public List<TopInfo> getTabList() {
        return tabList;
    }

    public void setTabList(List<TopInfo> tabList) {
        this.tabList = tabList;
        notifyPropertyChanged(156);
    }

    @Bindable
    public List<V2Goods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<V2Goods> goodsList) {
        this.goodsList = goodsList;
        notifyPropertyChanged(59);
    }

    @Bindable
    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean inited) {
        this.isInit = inited;
        notifyPropertyChanged(75);
    }

    /**
     * Calling loadMoreComplete on every call also ends any load-more indicator that is still
     * running, so both settings change together.
     */
    public void setLoadMoreEnable(boolean isLoadEnable) {
        activity.listView.setLoadingMoreEnabled(isLoadEnable);
        activity.listView.loadMoreComplete();
    }

    /**
     * Stored and pushed directly to the list view's end footer.
     */
    public void setShowEnd(boolean showEnd) {
        this.showEnd = showEnd;
        activity.listView.setShowEnd(showEnd);
    }

    @Bindable
    public boolean isTopOneHasInit() {
        return topOneHasInit;
    }

    public void setTopOneHasInit(boolean topOneHasInit) {
        this.topOneHasInit = topOneHasInit;
        notifyPropertyChanged(159);
    }

    public void setOnGoodsListError(Runnable onGoodsListError) {
        this.onGoodsListError = onGoodsListError;
    }

    /**
     * Returns silently without an activity or without a tab topId; isFirstTab decides whether
     * goods may seed the share list.
     */
    public void initData(TopInfo tab, boolean isFirstTab) {
        if (activity == null){
            return;
        }
        if (tab == null || TextUtils.isEmpty(tab.topId)) {
            return;
        }
        // Clears the previous tab's goods and notifies right away, so stale items disappear while
        // the new tab loads.
        goodsList.clear();
        setGoodsList(getGoodsList());
        setLoadMoreEnable(true);
        setShowEnd(false);
        // Set before the request so that a quick second click on the same tab is ignored by
        // onTabClick.
        currentTopId = tab.topId;
        FLowerSupport.showProgress(activity);
        dataManager.initData(tab.topId, tab.topType, new RankingGoodsDataManager.OnDataCallback() {
            @Override
            public void onSuccess(List<V2Goods> goods) {
                // The callback can arrive after the screen has closed, so nothing is touched then.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                FLowerSupport.hideProgress(activity);
                if (goods != null && !goods.isEmpty()) {
                    RankingMainViewModel.this.goodsList.addAll(goods);
                    setGoodsList(getGoodsList());

                    // Example: when showEnd is true, load-more is switched off and the end footer
                    // is shown.
                    setLoadMoreEnable(!dataManager.showEnd);
                    setShowEnd(dataManager.showEnd);

                    // The share list is filled only once, from the first tab's first non-empty
                    // load. Example: with 2 goods the loop adds 2 and breaks at i = 2.
                    if (isFirstTab && shareGoodsList.isEmpty()) {
                        for (int i = 0; i < 3; i++) {
                            if (i >= goods.size()) {
                                break;
                            }
                            shareGoodsList.add(goods.get(i));
                        }
                        setAllowShare(shareGoodsList.size() >= 0);
                    }

                } else {
                    setLoadMoreEnable(false);
                    if (onGoodsListError != null) {
                        onGoodsListError.run();
                    }
                }
                // Marked initialised in both branches so the layout leaves its loading state.
                setInit(true);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                FLowerSupport.hideProgress(activity);
                // On failure the goods list stays cleared from before the request.
                setInit(true);
                setLoadMoreEnable(false);
                if (onGoodsListError != null) {
                    onGoodsListError.run();
                }
            }
        });
    }

    /**
     * 加载榜单tab
     */
    public void loadData() {
        if (activity == null) {
            return;
        }
        // Resets all screen state before requesting; with currentTopId null, any tab will be
        // loaded afterwards.
        tabList.clear();
        goodsList.clear();
        setGoodsList(getGoodsList());
        currentTopId = null;
        setLoadMoreEnable(true);
        setInit(false);
        setShowEnd(false);
        FLowerSupport.showProgress(activity);
        GoodsListManager.requestTopOneList(new NewApiParam(), new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                FLowerSupport.hideProgress(activity);
                List<TopInfo> data;
                // A null response yields null data and takes the same path as an empty tab list.
                TopOneListResponse result = response != null ? (TopOneListResponse)response : null;
                data = result != null ? result.goodsTopList : null;
                if (data != null && !data.isEmpty()) {
                    setTabList(data);
                    // The first tab is loaded with isFirstTab true, which lets it fill the share
                    // list.
                    initData(data.get(0), true);
                } else {
                    setInit(true);
                    setLoadMoreEnable(false);
                    setTopOneHasInit(true);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                setInit(true);
                setLoadMoreEnable(false);
                FLowerSupport.hideProgress(activity);
                setTopOneHasInit(true);
            }
        });
    }

    /**
     * Continues from the data manager's current tab; it does not check currentTopId.
     */
    public void loadMore() {
        if (activity == null) {
            return;
        }
        dataManager.loadMore(new RankingGoodsDataManager.OnDataCallback() {
            @Override
            public void onSuccess(List<V2Goods> goods) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // New goods are appended to the existing list, then the end state is applied from
                // the manager.
                RankingMainViewModel.this.goodsList.addAll(goods);
                setGoodsList(getGoodsList());

                setLoadMoreEnable(!dataManager.showEnd);
                setShowEnd(dataManager.showEnd);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // Falls back to fixed text when there is no error; load-more stays enabled, so
                // scrolling again retries.
                FLowerSupport.showTip(activity, error != null? error.getMessage() : "加载失败");
                activity.listView.loadMoreComplete();
            }
        });
    }

    /**
     * Ignores a tab without an id and the tab already selected; position 0 counts as the first
     * tab.
     */
    public void onTabClick(TopInfo tab, int position) {
        if (tab == null || TextUtils.isEmpty(tab.topId)) {
            return;
        }
        if (tab.topId.equals(currentTopId)) {
            return;
        }
        initData(tab, position == 0);
    }

    /**
     * Opens the detail page for the goods id.
     */
    public void onItemClick(V2Goods model, int position) {
        V2GoodsDetailExtra extra = new V2GoodsDetailExtra();
        extra.goodsId = model.goodsId;
        V2GoodsDetailActivity.startMe(activity, extra);
    }

    /**
     * Bound flag that reports whether sharing is available.
     */
    private boolean isAllowShare;
    // 分享列表
    private List<V2Goods> shareGoodsList = new ArrayList<>();
    public void doShare() {
        ShareSupportV2 shareSupport = new ShareSupportV2(){

            @Override
            public boolean isEnableShareLink() {
                return false;
            }

            @Override
            protected String makeMiniTitle() {
                return "热卖商品，实时热销榜，跟着买不出错";
            }

            @Override
            protected IShareObject makeV1ShareParams(Context context) {
                return null;
            }

            @Override
            protected GetShareParam makeGetShareParam() {
                GetShareParam param = new GetShareParam();
                param.scene = 7;
                // Uses the first tab's topId, matching shareGoodsList, which is taken from the
                // first tab; it is left unset when there are no tabs.
                if (tabList != null && tabList.size() > 0) {
                    param.topId = tabList.get(0).topId;
                }
                param.title = "排行榜";
                return param;
            }

            @Override
            protected IShareView makeSharePosterView(Context context, GetShareInfo shareInfo) {
                ShareGoodsRankingHomePosterView view = new ShareGoodsRankingHomePosterView(context);
                // Poster and card both use the saved first-tab goods rather than the goods
                // currently shown.
                view.setData(shareGoodsList, shareInfo.miniCodeImage);
                return view;
            }

            @Override
            protected IShareView makeShareCardView(Context context) {
                ShareGoodsRankingHomeCardView view = new ShareGoodsRankingHomeCardView(context);
                view.setData(shareGoodsList);
                return view;
            }
        };
        shareSupport.share(activity);
    }

    @Bindable
    public boolean isAllowShare() {
        return isAllowShare;
    }

    public void setAllowShare(boolean allowShare) {
        isAllowShare = allowShare;
        notifyPropertyChanged(8);
    }

    public void finish() {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Retries from scratch, starting with the tab list.
     */
    public void onClickRetry() {
        loadData();
    }

    /**
     * Example: if currentTopId matches the second tab, that tab reloads with isFirstTab false. If
     * nothing matches, for instance after loadData reset the id to null, the first tab reloads
     * with true.
     */
    public void onGoodsRetry() {
        if (activity == null) {
            return;
        }
        if (tabList == null || tabList.isEmpty()) {
            return;
        }
        TopInfo retryTab = null;
        for (TopInfo tab : tabList) {
            if (tab.topId != null && tab.topId.equals(currentTopId)) {
                retryTab = tab;
                break;
            }
        }
        if (retryTab == null) {
            retryTab = tabList.get(0);
        }
        // isFirstTab is derived by comparing topId with the first tab's id rather than from a
        // position.
        initData(retryTab, retryTab.topId.equals(tabList.get(0).topId));
    }
}
