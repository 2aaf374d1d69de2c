/*
 * Backs a ranking screen through data binding: loadData fetches the first page of goods and the
 * base ranking info for one ranking id, and loadMoreData fetches related rankings. Setters store
 * each result and notify bound views. Click handlers use the held activity to open goods detail,
 * another ranking or the ranking home. doShare builds poster and card share views from the base
 * ranking info and the current goods list. Both init flags are set on success and on failure, so
 * views can leave their loading state either way.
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
import com.synerel.sdk.statisticsv2.activeparam.ActiveRankingListGoodsParam;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.base.network.params.GetShareParam;
import com.jalsalia.vshhc.base.network.results.GetShareInfo;
import com.jalsalia.vshhc.base.share.IShareObject;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.databinding.ActivityRankingBinding;
import com.jalsalia.vshhc.sale.activity.RankingActivity;
import com.jalsalia.vshhc.sale.activity.RankingMainActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.manager.GoodsListManager;
import com.jalsalia.vshhc.sale.model.TopInfo;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.request.V2GoodsSource;
import com.jalsalia.vshhc.sale.model.request.V2ProductListParam;
import com.jalsalia.vshhc.sale.model.request.V2TopMoreParam;
import com.jalsalia.vshhc.sale.model.response.TopMoreResponse;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;
import com.jalsalia.vshhc.sale.share.ShareSupportV2;
import com.jalsalia.vshhc.sale.share.view.IShareView;
import com.jalsalia.vshhc.sale.share.view.ShareGoodsRankingCardView;
import com.jalsalia.vshhc.sale.share.view.ShareGoodsRankingPosterView;

import java.util.ArrayList;
import java.util.List;

public class RankingViewModel extends BaseObservable {
    /**
     * Registers itself as the binding's view model so the layout reads the bindable getters below;
     * the activity is kept for progress, tips, navigation and sharing.
     */
    public RankingViewModel(RankingActivity activity, ActivityRankingBinding binding) {
        this.activity = activity;
        binding.setViewModel(this);
    }

    //region Binding Property

    /**
     * 基底榜单是否请求完成
     */
    private boolean baseHasInit;
    /**
     * 商品列表
     */
    private List<V2Goods> goodsList = new ArrayList<>();
    /**
     * 基底榜单信息
     */
    private TopInfo baseTopInfo;

    /**
     * 更多榜单
     */
    private List<TopInfo> moreTopInfo = new ArrayList<>();

    /**
     * 是否完成加载
     */
    private boolean moreHasInit;
    //endregion


    //=================== Property ===================


    @Bindable
    public boolean isBaseHasInit() {
        return baseHasInit;
    }

    /**
     * Each setter stores the value and fires a property change so bound views re-read the matching
     * getter; passing the same reference still notifies.
     */
    public void setBaseHasInit(boolean baseHasInit) {
        this.baseHasInit = baseHasInit;
        notifyPropertyChanged(13);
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
    public TopInfo getBaseTopInfo() {
        return baseTopInfo;
    }

    public void setBaseTopInfo(TopInfo baseTopInfo) {
        this.baseTopInfo = baseTopInfo;
        notifyPropertyChanged(14);
    }

    @Bindable
    public List<TopInfo> getMoreTopInfo() {
        return moreTopInfo;
    }

    public void setMoreTopInfo(List<TopInfo> moreTopInfo) {
        this.moreTopInfo = moreTopInfo;
        notifyPropertyChanged(92);
    }

    @Bindable
    public boolean isMoreHasInit() {
        return moreHasInit;
    }

    public void setMoreHasInit(boolean moreHasInit) {
        this.moreHasInit = moreHasInit;
        notifyPropertyChanged(91);
    }

    private RankingActivity activity;

    //=================== 初始化操作 ===================

    /**
     * 读取数据
     */
    public void loadData(String topId) {
        // Requests only page 1 with 20 items for the given ranking id, and no later page is
        // requested here. The progress indicator shown before the call is hidden in both
        // callbacks.
        V2ProductListParam productListParam = new V2ProductListParam(V2GoodsSource.UNKNOW, null);

        productListParam.topId = topId;
        productListParam.pageNum = 1;
        productListParam.pageSize = 20;
        FLowerSupport.showProgress(activity);
        GoodsListManager.requestProductListV2(productListParam, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                setBaseHasInit(true);
                FLowerSupport.hideProgress(activity);
                V2GoodsListResponse v2GoodsListResponse = (V2GoodsListResponse) response;
                // The list is cleared and refilled in place rather than replaced, so a response
                // with a null goodsList leaves it empty. Re-setting the same list afterwards is
                // what fires the binding notification.
                goodsList.clear();
                if (v2GoodsListResponse.goodsList != null) {
                    goodsList.addAll(v2GoodsListResponse.goodsList);
                }
                setGoodsList(getGoodsList());
                setBaseTopInfo(v2GoodsListResponse.baseTopInfo);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                // Failure still marks the base as initialised and shows the error message as a
                // tip; goods and base info keep their previous values.
                setBaseHasInit(true);
                FLowerSupport.hideProgress(activity);
                FLowerSupport.showTip(activity, error.getMessage());
            }
        });
    }

    /**
     * 加载更多榜单
     */
    public void loadMoreData(String topId) {
        // Unlike loadData, no progress indicator is shown for this request.
        V2TopMoreParam param = new V2TopMoreParam();

        param.topId = topId;
        GoodsListManager.requestMoreRanking(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                setMoreHasInit(true);
                TopMoreResponse topMoreResponse = (TopMoreResponse) response;
                // A missing or empty list returns after the flag is set, leaving moreTopInfo
                // unchanged.
                if (topMoreResponse.goodsTopList == null || topMoreResponse.goodsTopList.size() == 0) {
                    return;
                }

                int size = topMoreResponse.goodsTopList.size();
                // 防止出现异常，整除之后的为最有效的
                int newSize = size - size % 3;
                setMoreTopInfo(topMoreResponse.goodsTopList.subList(0, newSize));
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                setMoreHasInit(true);
            }
        });
    }

    //=================== 点击事件 ===================

    public void onItemClick(V2Goods goods, int index) {
        // Opens goods detail for the tapped item and reports its position one-based, so index 0 is
        // sent as "1".
        V2GoodsDetailExtra extra = new V2GoodsDetailExtra();

        extra.goodsId = goods.goodsId;

        V2GoodsDetailActivity.startMe(activity, extra);

        StatisticsV2.getInstance().uploadCpEventV2(activity,
                CpEventV2.rankingList_goods, new ActiveRankingListGoodsParam("" + (index + 1)));
    }

    public void onItemClickMore(TopInfo topInfo) {
        // A null ranking or one with an empty id is ignored; otherwise another ranking screen
        // opens for that id.
        if (topInfo != null && !TextUtils.isEmpty(topInfo.topId)) {
            RankingActivity.startMe(activity, topInfo.topId);
        }
    }

    public void onClickMore() {
        RankingMainActivity.startMe(activity);
    }

    public void finish() {
        if (activity != null) {
            activity.finish();
        }
    }

    //=================== 分享 ===================


    public void doShare() {
        // Returning early when base info is null lets the overrides below dereference baseTopInfo
        // without further checks.
        if (baseTopInfo == null) {
            return;
        }
        // The anonymous share support supplies a request with scene 5, the ranking id and a fixed
        // title. It also builds a poster and a card from the goods list and a mini-program title
        // from the ranking name, and it disables share links.
        new ShareSupportV2() {

            @Override
            protected GetShareParam makeGetShareParam() {
                GetShareParam param = new GetShareParam();
                param.scene = 5;

                param.topId = baseTopInfo.topId;
                param.title = "排行榜";
                return param;
            }

            @Override
            protected IShareView makeSharePosterView(Context context, GetShareInfo getShareInfo) {
                ShareGoodsRankingPosterView posterView = new ShareGoodsRankingPosterView(context);
                // goodsList is read when the poster is built, so the poster shows whatever
                // loadData last filled in.
                posterView.setData(baseTopInfo.topName, goodsList, getShareInfo.miniCodeImage);
                return posterView;
            }

            @Override
            protected IShareView makeShareCardView(Context context) {
                ShareGoodsRankingCardView cardView = new ShareGoodsRankingCardView(context);
                cardView.setData(goodsList);
                return cardView;
            }

            @Override
            protected IShareObject makeV1ShareParams(Context context) {
                return null;
            }

            @Override
            protected String makeMiniTitle() {
                return String.format("今日%s，很适合你哦！", baseTopInfo.topName);
            }

            @Override
            public boolean isEnableShareLink() {
                return false;
            }
        }.share(activity);

    }
}
