/*
 * Shows one product's detail page and lets the user favorite it, set a restock reminder, jump
 * within the page and add a size to the cart. onCreate reads the V2GoodsDetailExtra before
 * super.onCreate; initView then builds the data-bound layout and the shared
 * V2GoodsDetailViewModel, and initData adds the content fragment and calls requestGoodsDetail.
 * requestGoodsDetail stores the returned color variants in the view model and picks the selected
 * color and size, which the fragment, bottom bar and float bars read back. The fragment reports
 * scrolling through onScrollBarOffset, which sets the title bar opacity and the anchor tab index.
 * The anchor clicks set disableAnchorListener for 300 ms so that scroll reports do not override
 * the tab they chose.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.SessionActionConstants;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsPage;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveAccessPageTimeParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveCollectGoodsParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveGoodsDetailAddCartParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveGoodsDetailTopNativationParam;
import com.synerel.sdk.statisticsv2.activeparam.ActiveGoodsDetailUnderBrandParam;
import com.synerel.sdk.utils_lib.thread.ProvityRunnable;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;
import com.jalsalia.permission.PermissionModel;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.helper.AccountHelper;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.network.networks.SubscribeNetworks;
import com.jalsalia.vshhc.base.network.params.StockRemindParam;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.NotificationsUtils;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.widget.NavigationMenuView;
import com.jalsalia.vshhc.databinding.ActivityGoodDetailV2Binding;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.mine.manager.BrowsingHistoryManager;
import com.jalsalia.vshhc.mine.model.request.HistoryUploadReqModel;
import com.jalsalia.vshhc.mine.model.response.HistoryGoodsListResponse;
import com.jalsalia.vshhc.sale.adapter.GoodsDetailAdapterV3;
import com.jalsalia.vshhc.sale.fragment.OpenNoticeDialog;
import com.jalsalia.vshhc.sale.fragment.V2GoodsDetailContentFragment;
import com.jalsalia.vshhc.sale.interfaces.IProductDtailsBottomListener;
import com.jalsalia.vshhc.sale.manager.AddToCartManager;
import com.jalsalia.vshhc.sale.manager.FlowerAllowanceManager;
import com.jalsalia.vshhc.sale.manager.GoodsDetailManager;
import com.jalsalia.vshhc.sale.manager.GoodsDetailVideoManager;
import com.jalsalia.vshhc.sale.manager.GoodsListManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.model.cp.CommodityDetailOrigin;
import com.jalsalia.vshhc.sale.model.cp.CommodityDetailProperty;
import com.jalsalia.vshhc.sale.model.request.V2GoodsCollectParam;
import com.jalsalia.vshhc.sale.model.request.V2GoodsDetailParam;
import com.jalsalia.vshhc.sale.model.response.GoodSubscribeRemindResponse;
import com.jalsalia.vshhc.sale.model.response.V2GoodsDetailResponse;
import com.jalsalia.vshhc.sale.view.FindSimilarGoodsGuideDialog;
import com.jalsalia.vshhc.sale.view.GoodsDetailRecyclerView;
import com.jalsalia.vshhc.sale.view.LoopOneGifImageView;
import com.jalsalia.vshhc.sale.view.LotteryFloatView;
import com.jalsalia.vshhc.sale.view.ProductDetailsAddCartView;
import com.jalsalia.vshhc.sale.view.V2GoodCouponBubbleView;
import com.jalsalia.vshhc.sale.viewmodel.V2GoodsDetailViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.db.utils.GlideUtils;

import pl.droidsonroids.gif.GifDrawable;

/**
 * The annotation tags the page as CpPageV2.goodsDetail for statistics. The listener interface is
 * how the content fragment reports scroll progress back to this activity.
 */
@StatisticsPage(CpPageV2.goodsDetail)
public class V2GoodsDetailActivity extends BaseActivity implements V2GoodsDetailContentFragment.ScrollDetailBarListener{

    /**
     * createFragments looks the content fragment up under this key in the saved-state bundle
     * before it creates a new one.
     */
    public static final String KEY_DETAIL_CONTENT_FRAGMENT = "key_detail_content_fragment";

    /**
     * Set by startPullAnim from the ImageView's drawable and kept so stopPullAnim can stop it. It
     * stays null until the hint animation has started once.
     */
    private AnimationDrawable mAnimationDrawable;
    /**
     * 界面数据
     */
    protected V2GoodsDetailContentFragment goodDetailContentFragment;
    /**
     * Becomes true the first time setContentFragmentData gets a non-null detail, even if the
     * activity is already destroyed. No shown code resets it.
     */
    protected boolean isCreated = false;
    /**
     * Set at the very start of onDestroy, before super.onDestroy, so checkDestroyed already
     * reports true for callbacks that run while teardown is in progress.
     */
    private boolean mIsDestroyed = false;
    /**
     * Holds the server browsing history minus the goods shown here. requestBrowsingHistory clears
     * and refills it, and getBrowserHistoryList hands out this same list object.
     */
    private List<HistoryUploadReqModel> browserHistoryList = new ArrayList<>();

    /**
     * The launch extra taken from the "key_intent_data" intent entry. initData finishes the
     * activity when it is null. requestGoodsDetail, onReceiveBroadcast, requestBrowsingHistory and
     * onBackPressed read it without a null check, so it must be present before they run.
     */
    private V2GoodsDetailExtra mExtra;

    /**
     * Rebuilt and entered on every initCpPage call, so each successful share check or failed
     * detail load starts a new CpPage.
     */
    private CpPage page;
    /**
     * Created in initView and handed to the content fragment in createFragments. It holds the
     * selected color, the selected size, the anchor index and the share flag that the bound views
     * display.
     */
    private V2GoodsDetailViewModel viewModel;

    TextView btnFav;
    ProductDetailsAddCartView mBottomView;
    /**
     * Once true, updateFloatBannerPriority stops offering the coupon bubble. It is set by the
     * bubble's own callback or when addToCart dismisses the bubble.
     */
    private boolean mCouponBubbleHasShown;
    /**
     * The popup returned by V2GoodCouponBubbleView.show. It is dismissed when the limit-sale bar
     * takes priority, before a new bubble is shown, on add-to-cart and in onDestroy.
     */
    private PopupWindow mCouponBubbleView;
    
    View goToTopView;
    View titleBarLayout;
    View anchorsLayout;
    View mSearchView;
    ImageView mPullIv;
    View mLimitSaleBar;
    ImageView mLimitSaleClose;
    View mCpsBar;
    LoopOneGifImageView mShareActive;
    public LotteryFloatView lotteryFloatView;
    /**
     * The height in pixels of the title bar (35dp) plus the anchor bar (48dp), 83dp in total.
     * Anchor scrolls use it as an offset so the target item lands below the overlaid header.
     * notifyScrollState also uses it as a threshold.
     */
    private int headerDistanceOffset;
    /**
     * True for 300 ms after a programmatic anchor scroll. While it is set, onScrollBarOffset skips
     * the title update and notifyScrollState returns early, so the anchor index chosen by the
     * click is not replaced by positions reported mid-scroll.
     */
    private boolean disableAnchorListener;

