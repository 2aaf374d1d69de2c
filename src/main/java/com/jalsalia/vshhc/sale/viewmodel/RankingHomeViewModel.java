/*
 * Backs the ranking home screen through data binding by loading two lists in parallel. loadData
 * fetches the first 20 goods of the overall ranking. loadRecommendData and loadMoreRecommend page
 * through the recommendation ranking ten items at a time. Each request callback updates a field
 * through a setter that calls notifyPropertyChanged so the bound layout refreshes. The shared
 * progress indicator is hidden only once both lists have completed at least once, whether they
 * succeeded or failed, which is tracked by homeHasInit and recommendHasInit. Item clicks open
 * goods details or a sub-ranking page, and doShare builds share views from the loaded goodsList
 * and baseTopInfo.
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
import com.synerel.sdk.statisticsv2.activeparam.ActiveRankingTotalListParam;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.base.network.params.GetShareParam;
import com.jalsalia.vshhc.base.network.results.GetShareInfo;
import com.jalsalia.vshhc.base.share.IShareObject;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.databinding.ActivityRankingHomeBinding;
import com.jalsalia.vshhc.sale.activity.RankingActivity;
import com.jalsalia.vshhc.sale.activity.RankingHomeActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.manager.GoodsListManager;
import com.jalsalia.vshhc.sale.model.TopInfo;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.request.V2TopRecommendParam;
import com.jalsalia.vshhc.sale.model.response.TopMoreResponse;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;
import com.jalsalia.vshhc.sale.share.ShareSupportV2;
import com.jalsalia.vshhc.sale.share.view.IShareView;
import com.jalsalia.vshhc.sale.share.view.ShareGoodsRankingHomeCardView;
import com.jalsalia.vshhc.sale.share.view.ShareGoodsRankingHomePosterView;
import com.jalsalia.vshhc.sale.view.RankingHomeRecommendListView;

import java.util.ArrayList;
import java.util.List;

public class RankingHomeViewModel extends BaseObservable {
    private RankingHomeActivity activity;

    private List<V2Goods> goodsList = new ArrayList<>();
    private TopInfo baseTopInfo;
    private boolean homeHasInit; // 总榜是否加载过数据
    private boolean recommendHasInit; // 今日推荐是否加载过数据
    /**
     * Holds recommendation items plus, once paging ends, a trailing EndDataWrapper marker, so its
     * size can exceed the number of items the server returned.
     */
    private List<QuickItemModel.ItemModel> recommendTopInfo = new ArrayList<>();
    /**
     * Last recommendation page loaded; reset to 1 by the first load and advanced only after a
     * successful load-more.
     */
    private int recommendPage = 1;
    /**
     * A page or list shorter than this is taken as the end of the recommendation data.
     */
    private int PAGE_SIZE = 10;
    /**
     * Bound flag for the recommendation list; it is cleared once the end is reached and nothing in
     * this class sets it back to true.
     */
    private boolean loadMoreEnable = true;

    public RankingHomeViewModel(RankingHomeActivity activity, ActivityRankingHomeBinding binding) {
        this.activity = activity;

        // Registering here, before any request starts, makes sure notifications from later
        // callbacks reach the layout.
        binding.setViewModel(this);
    }

    @Bindable
    public boolean isHomeHasInit() {
        return homeHasInit;
    }

    /**
     * Besides notifying the binding, this flag is read by hideLoading to decide when both lists
     * are done.
     */
    public void setHomeHasInit(boolean homeHasInit) {
        this.homeHasInit = homeHasInit;
        notifyPropertyChanged(67);
    }

    public void loadData(String topId) {
        // A null or empty topId falls back to a fixed default id.
        topId = TextUtils.isEmpty(topId) ? "topId_0_0" : topId;
        V2ProductListParam param = new V2ProductListParam(V2GoodsSource.UNKNOW, null);
        param.topId = topId;
        param.pageNum = 1;
        // Only page 1 is requested for this list; there is no paging for the overall ranking.
        param.pageSize = 20;

        GoodsListManager.requestProductListV2(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // Marked on both success and failure so that hideLoading can pass its check once
                // the recommendation list is also done.
                setHomeHasInit(true);

                V2GoodsListResponse result = (V2GoodsListResponse)response;
                // The same list instance is cleared and refilled, so calling loadData again
                // replaces the goods rather than appending; a null goodsList from the server
                // leaves it empty.
                goodsList.clear();
                if (result.goodsList != null) {
                    goodsList.addAll(result.goodsList);
                }
                // Passes the same instance back only to fire the change notification.
                setGoodsList(getGoodsList());

                setBaseTopInfo(result.baseTopInfo);

                hideLoading();
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                setHomeHasInit(true);
                hideLoading();
                FLowerSupport.showTip(activity, error.getMessage());
            }
        });
    }

    private void hideLoading() {
        // Example: if the overall list finishes first, homeHasInit is true but recommendHasInit is
        // false, so nothing happens; the later recommendation callback hides the progress.
        if (homeHasInit && recommendHasInit) {
            FLowerSupport.hideProgress(activity);
        }
    }

    /**
     * Opens the detail page for the goodsId and logs a statistics event with the goods id and
     * name.
     */
    public void onItemClick(V2Goods model) {
        V2GoodsDetailExtra extra = new V2GoodsDetailExtra();
        extra.goodsId = model.goodsId;
        V2GoodsDetailActivity.startMe(activity, extra);
        StatisticsV2.getInstance().uploadCpEventV2(activity, CpEventV2.rankingList_total_goods, new ActiveRankingTotalListParam(model.goodsId, model.goodsName));
    }

    /**
     * 加载今日推荐内容
     */
    public void loadRecommendData() {
        V2TopRecommendParam api = new V2TopRecommendParam();
        api.pageNum = 1;
        api.pageSize = 10;

        GoodsListManager.requestRecommendRanking(api, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // Reset to 1 so the next loadMoreRecommend asks for page 2.
                recommendPage = 1;
                setRecommendHasInit(true);
                TopMoreResponse result = (TopMoreResponse)response;
                if (result != null && result.goodsTopList != null) {
                    // Appends to whatever the list already holds.
                    recommendTopInfo.addAll(result.goodsTopList);
                }
                // Checks the size of the whole list, not of this page. Example: 7 items leaves
                // size 7, which is below 10, so load-more is disabled and a marker is added,
                // giving 8 entries. With 0 items, load-more is disabled but no marker is added, so
                // the list stays empty.
                if (getRecommendTopInfo().size() < PAGE_SIZE) {
                    setLoadMoreEnable(false);
                    if (getRecommendTopInfo().size() != 0) {
                        recommendTopInfo.add(new RankingHomeRecommendListView.EndDataWrapper());
                    }
                }
                setRecommendTopInfo(getRecommendTopInfo());
                hideLoading();
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                // A failure still marks the list as done so the progress can hide, and it leaves
                // the list and load-more flag untouched.
                setRecommendHasInit(true);
                hideLoading();
            }
        });
    }

    public void loadMoreRecommend() {
        V2TopRecommendParam api = new V2TopRecommendParam();
        // Requests the page after the last successful one; because recommendPage advances only in
        // onSuccess, a failed request asks for the same page again next time.
        api.pageNum = recommendPage + 1;
        api.pageSize = 10;
        GoodsListManager.requestRecommendRanking(api, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                recommendPage++;
                TopMoreResponse result = (TopMoreResponse)response;
                if (result != null && result.goodsTopList != null) {
                    recommendTopInfo.addAll(result.goodsTopList);
                    // Unlike the first load, this compares the returned page size. Example: 10
                    // items keeps load-more enabled, while 4 items disables it and appends the end
                    // marker after those 4.
                    if (result.goodsTopList.size() < PAGE_SIZE) {
                        setLoadMoreEnable(false);
                        recommendTopInfo.add(new RankingHomeRecommendListView.EndDataWrapper());
                    }
                } else {
                    setLoadMoreEnable(false);
                    recommendTopInfo.add(new RankingHomeRecommendListView.EndDataWrapper());
                }
                setRecommendTopInfo(getRecommendTopInfo());
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                // A failure leaves the page number, the flag and the list unchanged, so the user
                // can trigger load-more again.
                super.onFailed(error);
            }
        });
    }

    /**
     * A null info is ignored; otherwise the ranking page for its topId is opened.
     */
    public void onSubItemClick(TopInfo info) {
        if (info != null) {
            RankingActivity.startMe(activity, info.topId);
        }
    }

    public void finish() {
        if (activity != null) {
            activity.finish();
        }
    }

    public void doShare() {
        // An anonymous ShareSupportV2 supplies the title, request parameters and views; link
        // sharing is off and the v1 share parameters are null.
        ShareSupportV2 shareSupport = new ShareSupportV2(){

            @Override
            public boolean isEnableShareLink() {
                return false;
            }

            @Override
            protected String makeMiniTitle() {
                return "花海排行榜，看看热门的TOP20";
            }

            @Override
            protected IShareObject makeV1ShareParams(Context context) {
                return null;
            }

            @Override
            protected GetShareParam makeGetShareParam() {
                GetShareParam param = new GetShareParam();
                // Fixed scene value 7; topId comes from the baseTopInfo delivered by loadData and
                // is left unset if none has arrived yet.
                param.scene = 7;
                if (baseTopInfo != null) {
                    param.topId = baseTopInfo.topId;
                }
                param.title = "排行榜";
                return param;
            }

            @Override
            protected IShareView makeSharePosterView(Context context, GetShareInfo shareInfo) {
                ShareGoodsRankingHomePosterView view = new ShareGoodsRankingHomePosterView(context);
                // Uses goodsList as it is when the view is built, together with the mini-program
                // code image from the share info.
                view.setData(goodsList, shareInfo.miniCodeImage);
                return view;
            }

            @Override
            protected IShareView makeShareCardView(Context context) {
                ShareGoodsRankingHomeCardView view = new ShareGoodsRankingHomeCardView(context);
                view.setData(goodsList);
                return view;
            }
        };
        shareSupport.share(activity);
    }

    public void setGoodsList(List<V2Goods> data) {
        // Replaces the reference and notifies; callers in this class pass back the same instance.
        this.goodsList = data;
        notifyPropertyChanged(59);
    }

    @Bindable
    public List<V2Goods> getGoodsList() {
        return goodsList;
    }

    @Bindable
    public TopInfo getBaseTopInfo() {
        return baseTopInfo;
    }

    public void setBaseTopInfo(TopInfo baseTopInfo) {
        this.baseTopInfo = baseTopInfo;
        notifyPropertyChanged(14);
    }

    @Bindable
    public boolean isRecommendHasInit() {
        return recommendHasInit;
    }

    public void setRecommendHasInit(boolean recommendHasInit) {
        this.recommendHasInit = recommendHasInit;
        notifyPropertyChanged(112);
    }

    @Bindable
    public List<QuickItemModel.ItemModel> getRecommendTopInfo() {
        return recommendTopInfo;
    }

    public void setRecommendTopInfo(List<QuickItemModel.ItemModel> recommendTopInfo) {
        this.recommendTopInfo = recommendTopInfo;
        notifyPropertyChanged(114);
    }

    @Bindable
    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
        notifyPropertyChanged(84);
    }
}
