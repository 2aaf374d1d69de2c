/*
 * Holds the data-bound state of a goods detail screen: the colour variants, the chosen colour and
 * size, purchase quantity, commission figures, recommendation visibility, limit-sale tips and
 * find-similar flags. Each value is exposed through an @Bindable getter, and its setter fires
 * notifyPropertyChanged so bound views refresh. Choosing a colour or size triggers one chain of
 * updates: commission figures, a quantity reset when the choice really changed, find-similar
 * flags, and limit-sale tips, which then ask the activity to update its floating banner priority.
 * The activity and fragment must be set before click handlers run, because tips, scrolling,
 * dialogs and sharing go through them. Sharing wraps the selected colour in an anonymous
 * ShareSupportV2, then opens a commission dialog when the session has a puid and falls back to
 * plain sharing otherwise.
 */
package com.jalsalia.vshhc.sale.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.synerel.sdk.cart.ui.view.CartProgressCounterButton;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statisticsv2.activeparam.ActiveShareChannelParam;
import com.jalsalia.vshhc.BR;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.RecommendSettingManager;
import com.jalsalia.vshhc.base.network.params.GetShareParam;
import com.jalsalia.vshhc.base.network.results.GetShareInfo;
import com.jalsalia.vshhc.base.share.IShareObject;
import com.jalsalia.vshhc.base.share.WebObject;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.ABTestConfig;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.sale.activity.FindSimilarGoodsActivity;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.fragment.V2GoodsDetailContentFragment;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.model.response.AllowanceResponse;
import com.jalsalia.vshhc.sale.model.response.SortGoodsDataList;
import com.jalsalia.vshhc.sale.share.ShareSupportV2;
import com.jalsalia.vshhc.sale.share.view.IShareView;
import com.jalsalia.vshhc.sale.share.view.ShareGoodsDetailCardView;
import com.jalsalia.vshhc.sale.share.view.ShareGoodsDetailPosterView;
import com.jalsalia.vshhc.sale.view.CpsSDKShareDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 新商品详情页ViewModel
 */
public class V2GoodsDetailViewModel extends BaseObservable {
    // 活动页面
    private V2GoodsDetailActivity activity;
    // 正文内容
    private V2GoodsDetailContentFragment fragment;
    // 商品详情
    private List<V2GoodsDetail> goodDetails = new ArrayList<>();
    /**
     * Bound as allowShare; within this class only its getter and setter touch it.
     */
    private boolean isAllowShare;

    // 已选颜色/尺寸/数量
    private V2GoodsDetail.Size selectSize;
    /**
     * Each colour is a whole V2GoodsDetail, so the selected colour brings its own baseInfo, sizes,
     * reward and price summaries; it stays null until a colour is chosen.
     */
    private V2GoodsDetail selectColor;
    /**
     * The add and reduce handlers keep the quantity within the selected size's
     * buyMinNum..buyMaxNum, and resetBuynum puts it back whenever the colour or size changes.
     */
    private int buynum;

    // 佣金金额
    private String rewardMoney;
    // 佣金比例
    private String rewardRatio;
    /**
     * Only stored and returned here; onClickShare reads Session.getPuid() instead of this field.
     */
    private String puid;

    // 滚动偏移量
    private float scrollOffset;
    // 锚点
    private int anchorIndex;

    // 推荐相关数据
    // 是否加载推荐商品失败
    private boolean recommendLoadFailed;
    // 是否展示推荐商品
    private boolean canShowRecommend;
    // 推荐商品ID
    private String recommendGoodsId;
    // 推荐商品列表
    private List<SortGoodsDataList> recommendGoodsList = new ArrayList<>();

    /**
     * Stored and exposed to bindings only; no logic in this class reads it.
     */
    private AllowanceResponse allowanceInfo;

    // 详情页参数
    private String paramGoodsId;

    // 限购提示语
    private String limitSaleTips;
    /**
     * refreshLimitSale sets both tips together: from the selected size, otherwise from the
     * colour's extInfo, otherwise null.
     */
    private String limitSaleStockTips;

    // 商品相似
    private boolean showFindSimilar;
    /**
     * refreshShowFindSimilar sets it apart from showFindSimilar; the two flags follow different
     * stock rules.
     */
    private boolean clickFindSimilar;