    void onClickGoBack() {
        onBackPressed();
    }

    /**
     * anchorToBaseInfo normally hides this button through notifyScrollTitle(0). The explicit hide
     * also covers the case where notifyScrollTitle returns early because the detail content view
     * is null.
     */
    void onClickGotoTop() {
        anchorToBaseInfo();
        goToTopView.setVisibility(View.GONE);
    }

    void onClickSearch() {
        // The search page is prefilled with the selected color's extInfo.searchKeyWord, or nothing
        // when the detail or its extInfo is missing.
        V2GoodsDetail detail = viewModel.getSelectColor();
        SearchHomeActivity.startMe(this, null,
                detail != null && detail.extInfo != null ? detail.extInfo.searchKeyWord : null);
    }

    void onClickFav() {
        // A logged-out tap only logs in and reloads the detail with init true, which refreshes the
        // favorite state. The toggle itself happens on a later tap.
        if (!Session.isLogin()) {
            Session.startNormalLogin(this, new SessionCallback() {
                @Override
                public void callback(UserEntity usr) {
                    if (Session.isLogin()) {
                        requestGoodsDetail(true);
                    }
                }
            });
        } else {
            doGoodsFav();
        }
    }

    /**
     * Toggles the favorite state of the selected color. Status 1 means the goods are already a
     * favorite, so the request cancels; 0 adds. For example, isFavGoods 1 sends scene 1, shows the
     * cancel tip and flips isFavGoods to 0. Re-setting the selected color in the view model makes
     * bound views redraw.
     */
    private void doGoodsFav() {
        final V2GoodsDetail mV2GoodDetail = viewModel.getSelectColor();
        if (mV2GoodDetail == null || mV2GoodDetail.extInfo == null || mV2GoodDetail.baseInfo == null) {
            return;
        }
        // 1：已收藏，取消收藏；0：未收藏，添加收藏
        int status = mV2GoodDetail.extInfo.isFavGoods == 1 ? 1 : 0;

        ActiveCollectGoodsParam activeCollectGoodsParam = new ActiveCollectGoodsParam();
        activeCollectGoodsParam.collection_status = status;
        StatisticsV2.getInstance().uploadCpEventV2(this, CpEventV2.collect_goods, activeCollectGoodsParam);
        FLowerSupport.showProgress(this);
        V2GoodsCollectParam param = new V2GoodsCollectParam();
        param.scene = status;
        param.goodsId = mV2GoodDetail.baseInfo.goodsId;
        // A final copy of the status that the callback can read after this method returns.
        final int isFav = status;
        GoodsListManager.requestGoodsCollect(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                FLowerSupport.hideProgress(V2GoodsDetailActivity.this);
                if (isFav != 0) {
                    FLowerSupport.showTip(V2GoodsDetailActivity.this, "取消收藏成功");
                } else if (!NotificationsUtils.isNotificationEnabled(V2GoodsDetailActivity.this)) {
                    StatisticsV2.getInstance().uploadCpEventV2(V2GoodsDetailActivity.this, CpEventV2.goodsDetail_unopen_system_message_remind_show);
                    OpenNoticeDialog.show(V2GoodsDetailActivity.this);
                } else {
                    FLowerSupport.showTip(V2GoodsDetailActivity.this, "收藏成功，有活动优惠时立即通知您");
                }
                // The flag is flipped locally rather than reloaded, so the UI follows the request
                // immediately.
                mV2GoodDetail.extInfo.isFavGoods = isFav == 0 ? 1 : 0;
                viewModel.setSelectColor(mV2GoodDetail);
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                super.onFailed(status);
                FLowerSupport.hideProgress(V2GoodsDetailActivity.this);
                FLowerSupport.showError(V2GoodsDetailActivity.this, status.getMessage());
            }

        });
    }

    /**
     * The recommendation block follows the adapter's other items, so the scroll target is their
     * count plus one; with 5 other items it scrolls to position 6. Passing 200dp to
     * notifyScrollTitle gives 200/100 = 2, capped to full opacity.
     */
    void onClickAnchorRecommend() {
        disableAnchorListener = true;

        GoodsDetailRecyclerView recycler = goodDetailContentFragment.getRecyclerView();
        int index = ((GoodsDetailAdapterV3) recycler.getAdapter()).getOtherListItem().size();
        recycler.scrollToItemPosition(index + 1, headerDistanceOffset);
        viewModel.setAnchorIndex(2);
        notifyScrollTitle(AndroidUtils.dip2px(this, 200));
        // Re-enables scroll-driven anchor updates once the programmatic scroll has had 300 ms to
        // settle.
        new Handler().postDelayed(() -> disableAnchorListener = false, 300);

        StatisticsV2.getInstance().uploadCpEventV2(this, CpEventV2.goodsDetail_top_navigation, new ActiveGoodsDetailTopNativationParam("推荐"));
    }

    /**
     * Scrolls to the item at position 1 and marks anchor 1 (details) selected, with the title bar
     * fully opaque.
     */
    void onClickAnchorDctImage() {
        disableAnchorListener = true;

        goodDetailContentFragment.getRecyclerView().scrollToItemPosition(1, headerDistanceOffset);
        viewModel.setAnchorIndex(1);
        notifyScrollTitle(AndroidUtils.dip2px(this, 200));
        new Handler().postDelayed(() -> disableAnchorListener = false, 300);

        StatisticsV2.getInstance().uploadCpEventV2(this, CpEventV2.goodsDetail_top_navigation, new ActiveGoodsDetailTopNativationParam("详情"));
    }

    /**
     * Scrolls back to the top through the shared helper, then reports the anchor click.
     */
    void onClickAnchorBaseInfo() {
        anchorToBaseInfo();

        StatisticsV2.getInstance().uploadCpEventV2(this, CpEventV2.goodsDetail_top_navigation, new ActiveGoodsDetailTopNativationParam("商品"));
    }

    void onClickBrandInfo() {
        // Opens the single-brand goods list for this brand. The title and brand name are set only
        // when brandShowName is non-empty, otherwise the list gets only the brand store sn.
        V2GoodsDetail detail = viewModel.getSelectColor();
        if (detail != null) {
            V2GoodsListActivity.Extra extra = new V2GoodsListActivity.Extra();
            extra.isSingleBrand = true;
            extra.brandSn = detail.brandStoreInfo.brandStoreSn;
            if(!TextUtils.isEmpty(detail.brandStoreInfo.brandShowName)){
                extra.title = detail.brandStoreInfo.brandShowName;
                extra.brandName = detail.brandStoreInfo.brandShowName;
            }
            V2GoodsListActivity.startMe(this, extra);

            ActiveGoodsDetailUnderBrandParam param = new ActiveGoodsDetailUnderBrandParam(detail.brandStoreInfo.brandShowName);
            StatisticsV2.getInstance().uploadCpEventV2(this, CpEventV2.goodsDetail_under_brand, param);
        }
    }

    /**
     * Scrolls to position 0 without a header offset and passes 0 to notifyScrollTitle, which gives
     * alpha 0 and so hides the title bar, search box, anchors and go-to-top button.
     */
    private void anchorToBaseInfo() {
        disableAnchorListener = true;

        goodDetailContentFragment.getRecyclerView().scrollToItemPosition(0);
        viewModel.setAnchorIndex(0);
        notifyScrollTitle(0);

        new Handler().postDelayed(() -> disableAnchorListener = false, 300);
    }

    void onClickMenu() {
        NavigationMenuView.show(this);
    }

    /**
     *
     * @param context
     * @param extra
     */
    public static void startMe(Context context, V2GoodsDetailExtra extra) {
        // Uses the calling context's current statistics page as the referrer.
        startMe(context, extra, StatisticsV2.getInstance().getCpPageV2(context));
    }

    /**
     *
     * @param context
     * @param extra
     * @param referPage
     */
    public static void startMe(Context context, V2GoodsDetailExtra extra, CpPageV2 referPage) {
        // Routes by path through ARouter. The extra goes under "key_intent_data", which onCreate
        // reads, and the referrer goes under "intent_origin_page_key_v2", which onNewIntent reads.
        ARouter.getInstance()
                .build("/app/commodity_detail")
                .withSerializable("key_intent_data", extra)
                .withSerializable("intent_origin_page_key_v2", referPage)
                .navigation(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so mExtra is already set when anything called from
        // super.onCreate reads it.
        this.mExtra = (V2GoodsDetailExtra) this.getIntent().getSerializableExtra("key_intent_data");
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        // The layout is set here through data binding, which is why provideLayoutResId returns 0.
        ActivityGoodDetailV2Binding binding = DataBindingUtil.setContentView(this, R.layout.activity_good_detail_v2);
        viewModel = new V2GoodsDetailViewModel();
        viewModel.setActivity(this);
        // The launch goodsId serves both as the goods to load and as the seed for recommendations.
        // Both are null without an extra.
        viewModel.setParamGoodsId(mExtra != null ? mExtra.goodsId : null);
        viewModel.setPuid(Session.getPuid());
        viewModel.setAllowanceInfo(FlowerAllowanceManager.getInstance().getAllowanceInfo());
        viewModel.refreshRecommendSwitch();
        viewModel.setRecommendGoodsId(mExtra != null ? mExtra.goodsId : null);
        binding.setViewModel(viewModel);

        findView();
        
        // 设置透明度
        titleBarLayout.setAlpha(0);
        anchorsLayout.setAlpha(0);
        mSearchView.setVisibility(View.GONE);
        // 35dp for the title bar plus 48dp for the anchor bar, each converted to pixels
        // separately.
        headerDistanceOffset = AndroidUtils.dip2px(this, 35) + AndroidUtils.dip2px(this, 48); // title + anchor
        findBottomView();
        
        // Keeps the lottery float from playing its hide animation for the first 3 seconds. The
        // delayed reset checks for null because it runs later.
        lotteryFloatView.setDisableHideAnimation(true);
        new Handler().postDelayed(() -> {
            if (lotteryFloatView != null) {
                lotteryFloatView.setDisableHideAnimation(false);
            }
        }, 3000);

        // Server browsing history is only fetched for a logged-in session. Logged-out users never
        // get the pull hint from this path.
        if(Session.isLogin()){
            requestBrowsingHistory();
        }
    }

    private void findBottomView() {
        /*商品自定义属性视图bottom*/
        mBottomView.setProductDtailsBottomListener(new IProductDtailsBottomListener() {
            @Override
            public void omIconClicked() {
                StatisticsV2.getInstance().uploadCpEventV2(V2GoodsDetailActivity.this, CpEventV2.goodsDetail_cart);
                MineController.gotoCartPage(V2GoodsDetailActivity.this);
            }

            @Override
            public void onButtonClicked() {
                // The main button has three possible actions. Find-similar wins first; then the
                // restock reminder applies when the selected size has stockState 3 and a non-zero
                // stockRemindStatus; otherwise the tap goes to addToCart.
                if (viewModel.isClickFindSimilar()) {
                    // Falls back to the launch goodsId when no color is selected yet.
                    FindSimilarGoodsActivity.startMe(V2GoodsDetailActivity.this,
                            viewModel.getSelectColor() != null ? viewModel.getSelectColor().baseInfo.goodsId : viewModel.getParamGoodsId(), "3");
                } else if (viewModel.getSelectSize() != null && viewModel.getSelectSize().stockState == 3
                        && viewModel.getSelectSize().stockRemindStatus != 0) {
                    onClickRemind(viewModel.getSelectColor(), viewModel.getSelectSize(), (TextView) mBottomView.getBtnAddCart());
                } else {
                    addToCart();
                }

            }

            @Override
            public void onTimeFinish() {
                // Redraws the bottom bar when its countdown ends.
                updateBottomView();
            }
        });
        // 默认颜色设置
        mBottomView.setButtonStatus(R.drawable.common_btn_enable, false, "");
        // Closing the limit-sale bar clears its tips and re-runs the priority check, so the coupon
        // bubble or commission bar may then appear.
        mLimitSaleClose.setOnClickListener(view -> {
            viewModel.setLimitSaleTips(null);
            updateFloatBannerPriority();
        });
    }

    /**
     * Cancelling an active reminder (status 1) needs no permission. Setting one requires the
     * notification permission; without it the permission is requested and nothing else happens
     * until the next tap. Logged-out users log in and the detail reloads.
     */
    public void onClickRemind(V2GoodsDetail detail, V2GoodsDetail.Size size, TextView remindText) {
        if (AccountHelper.isLogin()) {
            if (size.stockRemindStatus == 1) {
                toggleStockRemindStatus(detail, detail.baseInfo.goodsId, size, remindText);
            } else if (PermissionModel.NOTICE.checkPermission(this)) {
                toggleStockRemindStatus(detail, detail.baseInfo.goodsId, size, remindText);
            } else {
                PermissionModel.NOTICE.requestPermission(this, null);
            }
        } else {
            AccountHelper.checkLogin(this, (isLogin, userEntity) -> {
                if (isLogin)
                    requestGoodsDetail(true);

            });
        }
    }

    /**
     * Sends 0 to cancel when status is 1, and 1 otherwise. For example, status 2 sends 1, and on
     * success the size becomes status 1 with the text "已设置提醒". A cancel sets status 2, not 0, so
     * the remind branch in the bottom bar still applies afterwards.
     */
    public void toggleStockRemindStatus(V2GoodsDetail goodDetail, String goodsId, V2GoodsDetail.Size size, TextView remindText) {
        FLowerSupport.showProgress(this);
        // Captured before the request, so the success branch acts on the state the user tapped,
        // not on any later change.
        final int remindStatus = size.stockRemindStatus;
        StockRemindParam param = new StockRemindParam();
        param.goodsId = goodsId;
        param.sizeId = size.sizeId;
        param.remindStatus = remindStatus == 1 ? 0 : 1;// 如果是提醒，那么后台参数需要手动转一下
        param.goodsFav = 1;// 有货提醒是要收藏商品的
        SubscribeNetworks.registerSubV2(param, new VipAPICallback() {

            @Override
            public void onSuccess(Object rs) {
                super.onSuccess(rs);
                GoodSubscribeRemindResponse response = (GoodSubscribeRemindResponse) rs;
                FLowerSupport.hideProgress(V2GoodsDetailActivity.this);
                if (remindStatus == 1) {
                    remindText.setText("有货提醒我");
                    FLowerSupport.showTip(V2GoodsDetailActivity.this, "取消成功");
                    size.stockRemindStatus = 2;
                } else {
                    //设置提醒成功
                    size.stockRemindStatus = 1;
                    remindText.setText("已设置提醒");
                    FLowerSupport.showTip(V2GoodsDetailActivity.this, "设置并收藏成功，商品有库存后，将用APP推送通知您");
                }
                // Re-setting the same size object notifies the view model's observers of the
                // changed remind status.
                viewModel.setSelectSize(viewModel.getSelectSize());
                // Setting a reminder can also favorite the goods on the server side;
                // goodsFavStatus 1 updates the local favorite flag to match.
                if (response.goodsFavStatus == 1 && goodDetail != null) {
                    goodDetail.extInfo.isFavGoods = 1;
                    viewModel.setSelectColor(goodDetail);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                FLowerSupport.hideProgress(V2GoodsDetailActivity.this);
                FLowerSupport.showError(V2GoodsDetailActivity.this, error.getMessage());

            }
        });
    }


    /**
     * 商品详情页浏览记录下拉刷新
     */
    private void initPullAnim() {

        // The hint runs at most once per install. The flag starts true and is cleared only after a
        // history of 6 or more entries starts the animation, so users with fewer entries are
        // checked again on later visits.
        if (SharePreferencesUtil.getBoolean("need_show_product_history_pull_to_surpise_anim", true)) {
            BrowsingHistoryManager.getBrowsingHistoryServerGoodsIds(new VipAPICallback() {
                @Override
                public void onSuccess(Object rs) {
                    super.onSuccess(rs);
                    HistoryGoodsListResponse response = (HistoryGoodsListResponse) rs;
                    if (response.list != null && response.list.size() >= 6) {
                        startPullAnim();
                        SharePreferencesUtil.saveBoolean("need_show_product_history_pull_to_surpise_anim", false);
                    }

                }
            }, 21);
        }
    }

    /**
     * The animation resource is set first, so getDrawable returns it as an AnimationDrawable that
     * can be started.
     */
    public void startPullAnim() {
        mPullIv.setVisibility(View.VISIBLE);
        mPullIv.setImageResource(R.drawable.anim_pull_to_suprise);
        mAnimationDrawable = (AnimationDrawable) mPullIv.getDrawable();
        mAnimationDrawable.start();
    }

    /**
     * Both checks allow calls before findView or before the animation ever started, as onDestroy
     * may do.
     */
    public void stopPullAnim() {
        if (mPullIv != null) {
            mPullIv.setVisibility(View.GONE);
        }
        if (mAnimationDrawable != null) {
            if (mAnimationDrawable.isRunning()) {
                mAnimationDrawable.stop();
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without an extra there is no goods id to load, so the activity closes before any
        // fragment or request is set up.
        if (mExtra == null) {
            finish();
            return;
        }
       
        // initView has already created viewModel, which the new fragment receives here.
        createFragments(savedInstanceState);

        requestGoodsDetail(true);
        // 请求弹窗活动和分享标签
        requestActiveShareAd();

    }

    /**
     * Tries to reuse the fragment saved under KEY_DETAIL_CONTENT_FRAGMENT. Any exception during
     * lookup is swallowed and treated as not found. Only a newly built fragment gets setViewModel
     * here, and either one is then added under the tag "content".
     */
    protected void createFragments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            try {
                goodDetailContentFragment = (V2GoodsDetailContentFragment) getSupportFragmentManager().getFragment(savedInstanceState, KEY_DETAIL_CONTENT_FRAGMENT);
            } catch (Throwable e) {
            }
        }

        if (goodDetailContentFragment == null) {
            goodDetailContentFragment = new V2GoodsDetailContentFragment();
            goodDetailContentFragment.setViewModel(viewModel);
        }
        getSupportFragmentManager().beginTransaction().add(R.id.goods_detail_content_framelayout, goodDetailContentFragment, "content").commit();
    }

    /**
     * Ignores null details and destroyed activities. The banner priority check is delayed by 200
     * ms and any exception from it is swallowed, so a failure there cannot break the detail
     * display.
     */
    private void selectGoodsDetail(V2GoodsDetail detail) {
        if (detail == null || checkDestroyed()) {
            return;
        }
        updateBottomView();
        updateShareIcon();
        setContentFragmentData(detail);
                    new Handler().postDelayed(() -> {
                        try {
                            updateFloatBannerPriority();
                        }catch (Exception ex) {}
                    }, 200);

    }

    /**
     * At most one of three float elements shows, in fixed priority: non-empty limit-sale tips,
     * then the once-only coupon bubble, then the commission bar. Each higher level hides the lower
     * ones and returns early.
     */
    public void updateFloatBannerPriority() {
        V2GoodsDetail goodDetail = viewModel.getSelectColor();
            // 1.抢购提示
            if (!TextUtils.isEmpty(viewModel.getLimitSaleTips())) {
                mLimitSaleBar.setVisibility(View.VISIBLE);

                if (mCouponBubbleView != null && mCouponBubbleView.isShowing()) {
                    mCouponBubbleView.dismiss();
                }
                mCpsBar.setVisibility(View.GONE);
                return;
            }
            mLimitSaleBar.setVisibility(View.GONE);

            // 2.优惠券引导气泡
            boolean isShowcouponTip = !mCouponBubbleHasShown && goodDetail != null && goodDetail.pmsInfo != null
                    && goodDetail.pmsInfo.couponList != null && goodDetail.pmsInfo.couponList.size() > 0 && goodDetail.baseInfo != null
                    ? goodDetail.baseInfo.hasStock() : false;
            if (isShowcouponTip) {
                if (mCouponBubbleView != null && mCouponBubbleView.isShowing()) {
                    mCouponBubbleView.dismiss();
                }
                // The bubble is anchored to the add-to-cart button, and its callback marks it
                // shown so it is not offered again.
                mCouponBubbleView = new V2GoodCouponBubbleView(this, () -> mCouponBubbleHasShown = true).show(mBottomView.getBtnAddCart());
                mCpsBar.setVisibility(View.GONE);
                return;
            }
            if (mCouponBubbleView != null && mCouponBubbleView.isShowing()) {
                mCouponBubbleView.dismiss();
            }

            // 3.佣金比例
            boolean isShowCpsTip = !TextUtils.isEmpty(viewModel.getRewardRatio()) && Float.parseFloat(viewModel.getRewardRatio()) > 5.0F;
            mCpsBar.setVisibility(isShowCpsTip ? View.VISIBLE : View.GONE);
    }

    /**
     * Sharing is on only when the selected color's adInfo allows it. In that case the statistics
     * page is entered with the brand show name, which initCpPage records as price_id.
     */
    public void updateShareIcon() {
        V2GoodsDetail mSelectColor = viewModel.getSelectColor();
        boolean isAllowShare = mSelectColor != null && mSelectColor.adInfo != null && mSelectColor.adInfo.isAllowShare;
        if (isAllowShare) {
            initCpPage(mSelectColor.brandStoreInfo.brandShowName);
            viewModel.setAllowShare(true);
        } else {
            viewModel.setAllowShare(false);
        }
    }

    /**
     * With init true it clears the size, picks the color whose goodsId matches the launch id (or
     * the first color), applies a size, records browsing history and shows the guide. With init
     * false it swaps in fresh objects for the current color and size, matched by their ids.
     */
    public void requestGoodsDetail(final boolean init) {
        
        if (init && viewModel != null) {
            viewModel.setSelectSize(null);
        }
        FLowerSupport.showProgress(V2GoodsDetailActivity.this);
        final V2GoodsDetailParam param = new V2GoodsDetailParam();
        param.goodsId = mExtra.goodsId;
        param.isSingleColor = 0;

        GoodsDetailManager.requestGoodsDetailV2(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object rs) {
                FLowerSupport.hideProgress(V2GoodsDetailActivity.this);
                if (rs instanceof V2GoodsDetailResponse) {
                    V2GoodsDetailResponse response = (V2GoodsDetailResponse) rs;
                    // A response without goodsList ends the load with nothing selected.
                    if (response.goodsList == null) {
                        return;
                    }
                    List<V2GoodsDetail> goodsList = response.goodsList;
                    if (viewModel != null) {
                        viewModel.setGoodDetails(goodsList);
                    }

                    // 带了主图但没带头图的情况
                    for (V2GoodsDetail goodsDetail : goodsList) {
                        if (goodsDetail.baseInfo != null) {
                            if (goodsDetail.baseInfo.dcImageURLs == null) {
                                goodsDetail.baseInfo.dcImageURLs = new ArrayList<>();
                            }
                            // An empty header list is filled from the big images, and the bottom
                            // attribute images are always appended. For example, 0 header, 3 big
                            // and 2 bottom images give a list of 5.
                            if (goodsDetail.baseInfo.dcImageURLs.size() == 0 && goodsDetail.baseInfo.goodsBigImage != null) {
                                goodsDetail.baseInfo.dcImageURLs.addAll(goodsDetail.baseInfo.goodsBigImage);
                            }
                            if (goodsDetail.baseInfo.bottomAttributeImage != null) {
                                goodsDetail.baseInfo.dcImageURLs.addAll(goodsDetail.baseInfo.bottomAttributeImage);
                            }
                        }
                    }
                    // 进首页选中一个主要的颜色
                    if (init) {
                        V2GoodsDetail seleteDetail = null;
                        // The loop does not break, so if several colors match the last one stays
                        // selected. Any color with videos marks this page as having video, under
                        // the getPut2StackTime key that addToCart and onDestroy also use.
                        for (V2GoodsDetail color : goodsList) {
                            if (color.baseInfo.goodsId.equals(param.goodsId)) {
                                if (viewModel != null) {
                                    viewModel.setSelectColor(color);
                                }
                                seleteDetail = color;
                            }
                            if (color.extInfo != null && color.extInfo.videoInfoList != null && color.extInfo.videoInfoList.size() > 0) {
                                GoodsDetailVideoManager.getInstance().setHaveVideo(getPut2StackTime());
                            }
                        }
                        if (seleteDetail == null && goodsList.size() > 0) {
                            seleteDetail = goodsList.get(0);
                            if (viewModel != null) {// 如果传入的goodid不在列表中，默认选第一个
                                viewModel.setSelectColor(seleteDetail);
                            }
                        }
                        selectGoodsDetail(seleteDetail);

                        if (seleteDetail != null) {
                            // A sizeId from the launch extra takes precedence; if it matches no
                            // size, no size is selected. Without one, a color with exactly one
                            // size gets it selected automatically.
                            if (!TextUtils.isEmpty(V2GoodsDetailActivity.this.mExtra.sizeId)) {
                                selectGoodsSize(seleteDetail, mExtra.sizeId);
                            } else {
                                // 如果size只有一种，自动选中
                                if (seleteDetail.sizes != null && seleteDetail.sizes.size() == 1) {
                                    viewModel.setSelectSize(seleteDetail.sizes.get(0));
                                }
                            }
                        }

                        // Server history is reported for logged-in users only, with an empty
                        // callback, so its result is ignored.
                        if (!checkDestroyed() && seleteDetail != null && Session.isLogin()) {// 上报历史浏览记录
                            BrowsingHistoryManager.addBrowsingHistoryToServer(mExtra.goodsId, new VipAPICallback() {
                            });
                        }
                        final V2GoodsDetail seen = seleteDetail;
                        if (seen != null) {// 本地浏览记录（我的-浏览记录）
                            // The local history write runs on the thread pool and checks for
                            // destruction again when it actually runs. It records the launch
                            // goodsId, with an empty brand sn when brandStoreInfo is missing.
                            ThreadPoolUtil.execute(new ProvityRunnable() {
                                @Override
                                public void job() {
                                    if (!checkDestroyed()) {
                                        BrowsingHistoryManager.addBrowsingHistory(V2GoodsDetailActivity.this, mExtra.goodsId,
                                                seen.baseInfo.goodsSn, seen.brandStoreInfo != null ? seen.brandStoreInfo.brandStoreSn : "");
                                    }
                                }
                            });
                        }
                        FindSimilarGoodsGuideDialog.show(V2GoodsDetailActivity.this, true);
                    } else {
                        // getSelectColor is read on each pass, so after the current color is
                        // replaced, later passes compare against the fresh object with the same
                        // goodsId. The size is re-matched by sizeId within the fresh color's
                        // sizes.
                        for (V2GoodsDetail detail : goodsList) {
                            V2GoodsDetail seleteDetail = viewModel.getSelectColor();
                            if (seleteDetail != null && seleteDetail.baseInfo.goodsId.equals(detail.baseInfo.goodsId)) {
                                viewModel.setSelectColor(detail);
                                if (viewModel.getSelectSize() != null && detail.sizes != null) {
                                    for (V2GoodsDetail.Size size : detail.sizes) {
                                        if (size.sizeId.equals(viewModel.getSelectSize().sizeId)) {
                                            viewModel.setSelectSize(size);
                                        }
                                    }
                                }
                                updateShareIcon();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(VipAPIStatus rs) {
                FLowerSupport.hideProgress(V2GoodsDetailActivity.this);
                // A failed load still enters the statistics page, with a null price_id, before the
                // error toast.
                initCpPage(null);
                ToastUtils.showToast(rs.getCode(), rs.getMessage());
            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void initListener() {

    }

    private void updateBottomView() {
        mBottomView.updateViewData(true); // 持续显示
    }

    private void initCpPage(String price_id) {
        if (mExtra == null) {
            return;
        }
        // Each call builds a new page whose property JSON carries price_id and the launch
        // goods_id, with an origin serialized from an empty CommodityDetailOrigin.
        page = new CpPage(CpConfig.page_prefix + "commodity_detail");
        CommodityDetailProperty commodityDetailProperty = new CommodityDetailProperty();
        commodityDetailProperty.price_id = price_id;
        commodityDetailProperty.goods_id = mExtra.goodsId;
        CpPage.property(page, new Gson().toJson(commodityDetailProperty));
        CommodityDetailOrigin commodityDetailOrigin = new CommodityDetailOrigin();
        CpPage.setOrigin(new Gson().toJson(commodityDetailOrigin),page);
        if (page != null) {
            CpPage.enter(page);
        }
    }

    /**
     * 设置detailFragment所需数据
     */
    protected void setContentFragmentData(V2GoodsDetail detail) {
        // The fragment update is skipped once destroyed, but isCreated is still set.
        if (detail != null) {
            if (!checkDestroyed()) {
                goodDetailContentFragment.setData(detail);
            }
            isCreated = true;
        }

    }

    /**
     * 监听一些本地service的广播
     */
    @Override
    protected String[] provideBroadcastActions() {
        // These actions are delivered to onReceiveBroadcast.
        return new String[]{CartActionConstants.CART_REFRESH, "CART_ADD_SUCCESS", CartActionConstants
                .CART_TIMER_REFRESH, SessionActionConstants.SESSION_LOGIN_SUCCESS, SessionActionConstants.SESSION_LOGIN_USERINFO, "UPDATE_WARE_HOUSE_NAME"};
    }


    /**
     * 当收到广播响应时的处理
     */
    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        // Cart changes redraw the bottom bar. A login fetches the share ad again, rechecks
        // sharing, reports history and re-sets the color so login-dependent bindings refresh. A
        // user-info update refreshes puid. A warehouse change drops the size and reloads as a
        // fresh entry.
        if (CartActionConstants.CART_REFRESH.equals(action) || CartActionConstants.CART_TIMER_REFRESH.equals(action)) {
            updateBottomView();
        } else if (SessionActionConstants.SESSION_LOGIN_SUCCESS.equals(action)) {
            requestActiveShareAd();
            updateShareIcon();
            // 登录成功后去上报一次历史浏览记录
            BrowsingHistoryManager.addBrowsingHistoryToServer(mExtra.goodsId, new VipAPICallback() {
            });
            viewModel.setSelectColor(viewModel.getSelectColor());
        } else if (SessionActionConstants.SESSION_LOGIN_USERINFO.equals(action)) {
            viewModel.setPuid(Session.getPuid());
        } else if ("UPDATE_WARE_HOUSE_NAME".equals(action)) {
            viewModel.setSelectSize(null);
            viewModel.setSelectColor(viewModel.getSelectColor());
            requestGoodsDetail(true);
        }
    }

    /**
     * Keeps every server history entry except the goods shown here: for server ids A, B, C while
     * viewing B the list becomes A, C. The fragment's pull-to-refresh is prepared only after this
     * sync, and initPullAnim then makes its own history request.
     */
    private void requestBrowsingHistory() {
        BrowsingHistoryManager.getBrowsingHistoryServerGoodsIds(new VipAPICallback() {
            @Override
            public void onSuccess(Object rs) {
                super.onSuccess(rs);
                HistoryGoodsListResponse response = (HistoryGoodsListResponse) rs;
                browserHistoryList.clear();
                if (response.list != null) {
                    for (HistoryUploadReqModel model : response.list) {
                        if (!mExtra.goodsId.equals(model.goodsId)) {
                            browserHistoryList.add(model);
                        }
                    }
                }
                initPullAnim();
                goodDetailContentFragment.findPullToRefresh();// 同步结果后再刷新
                goodDetailContentFragment.refreshPullNone();
            }
        });
    }

    private void addToCart() {
        // Dismissing the bubble here also marks it shown, so updateFloatBannerPriority will not
        // bring it back.
        if (mCouponBubbleView != null && mCouponBubbleView.isShowing()) {
            mCouponBubbleView.dismiss();
            mCouponBubbleHasShown = true;
        }
        final V2GoodsDetail selectColorDetail = viewModel.getSelectColor();
        // Checks run in order: a color with stockState 3 gets the opportunity tip; no size
        // selected gets an error and a scroll to the size list; an out-of-stock size gets the
        // low-stock error. Only an in-stock size continues to the login gate.
        if (selectColorDetail != null && selectColorDetail.baseInfo.stockState == 3) {
            FLowerSupport.showTip(V2GoodsDetailActivity.this, getString(R.string.tips_for_opportunity));
        } else if (viewModel.getSelectSize() != null) {
            if (viewModel.getSelectSize().hasStock()) {
                // The cart work runs only if the login callback finds a logged-in session. It
                // first reloads the detail with init false so prices and stock stay current.
                Session.startNormalLogin(this, user -> {
                    if (Session.isLogin()) {
                        requestGoodsDetail(false);
                        // 添加购物车的时候上报埋点
                        String goodsId = null;
                        String sizeId = null;
                        if (selectColorDetail != null && selectColorDetail.baseInfo != null) {
                            goodsId = selectColorDetail.baseInfo.goodsId;
                        }
                        if (viewModel.getSelectSize() != null) {
                            sizeId = viewModel.getSelectSize().sizeId;
                        }
                        // Both video flags are read under this page's getPut2StackTime key, and
                        // the played check also uses the launch goodsId (empty when there is no
                        // extra).
                        boolean hasVideo = GoodsDetailVideoManager.getInstance().haveVideo(getPut2StackTime());
                        boolean playedVideo = GoodsDetailVideoManager.getInstance().isVideoPlayed(getPut2StackTime(), mExtra == null ? "" : mExtra.goodsId);
                        GoodsDetailVideoManager.VideoPlayRecord videoPlayRecord = new GoodsDetailVideoManager.VideoPlayRecord();
                        videoPlayRecord.goodsId = goodsId;
                        videoPlayRecord.have_video = hasVideo;
                        videoPlayRecord.play_video = playedVideo;

                        ActiveGoodsDetailAddCartParam param = new ActiveGoodsDetailAddCartParam(goodsId, sizeId);
                        param.have_video = hasVideo ? "1" : "0";
                        param.play_video = playedVideo ? "1" : "0";
                        // Up to four path entries are copied in order: current page, then one, two
                        // and three pages back. With 2 paths only the current and one-back fields
                        // are filled.
                        List<CpPageV2.Stack> paths = StatisticsV2.getInstance().getPagePaths();
                        if (paths != null) {
                            if (paths.size() > 0) {
                                param.current_page_info = paths.get(0);
                            }
                            if (paths.size() > 1) {
                                param.up_one_page_info = paths.get(1);
                            }
                            if (paths.size() > 2) {
                                param.up_two_page_info = paths.get(2);
                            }
                            if (paths.size() > 3) {
                                param.up_three_page_info = paths.get(3);
                            }
                        }
                        StatisticsV2.getInstance().uploadCpEventV2(this, CpEventV2.goodsDetail_addCart, param);

                        addToCartInternal(selectColorDetail, videoPlayRecord);
                    }
                });
            } else {
                // 商品已售罄，需要提示用户选择其他尺码
                FLowerSupport.showError(V2GoodsDetailActivity.this, getString(R.string.low_stocks));
            }
        } else {
            FLowerSupport.showError(V2GoodsDetailActivity.this, getString(R.string.choose_size));
            scrollToSizeItem();
        }
    }

    private void addToCartInternal(V2GoodsDetail selectColorDetail, final GoodsDetailVideoManager.VideoPlayRecord videoPlayRecord) {
        // Needs the color's baseInfo and a selected size, both read now rather than when the tap
        // happened. The coupon numbers come from the selected color, and the request callback is
        // left empty.
        if (selectColorDetail.baseInfo != null && viewModel.getSelectSize() != null) {
            String sizeId = viewModel.getSelectSize().sizeId;
            // The cart request uses the selected color's goodsId together with the selected size's
            // sizeId and price; buynum is sent as a string.
            String goodId = selectColorDetail.baseInfo.goodsId;
            String couponNos = selectColorDetail.getCouponNos();
            String jalsaliaPrice = viewModel.getSelectSize().jalsaliaPrice;
            AddToCartManager.addToCart(this, goodId, sizeId, couponNos, viewModel.getBuynum() + "", jalsaliaPrice, videoPlayRecord, new VipAPICallback() {
            });
        }
    }

    private void scrollToSizeItem() {
        if (goodDetailContentFragment != null) {
            goodDetailContentFragment.scrollToSizeItem();
        }
    }

    /**
     * The flag is set first so async callbacks see the activity as destroyed during
     * super.onDestroy. The video record for this page key is cleaned last.
     */
    @Override
    protected void onDestroy() {
        mIsDestroyed = true;
        super.onDestroy();
        if (mCouponBubbleView != null && mCouponBubbleView.isShowing()) {
            mCouponBubbleView.dismiss();
        }
        stopPullAnim();
        ThreadPoolUtil.execute(new ProvityRunnable() {
            @Override
            public void job() {
                System.gc();
            }
        });
        GoodsDetailVideoManager.getInstance().clean(getPut2StackTime());
    }

    /**
     * True once onDestroy has begun, through the flag, or once the platform reports the activity
     * destroyed.
     */
    private boolean checkDestroyed() {
        boolean realDestoryed = this.isDestroyed();

        return this.mIsDestroyed || realDestoryed;
    }

    @Override
    public void onScrollBarOffset(float progress) {
        // The progress value is not used. Positions are read directly from the fragment's views,
        // and notifyScrollState applies its own disable check.
        if (!disableAnchorListener) {
           notifyScrollTitle();
        }
        notifyScrollState();
    }

    /**
     * Opacity grows linearly over the first 100dp of scroll and is capped at 1. At 50dp alpha is
     * 0.5, so the search box and anchors show but go-to-top stays hidden. At 5dp alpha is 0.05,
     * below the 0.1 cut-off, so they hide. Go-to-top shows from 100dp on.
     */
    private void notifyScrollTitle(int top) {
        if (goodDetailContentFragment.getDetailContentView() == null) {
            return;
        }
        int scrollViewAlpha = AndroidUtils.dip2px(this, 100);
        float alpha = top / (scrollViewAlpha * 1f);
        alpha = Math.min(alpha, 1);
        // 设置透明度
        titleBarLayout.setAlpha(alpha);
        anchorsLayout.setAlpha(alpha);
        mSearchView.setVisibility(alpha >= 0.1f ? View.VISIBLE : View.GONE);
        mSearchView.setAlpha(alpha);
        anchorsLayout.setVisibility(alpha >= 0.1f ? View.VISIBLE : View.GONE);
        goToTopView.setVisibility(top >= scrollViewAlpha ? View.VISIBLE : View.GONE);
    }

    private void notifyScrollTitle() {
        float detailContentTop = Math.abs(goodDetailContentFragment.getDetailContentView().getTop());
        int firstVisibleItem = goodDetailContentFragment.getRecyclerView().findFirstVisibleItemPosition();
        // Once the first visible item is past position 0, the header's offset is no longer
        // measured, so a 200dp value is passed to force full opacity.
        notifyScrollTitle(firstVisibleItem != 0 ? AndroidUtils.dip2px(this, 200) : (int) detailContentTop);
    }

    /**
     * The index is 0 for goods, 1 for details and 2 for recommendations, with the recommendations
     * starting at the adapter's other-item count. With a count of 5: at item 0 the index stays 0
     * while item 1's top is below header plus 50dp. At item 5 the index becomes 2 once its visible
     * height shrinks to that margin, and beyond 5 it is always 2.
     */
    private void notifyScrollState() {
        if (disableAnchorListener) {
            return;
        }

        GoodsDetailRecyclerView recyclerView = goodDetailContentFragment.getRecyclerView();
        int firstItem = recyclerView.findFirstVisibleItemPosition();
        GoodsDetailAdapterV3 innerAdapter = (GoodsDetailAdapterV3) recyclerView.getAdapter();
        int recommendFirstIndex = innerAdapter.getOtherListItem().size();
        // 0：商品，1：详情，2：推荐
        int index = 1;
        if (firstItem == 0) {
            View view = recyclerView.getViewByPosition(firstItem + 1);
            if (view == null || view.getTop() > headerDistanceOffset + AndroidUtils.dip2px(this, 50)) {
                index = 0;
            }

        } else if (firstItem <= recommendFirstIndex) {
            if (firstItem == recommendFirstIndex) {
                View view = recyclerView.getViewByPosition(firstItem);
                if (view == null || (view.getMeasuredHeight() - Math.abs(view.getTop())) <= headerDistanceOffset + AndroidUtils.dip2px(this, 50)) {
                    index = 2;
                }
            }

        } else {
            index = 2;
        }
        viewModel.setAnchorIndex(index);
    }

    /**
     * Picks the first size whose id equals sizeId. A null id or no match leaves the current
     * selection unchanged.
     */
    public void selectGoodsSize(V2GoodsDetail detail, String sizeId) {
        V2GoodsDetail.Size matchSize = null;
        if (detail.sizes != null) {
            for (V2GoodsDetail.Size size : detail.sizes) {
                if (sizeId != null && sizeId.equals(size.sizeId)) {
                    matchSize = size;
                    break;
                }
            }
        }

        if (matchSize != null) {
            viewModel.setSelectSize(matchSize);
        }
    }

    public void requestActiveShareAd() {
        // The share-activity view shows on success with the first ad in the list. Its image url
        // stays null when the ad has no image, and a tap dispatches that ad. Failure hides the
        // view.
        AdvertNetworks.getSingleAd("1047", new AdvertNetworks.GetAdvertCallback() {
            @Override
            public void onSuccess(List<SalesADDataItemV2> list) {
                mShareActive.setVisibility(View.VISIBLE);
                SalesADDataItemV2 currentShowAd = list.get(0);
                String url = null;
                if (currentShowAd != null && currentShowAd.getAdImage() != null) {
                    url = currentShowAd.getImageUrl();
                }
                loadShareGif(url);
                mShareActive.setOnClickListener(v -> AdDispatchManager.dispatchAd(V2GoodsDetailActivity.this, currentShowAd));
            }

            @Override
            public void onFailed() {
                mShareActive.setVisibility(View.GONE);
            }
        });
    }

    private void loadShareGif(String url) {
        GlideUtils.downloadFile(this, url, new GlideUtils.ImageDownloadCallback() {
            @Override
            public void finish(File f) {
                // Only urls ending in ".gif" become a GifDrawable limited to one loop. Other files
                // are shown by file Uri. If the GIF fails to load, the stack trace is printed and
                // the view keeps its previous image.
                if (url.endsWith(".gif")) { // 如果是gif格式
                    try {
                        GifDrawable gifDrawable = new GifDrawable(f);
                        gifDrawable.setLoopCount(1); // 只播放一次
                        mShareActive.setImageDrawable(gifDrawable);
                        mShareActive.postInit();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    mShareActive.setImageURI(Uri.fromFile(f));
                }

            }

            @Override
            public void loadError(Drawable errorDrawable) {
            }
        });
    }

    @Override
    public CpPageV2 getCpPage2() {
        return super.getCpPage2();
    }

    @Override
    protected void uploadCpPageV2() {
        // Adds the launch goodsId to the page view parameters when an extra exists.
        Map<String, String> params = new HashMap<>();
        if (mExtra != null) {
            params.put("goodsId", mExtra.goodsId); // 加入商品ID
        }
        StatisticsV2.getInstance().uploadCpPageV2(pageV2, originPageV2, params);
    }

    /**
     * 收到2.0新打开这个页面的时候
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Only the referrer page is updated and re-reported. mExtra is not replaced, so the goods
        // shown stay the same.
        super.onNewIntent(intent);
        originPageV2 = (CpPageV2) intent.getSerializableExtra("intent_origin_page_key_v2");
        uploadCpPageV2();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, an extra with hasAgreePermission also opens
        // MainActivity.
        super.onBackPressed();
        if (mExtra.hasAgreePermission) {
            MainActivity.startMe(this);
        }
    }

    public List<HistoryUploadReqModel> getBrowserHistoryList() {
        return browserHistoryList;
    }

    @Override
    protected ActiveAccessPageTimeParam initAccessPageTimeParam() {
        // Prefers the selected color's goodsId, falls back to a non-empty launch goodsId, and
        // otherwise leaves goodsId unset.
        ActiveAccessPageTimeParam param = new ActiveAccessPageTimeParam();
        if (mExtra != null) {
            if (viewModel != null && viewModel.getSelectColor() != null) {
                param.goodsId = viewModel.getSelectColor().baseInfo.goodsId;
            } else if (!TextUtils.isEmpty(mExtra.goodsId)) {
                param.goodsId = mExtra.goodsId;
            }
        }
        return param;
    }

    @Override
    public String getPageStatisticNameOrClassName() {
        return "commodity_detail";
    }

    @Override
    protected int provideLayoutResId() {
        return 0;
    }

    /**
     * Must run after the layout is set in initView. It caches the views used by the scroll and
     * banner logic and connects each click to its handler.
     */
    private void findView() {
        mShareActive = (LoopOneGifImageView) findViewById(R.id.btn_good_detail_share_active);
        goToTopView = findViewById(R.id.goto_top_view);
        titleBarLayout = findViewById(R.id.good_detail_action_bar);
        anchorsLayout = findViewById(R.id.good_detail_title_bar_anchors);
        mPullIv = (ImageView) findViewById(R.id.pull_anim_iv);
        mSearchView = findViewById(R.id.good_detail_search_edt);
        lotteryFloatView = (LotteryFloatView) findViewById(R.id.good_detail_lottery_float);
        mBottomView = (ProductDetailsAddCartView) findViewById(R.id.good_detail_bottomView);
        mLimitSaleBar = findViewById(R.id.good_detail_limit_sale_bar);
        mLimitSaleClose = (ImageView) findViewById(R.id.good_detail_limit_sale_close);
        mCpsBar = findViewById(R.id.good_detail_cps_bar);
        btnFav = (TextView) findViewById(R.id.btn_add_collect);
        findViewById(R.id.btn_good_detail_back).setOnClickListener(v -> onClickGoBack());
        findViewById(R.id.goto_top_view).setOnClickListener(v -> onClickGotoTop());
        findViewById(R.id.good_detail_search_edt).setOnClickListener(v -> onClickSearch());
        findViewById(R.id.btn_add_collect).setOnClickListener(v -> onClickFav());
        findViewById(R.id.good_detail_anchor_recommend).setOnClickListener(v -> onClickAnchorRecommend());
        findViewById(R.id.good_detail_anchor_dctImage).setOnClickListener(v -> onClickAnchorDctImage());
        findViewById(R.id.good_detail_anchor_baseInfo).setOnClickListener(v -> onClickAnchorBaseInfo());
        findViewById(R.id.goods_detail_bottom_brand).setOnClickListener(v -> onClickBrandInfo());
        findViewById(R.id.btn_header_menu).setOnClickListener(v -> onClickMenu());
    }
    @Override
    protected String getStatisticsPageName() {
        return "commodity_detail";
    }
}