    /**
     * Used for tips, share dialogs, string resources, banner updates and size selection, so it
     * must be set before any handler runs.
     */
    public void setActivity(V2GoodsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Used only to scroll to the size row when quantity is changed with no size selected.
     */
    public void setFragment(V2GoodsDetailContentFragment fragment) {
        this.fragment = fragment;
    }

    @Bindable
    public List<V2GoodsDetail> getGoodDetails() {
        return goodDetails;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through the
     * getter.
     */
    public void setGoodDetails(List<V2GoodsDetail> detailList) {
        this.goodDetails = detailList;
        notifyPropertyChanged(BR.goodDetails);
    }

    @Bindable
    public V2GoodsDetail.Size getSelectSize() {
        return selectSize;
    }

    /**
     * Two sizes count as the same only when both are non-null with equal non-null sizeIds; any
     * null side counts as a change. Example: reselecting size id A keeps buynum, while moving to
     * size B resets it to B's buyMinNum.
     */
    public void setSelectSize(V2GoodsDetail.Size size) {
        boolean sizeEqual = size != null && selectSize != null && size.sizeId != null
                && selectSize.sizeId != null && selectSize.sizeId.equals(size.sizeId);
        // The field is stored before the refresh calls because each of them reads selectSize.
        this.selectSize = size;
        notifyPropertyChanged(BR.selectSize);
        refreshRewardMoney();
        if (!sizeEqual) {
            resetBuynum();
        }
        refreshShowFindSimilar();
        refreshLimitSale();
    }

    @Bindable
    public V2GoodsDetail getSelectColor() {
        return selectColor;
    }

    /**
     * Works like setSelectSize, except that sameness is compared by baseInfo.goodsId and a changed
     * colour resets the quantity.
     */
    public void setSelectColor(V2GoodsDetail color) {
        boolean colorEqual = selectColor != null && color != null && selectColor.baseInfo != null && selectColor.baseInfo.goodsId != null
                && color.baseInfo != null && color.baseInfo.goodsId != null && color.baseInfo.goodsId.equals(selectColor.baseInfo.goodsId);
        this.selectColor = color;
        notifyPropertyChanged(BR.selectColor);
        refreshRewardMoney();
        if (!colorEqual) {
            resetBuynum();
        }
        refreshShowFindSimilar();
        refreshLimitSale();
    }

    /**
     * Size tips win over colour tips; a colour without extInfo clears both tips. The activity
     * guard lets selection run before setActivity.
     */
    private void refreshLimitSale() {
        if (selectSize != null) {
            setLimitSaleTips(selectSize.limitSaleTips);
            setLimitSaleStockTips(selectSize.limitSaleStockTips);
        } else if (selectColor != null && selectColor.extInfo != null) {
            setLimitSaleTips(selectColor.extInfo.limitSaleTips);
            setLimitSaleStockTips(selectColor.extInfo.limitSaleStockTips);
        } else {
            setLimitSaleTips(null);
            setLimitSaleStockTips(null);
        }
        if (activity != null) {
            activity.updateFloatBannerPriority();
        }
    }

    /**
     * A selected size supplies rewardInfo; otherwise the colour's rewardSummary supplies
     * expectedRewardMoney. With neither, both values become empty strings, which onClickShare
     * reads as a zero ratio.
     */
    private void refreshRewardMoney() {
        String money = "";
        String ratio = "";
        if (selectSize != null) {
            // 已选择
            money = selectSize.rewardInfo != null ? selectSize.rewardInfo.rewardMoney : "";
            ratio = selectSize.rewardInfo != null ? selectSize.rewardInfo.rewardRatio : "";
        } else if (selectColor != null) {
            // 未选择尺码，使用颜色默认尺码
            money = selectColor.rewardSummary != null ? selectColor.rewardSummary.expectedRewardMoney : "";
            ratio = selectColor.rewardSummary != null ? selectColor.rewardSummary.rewardRatio : "";
        }
        setRewardMoney(money);
        setRewardRatio(ratio);
    }

    @Bindable
    public String getRewardMoney() {
        return rewardMoney;
    }

    public void setRewardMoney(String rewardMoney) {
        this.rewardMoney = rewardMoney;
        notifyPropertyChanged(BR.rewardMoney);
    }

    @Bindable
    public String getRewardRatio() {
        return rewardRatio;
    }

    public void setRewardRatio(String rewardRatio) {
        this.rewardRatio = rewardRatio;
        notifyPropertyChanged(BR.rewardRatio);
    }

    @Bindable
    public boolean isAllowShare() {
        return isAllowShare;
    }

    public void setAllowShare(boolean allowShare) {
        isAllowShare = allowShare;
        notifyPropertyChanged(BR.allowShare);
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    /**
     * goodsId falls back to an empty string only for the non-commission path. The anonymous
     * overrides read mV2GoodDetail fields directly, so they expect a selected colour that has
     * baseInfo.
     */
    public void onClickShare() {
        final V2GoodsDetail mV2GoodDetail = getSelectColor();
        String goodsId = mV2GoodDetail != null && mV2GoodDetail.baseInfo != null ? mV2GoodDetail.baseInfo.goodsId : "";
        ShareSupportV2 mShareSupport = new ShareSupportV2() {
            @Override
            protected IShareObject makeV1ShareParams(Context context) {
                return V2GoodsDetailViewModel.this.makeShareParams();
            }

            @Override
            protected GetShareParam makeGetShareParam() {
                GetShareParam param = new GetShareParam();
                param.scene = 3;
                param.goodsIds = mV2GoodDetail.baseInfo.goodsId;
                return param;
            }

            @Override
            protected IShareView makeSharePosterView(Context context, GetShareInfo shareInfo) {
                ShareGoodsDetailPosterView shareView = new ShareGoodsDetailPosterView(context);
                shareView.setData(mV2GoodDetail, shareInfo.miniCodeImage);
                return shareView;
            }

            @Override
            protected IShareView makeShareCardView(Context context) {
                ShareGoodsDetailCardView shareView = new ShareGoodsDetailCardView(context);
                shareView.setData(mV2GoodDetail);
                return shareView;
            }

            @Override
            protected String makeMiniTitle() {
                // Puts the brand in 【】 ahead of the goods name, e.g. brand "X" and name "Y" give
                // "【X】Y".
                return String.format("【%s】%s", mV2GoodDetail.brandStoreInfo.brandShowName, mV2GoodDetail.baseInfo.goodsName);
            }
        };

        // An empty or unparsable ratio leaves rewardRatio at 0; the exception is only printed.
        // Example: "0.15" parses to 0.15, which selects the earning title below.
        final String rewardMoney = getRewardMoney();
        float rewardRatio = 0.0f;
        try {
            if (!TextUtils.isEmpty(getRewardRatio())) {
                rewardRatio = Float.parseFloat(getRewardRatio());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 商圈带分销，展示分销弹窗
        if (mV2GoodDetail != null && !TextUtils.isEmpty(Session.getPuid())) {
            final ActiveShareChannelParam channelParam = new ActiveShareChannelParam(mV2GoodDetail.baseInfo.goodsId);
            // commission_goods is "1" with the rate and volume copied when the colour has a
            // rewardSummary, otherwise "2" with neither set.
            if (mV2GoodDetail.rewardSummary != null) {
                channelParam.commission_goods = "1";
                channelParam.commission_rate = mV2GoodDetail.rewardSummary.rewardRatio;
                channelParam.commissionable_volume = mV2GoodDetail.rewardSummary.expectedRewardMoney;
            } else {
                channelParam.commission_goods = "2";
            }
            channelParam.puid = Session.getPuid();
            // 不同标题文案
            String title = rewardRatio > 0 ? String.format("推荐商品用户下单可获得%s花生米", rewardMoney) : "此商品暂未加入花海仓分享赚计划";
            // The callback maps type 2 to poster, 1 to mini program and 3 to copy link; any other
            // type does nothing.
            CpsSDKShareDialog dialog = new CpsSDKShareDialog(activity, title, channelParam, type -> {
                if (type == 2) {
                    // 海报
                    mShareSupport.sharePoster(activity);
                } else if (type == 1) {
                    // 小程序
                    mShareSupport.shareMini(activity);
                } else if (type == 3) {
                    // 复制
                    mShareSupport.shareCopyLink(activity);
                }
            });
            dialog.show();
        } else {
            // 不同埋点参数，goodsId不同
            ActiveShareChannelParam channelParam = new ActiveShareChannelParam(goodsId);
            channelParam.puid = Session.getPuid();
            // 旧版分享
            mShareSupport.share(activity, channelParam);

        }
    }

    /**
     * Content defaults to the share_list_title string; with a priceSummary it becomes only_sell +
     * minJalsaliaPrice + yuan + goodsName. The image is the first big image, or the default path
     * when the list is empty. Reads selectColor without a null check, so it expects a colour to be
     * selected.
     */
    private IShareObject makeShareParams() {
        String title = activity.getString(R.string.share_content);
        String price = activity.getString(R.string.share_list_title);
        String imgUrl;
        String jumpUrl;
        V2GoodsDetail goods = this.selectColor;
        if (goods.priceSummary != null) {
            price = activity.getString(R.string.only_sell) + goods.priceSummary.minJalsaliaPrice + activity.getString(R.string.yuan) + goods.baseInfo.goodsName;
        }
        if (goods.baseInfo != null && goods.baseInfo.goodsBigImage.size() > 0) {
            imgUrl = goods.baseInfo.goodsBigImage.get(0);
        } else {
            imgUrl = ShareUtils.getDefaultImgPath(activity);
        }
        jumpUrl = "https://www.shop.example/#/detail/" + goods.baseInfo.goodsId;

        WebObject.Builder share = new WebObject.Builder();
        share.setTitle(title)
                .setContent(price)
                .setImgUrl(imgUrl)
                .setJumpUrl(jumpUrl);
        return share.build();
    }

    /**
     * Does nothing when the new colour has the same goodsId. Otherwise it carries the size over
     * only if one is selected: first a size with the same name in the new colour (the loop does
     * not break, so the last match wins), then the first size that hasStock. Example: old "M", new
     * sizes S/M/L gives M's id.
     */
    public void reselectGoodsByColor(V2GoodsDetail color) {
        if (selectColor != null && color != null && selectColor.baseInfo != null && selectColor.baseInfo.goodsId != null
                && color.baseInfo != null && color.baseInfo.goodsId != null && color.baseInfo.goodsId.equals(selectColor.baseInfo.goodsId)) {
            return;
        }
        String selectSizeId = null;
        if (getSelectSize() != null) {
            if (color != null && color.sizes != null) {
                for (V2GoodsDetail.Size item : color.sizes) {
                    if (item.sizeName != null && item.sizeName.equals(getSelectSize().sizeName)) {
                        selectSizeId = item.sizeId;
                    }
                }
            }
            // 同名尺码不存在时，选第一个有货的尺码；没有可用选项不设置
            if (TextUtils.isEmpty(selectSizeId) && color != null && color.sizes != null) {
                for (V2GoodsDetail.Size item : color.sizes) {
                    if (item.hasStock()) {
                        selectSizeId = item.sizeId;
                        break;
                    }
                }
            }
        }
        // Clearing the size first lets setSelectColor's refreshes use colour-level values; each
        // setter also resets buynum, ending at 1.
        setSelectSize(null);
        setSelectColor(color);
        // A colour with exactly one size selects it directly; otherwise the carried size id, if
        // any, is handed to the activity.
        if (color != null && color.sizes != null && color.sizes.size() == 1) {
            setSelectSize(color.sizes.get(0));
        } else if (!TextUtils.isEmpty(selectSizeId)) {
            activity.selectGoodsSize(color, selectSizeId);
        }
    }

    /**
     * 点击数量增加
     */
    public void onClickAdd(View view) {
        // With buyMaxNum 5, buynum 5 shows the limit tip and disables the button (only while
        // editing is still enabled), and buynum 4 becomes 5. The view must be a
        // CartProgressCounterButton because of the cast.
        if (selectSize != null) {
            if (buynum + 1 > selectSize.buyMaxNum) {
                CartProgressCounterButton button = (CartProgressCounterButton) view;
                if (button.isEditEnabled()) {
                    FLowerSupport.showTip(activity, "数量有限，您最多只能购买" + selectSize.buyMaxNum + "件！");
                    button.setBtnEnabled(false);
                }
            } else {
                setBuynum(Math.min(buynum + 1, selectSize.buyMaxNum));
            }
        } else {
            // With no size selected the quantity stays as it is; the user is prompted and scrolled
            // to the size row.
            FLowerSupport.showTip(activity, "请选择尺码");
            fragment.scrollToSizeItem();
        }
    }

    /**
     * 点击数量减少
     */
    public void onClickReduce(View view) {
        // Mirror of onClickAdd against buyMinNum: with buyMinNum 2, buynum 2 shows the minimum
        // tip, and buynum 3 becomes 2.
        if (selectSize != null) {
            if (buynum - 1 < selectSize.buyMinNum) {
                CartProgressCounterButton button = (CartProgressCounterButton) view;
                if (button.isEditEnabled()) {
                    FLowerSupport.showTip(activity, "最少购买" + selectSize.buyMinNum + "件哦！");
                    button.setBtnEnabled(false);
                }
            } else {
                setBuynum(Math.max(buynum - 1, selectSize.buyMinNum));
            }
        } else {
            FLowerSupport.showTip(activity, "请选择尺码");
            fragment.scrollToSizeItem();
        }
    }

    @Bindable
    public int getBuynum() {
        return buynum;
    }

    public void setBuynum(int buynum) {
        this.buynum = buynum;
        notifyPropertyChanged(BR.buynum);
    }

    /**
     * Does nothing while no colour is selected; with a size it uses buyMinNum, otherwise 1.
     */
    public void resetBuynum() {
        if (this.selectColor != null) {
            if (this.selectSize != null) {
                setBuynum(selectSize.buyMinNum);
            } else {
                setBuynum(1);
            }
        }
    }

    @Bindable
    public float getScrollOffset() {
        return scrollOffset;
    }

    public void setScrollOffset(float scrollOffset) {
        this.scrollOffset = scrollOffset;
        notifyPropertyChanged(BR.scrollOffset);
    }

    @Bindable
    public int getAnchorIndex() {
        return anchorIndex;
    }

    public void setAnchorIndex(int anchorIndex) {
        this.anchorIndex = anchorIndex;
        notifyPropertyChanged(BR.anchorIndex);
    }

    /**
     * 检查推荐入口是否展示
     */
    public void refreshRecommendSwitch() {
        // Recommendations show only when the setting is open, the AB test passes and the last load
        // did not fail.
        boolean abSwitch = StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.GOODS_RECOMMEND_GOODS_DETAIL);
        setCanShowRecommend(RecommendSettingManager.isOpen() && abSwitch && !isRecommendLoadFailed());
    }

    @Bindable
    public boolean isCanShowRecommend() {
        return canShowRecommend;
    }

    public void setCanShowRecommend(boolean canShowRecommend) {
        this.canShowRecommend = canShowRecommend;
        notifyPropertyChanged(BR.canShowRecommend);
    }

    @Bindable
    public String getRecommendGoodsId() {
        return recommendGoodsId;
    }

    public void setRecommendGoodsId(String recommendGoodsId) {
        this.recommendGoodsId = recommendGoodsId;
        notifyPropertyChanged(BR.recommendGoodsId);
    }

    /**
     * Replaces the list reference, unlike onRecommendDataChange, which refills the existing list.
     */
    public void setRecommendGoodsList(List<SortGoodsDataList> recommendGoodsList) {
        this.recommendGoodsList = recommendGoodsList;
        notifyPropertyChanged(BR.recommendGoodsList);
    }

    @Bindable
    public List<SortGoodsDataList> getRecommendGoodsList() {
        return recommendGoodsList;
    }

    public void onRecommendDataChange(List<SortGoodsDataList> recommendGoodsList) {
        // Clear plus addAll keeps the same list object that bindings already hold. A null or empty
        // result marks the load as failed, which hides recommendations. The visibility check runs
        // twice here, once inside setRecommendLoadFailed.
        this.recommendGoodsList.clear();
        if (recommendGoodsList != null) {
            this.recommendGoodsList.addAll(recommendGoodsList);
        }
        notifyPropertyChanged(BR.recommendGoodsList);
        setRecommendLoadFailed(recommendGoodsList == null || recommendGoodsList.size() == 0);
        refreshRecommendSwitch();
    }

    @Bindable
    public boolean isRecommendLoadFailed() {
        return recommendLoadFailed;
    }

    /**
     * Recomputes canShowRecommend right away, so visibility always follows this flag.
     */
    public void setRecommendLoadFailed(boolean recommendLoadFailed) {
        this.recommendLoadFailed = recommendLoadFailed;
        notifyPropertyChanged(BR.recommendLoadFailed);
        refreshRecommendSwitch();
    }

    @Bindable
    public AllowanceResponse getAllowanceInfo() {
        return allowanceInfo;
    }

    public void setAllowanceInfo(AllowanceResponse allowanceInfo) {
        this.allowanceInfo = allowanceInfo;
        notifyPropertyChanged(BR.allowanceInfo);
    }

    @Bindable
    public String getParamGoodsId() {
        return paramGoodsId;
    }

    public void setParamGoodsId(String paramGoodsId) {
        this.paramGoodsId = paramGoodsId;
        notifyPropertyChanged(BR.paramGoodsId);
    }

    @Bindable
    public String getLimitSaleTips() {
        return limitSaleTips;
    }

    public void setLimitSaleTips(String limitSaleTips) {
        this.limitSaleTips = limitSaleTips;
        notifyPropertyChanged(BR.limitSaleTips);
    }

    @Bindable
    public String getLimitSaleStockTips() {
        return limitSaleStockTips;
    }

    public void setLimitSaleStockTips(String limitSaleStockTips) {
        this.limitSaleStockTips = limitSaleStockTips;
        notifyPropertyChanged(BR.limitSaleStockTips);
    }

    public void onClickSimilar() {
        // Uses the selected colour's goodsId, falling back to the page's paramGoodsId when no
        // colour is chosen; with a colour, baseInfo must be non-null.
        FindSimilarGoodsActivity.startMe(
                activity, selectColor != null ? selectColor.baseInfo.goodsId : paramGoodsId, "4");
    }

    /**
     * showFindSimilar needs some but not all sizes to have stockState 2: with three sizes, one or
     * two matches give true, while zero or three give false. clickFindSimilar is true for
     * goodsStatus 2, for a selected size with stockState 2, or, with no size, for a colour
     * stockState of 3. The AB switch gates both flags, and with no colour neither flag changes.
     */
    public void refreshShowFindSimilar() {
        boolean abSwitch = StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.FIND_SIMILAR_GOODS);
        // 部分尺码有货，不是全部有货，下架，已售罄，才展示找相似入口
        if (this.selectColor != null) {
            boolean anyStock = false;
            if (selectColor.sizes != null) {
                int count = 0;
                for (V2GoodsDetail.Size item : selectColor.sizes) {
                    if (item.stockState == 2)
                        count++;
                }
                if (count > 0 && count < selectColor.sizes.size()) {
                    anyStock = true;
                }
            }
            setShowFindSimilar(anyStock && abSwitch);

            boolean clickEnable = false;
            if (selectColor.baseInfo.goodsStatus == 2 || // 商品下架
                    (selectSize != null ?
                            selectSize.stockState == 2 :
                            selectColor.baseInfo.stockState == 3)) { // 商品售罄
                clickEnable = true;
            }
            setClickFindSimilar(clickEnable && abSwitch);
        }
    }

    @Bindable
    public boolean isShowFindSimilar() {
        return showFindSimilar;
    }

    public void setShowFindSimilar(boolean showFindSimilar) {
        this.showFindSimilar = showFindSimilar;
        notifyPropertyChanged(BR.showFindSimilar);
    }

    @Bindable
    public boolean isClickFindSimilar() {
        return clickFindSimilar;
    }

    public void setClickFindSimilar(boolean clickFindSimilar) {
        this.clickFindSimilar = clickFindSimilar;
        notifyPropertyChanged(BR.clickFindSimilar);
    }
}
