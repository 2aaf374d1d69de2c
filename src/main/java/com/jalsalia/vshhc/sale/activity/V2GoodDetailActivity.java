/*
 * Shows one product's detail screen as two stacked pages in a pull-to-next layout: a content page,
 * and a long-image page below it. initData creates both pages and then requests the product's
 * color variants. requestGoodDetail picks the variant whose goods id matches the extra, or the
 * first one, and passes it to selectGoodsDetail. That method updates the add-to-cart bar, the
 * share icon, the content page and the coupon bubble. The content page reads shared state back
 * through the mediator methods, and can switch variants with reselectGoodsByColor. Adding to cart
 * runs in order: stock and size checks, login, coupon binding, then the cart request.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import bolts.Continuation;
import bolts.Task;

import com.google.gson.Gson;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.cart.model.entity.cart.CountDownTimeInfo;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.share.ShareModelInterface;
import com.synerel.sdk.share.model.ShareModel;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.utils_lib.thread.ProvityRunnable;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;
import com.synerel.sdk.vippms.CouponCreator;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.synerel.sdk.vippms.model.request.CouponBindParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.model.page.V2GoodDetailExtra;
import com.jalsalia.vshhc.base.share.ISDKShareSupport;
import com.jalsalia.vshhc.base.share.WebObject;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.DateUtil;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.widget.PullToNext.OnItemSelectListener;
import com.jalsalia.vshhc.base.widget.PullToNext.PullToNextAdapter;
import com.jalsalia.vshhc.base.widget.PullToNext.PullToNextLayout;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.mine.manager.BrowsingHistoryManager;
import com.jalsalia.vshhc.sale.fragment.V2GoodDetailContentFragment;
import com.jalsalia.vshhc.sale.fragment.V2ProductDetailLongImageFragment;
import com.jalsalia.vshhc.sale.interfaces.IGoodsDetailMediator;
import com.jalsalia.vshhc.sale.interfaces.IProductDtailsBottomListener;
import com.jalsalia.vshhc.sale.manager.AddToCartManager;
import com.jalsalia.vshhc.sale.manager.V2GoodDetailManager;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.model.cp.CommodityDetailOrigin;
import com.jalsalia.vshhc.sale.model.cp.CommodityDetailProperty;
import com.jalsalia.vshhc.sale.model.cp.ShareResultPropety;
import com.jalsalia.vshhc.sale.model.request.V2GoodDetailParam;
import com.jalsalia.vshhc.sale.model.response.V2GoodDetailResponse;
import com.jalsalia.vshhc.sale.view.ProductDetailsAddCartView;
import com.jalsalia.vshhc.sale.view.V2GoodCouponBubbleView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 商品详情
 * <p>
 * 使用V2GoodDetailContentFragment和V2ProductDetailLongImageFragment进行切换
 */
public class V2GoodDetailActivity extends BaseActivity implements V2GoodDetailContentFragment.ScrollDetailBarListener, ShareModelInterface, IGoodsDetailMediator {
    /**
     * Bundle keys under which onSaveInstanceState stores the two fragments, and under which
     * createFragments looks them up again.
     */
    public final static String KEY_DETAIL_CONTENT_FRAGMENT = "key_detail_content_fragment";
    public final static String KEY_LONG_IMAGE_FRAGMENT = "key_long_image_fragment";
    public final static int PUSH_ACTIVITY_REQUEST_CODE = 10;

    protected PullToNextLayout pullToNextLayout;
    protected V2GoodDetailContentFragment goodDetailContentFragment;
    protected V2ProductDetailLongImageFragment longImageFragment;

    protected View goToTopView;

    // 内容fragment列表
    protected LinkedList<Fragment> mFragmentList = new LinkedList<Fragment>();

    protected ProductDetailsAddCartView mBottomView;
    protected LinearLayout mBottomBarLayout;
    protected View titleBarLayout;
    protected View mGoBack;
    protected View mShare;

    private CpPage page;

    /**
     * Becomes true when the bubble's own callback fires, or when the user taps add-to-cart while
     * it shows; after that, selectGoodsDetail never shows the bubble again on this screen, even
     * after a color change.
     */
    private boolean mCouponBubbleHasShown;

    private PopupWindow mCouponBubbleView;

    /**
     * mV2GoodDetailList holds every variant from the request; mV2GoodDetail is the one on screen,
     * set by the request callback and replaced by reselectGoodsByColor.
     */
    private List<V2GoodsDetail> mV2GoodDetailList;//商品详情
    private V2GoodsDetail mV2GoodDetail;//当前商品详情

    private ImageView mPullIv;
    private AnimationDrawable mAnimationDrawable;
    private PullToNextAdapter mPullToNextAdapter;
    private V2GoodDetailExtra mExtra;

    /**
     * Set once the content fragment has been handed its first non-null detail in
     * setContentFragmentData.
     */
    protected boolean isCreated = false;
    /**
     * Set at the very start of onDestroy and read by checkDestroyed, including from the background
     * history task.
     */
    private boolean mIsDestroyed = false; // 此activity是否销毁

    /**
     * Puts the extra under "key_intent_data", the key onCreate reads back with
     * getSerializableExtra; initData finishes the activity when nothing is found there.
     */
    public static void startMe(Context context, V2GoodDetailExtra extra) {

        Intent jumpIntent = new Intent();
        jumpIntent.setClass(context, V2GoodDetailActivity.class);
        jumpIntent.putExtra("key_intent_data", extra);
        context.startActivity(jumpIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the extra before delegating to the base onCreate, so mExtra is already set for any
        // hook the base class runs from there.
        Intent intent = getIntent();
        mExtra = (V2GoodDetailExtra) intent.getSerializableExtra("key_intent_data");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getStatisticsPageName() {
        // The same page name is returned by both name methods and is used as the suffix of the
        // statistics page in initCpPage.
        return "commodity_detail";
    }

    @Override
    public String getPageStatisticNameOrClassName() {
        return "commodity_detail";
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_good_detail_v2;
    }

    /**
     * The bottom bar starts INVISIBLE and stays hidden until the first updateBottomView call; the
     * title bar starts fully transparent and fades in through onScrollBarOffset.
     */
    private void initView() {
        pullToNextLayout = findViewById(R.id.pull_to_next_layout);
        mBottomBarLayout = findViewById(R.id.good_detail_bottom_bar);
        mBottomBarLayout.setVisibility(View.INVISIBLE);
        goToTopView = findViewById(R.id.goto_top_view);
        mPullIv = findViewById(R.id.pull_anim_iv);
        findTitleBar();
        findBottomView();
        initPullAnim();
    }

    private void findTitleBar() {
        titleBarLayout = findViewById(R.id.good_detail_action_bar);
        titleBarLayout.setAlpha(0);
        mGoBack = findViewById(R.id.btn_good_detail_back);
        mShare = findViewById(R.id.btn_good_detail_share);
    }

    private void findBottomView() {
        // Built in code and added into the bar layout; the initial status reuses the sold-out
        // drawable and the false flag with empty text, until updateAddCartBtn sets the real state
        // from the loaded detail.
        mBottomView = new ProductDetailsAddCartView(this);
        mBottomView.setProductDtailsBottomListener(new IProductDtailsBottomListener() {
            @Override
            public void omIconClicked() {
                MineController.gotoCartPage(V2GoodDetailActivity.this);
            }

            @Override
            public void onButtonClicked() {
                addToCart();
            }

            @Override
            public void onTimeFinish() {
                // When the bar's countdown ends, the whole bar is refreshed rather than just the
                // timer.
                updateBottomView();
            }

        });
        mBottomBarLayout.addView(mBottomView);
        mBottomView.setButtonStatus(R.drawable.common_btn_enable, false, "");
    }

    private void initPullAnim() {
        // The hint shows at most once per install: the flag defaults to true and is cleared only
        // after the animation has started, which needs at least six history entries. For example,
        // with five entries nothing plays and the flag stays true, so the check repeats on the
        // next visit. History is read in the background and the result is handled on the UI
        // thread, because startPullAnim touches views.
        if (SharePreferencesUtil.getBoolean("need_show_product_history_pull_to_surpise_anim", true)) {
            Task.callInBackground((Callable<List<String>>) () -> BrowsingHistoryManager.getBrowsingHistory(V2GoodDetailActivity.this, 0, 6)).continueWith(new Continuation<List<String>, Object>() {

                @Override
                public Object then(Task<List<String>> task) throws Exception {
                    if (task.getResult() != null && task.getResult().size() >= 6) {
                        startPullAnim();
                        SharePreferencesUtil.saveBoolean("need_show_product_history_pull_to_surpise_anim", false);
                    }
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * The frame animation comes from the drawable resource and is cast to AnimationDrawable, so
     * the resource must be an animation list; the drawable is kept so that stopPullAnim can stop
     * it.
     */
    public void startPullAnim() {
        mPullIv.setVisibility(View.VISIBLE);
        mPullIv.setImageResource(R.drawable.anim_pull_to_suprise);
        mAnimationDrawable = (AnimationDrawable) mPullIv.getDrawable();
        mAnimationDrawable.start();
    }

    /**
     * Null-checks both fields because onDestroy calls this even when the animation never started.
     */
    public void stopPullAnim() {
        if (mPullIv != null) {
            mPullIv.setVisibility(View.GONE);
        }
        if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
        }
    }

    @Override
    protected void initListener() {
        pullToNextLayout.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onSelectItem(int position, View settleView) {
                // Positions index mFragmentList (0 is the content page, 1 the long-image page).
                // Each time the long-image page settles, it is reloaded with the current variant,
                // the go-to-top button appears and a separate "more" page view is recorded.
                V2GoodsDetail v2GoodDetail = mV2GoodDetail;
                if (mFragmentList != null && mFragmentList.size() > 0) {
                    if (mFragmentList.get(position) instanceof V2ProductDetailLongImageFragment) {
                        ((V2ProductDetailLongImageFragment) mFragmentList.get(position)).loadData(v2GoodDetail);
                        goToTopView.setVisibility(View.VISIBLE);
                        CpPage.enter(new CpPage(CpConfig.page_prefix + "commodity_detail_more"));
                    } else {
                        goToTopView.setVisibility(View.GONE);
                    }
                }
            }
        });

        mGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                V2GoodDetailActivity.this.finish();
            }
        });

        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goshare();
            }
        });

        goToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to the first page and scrolls the content to the size selector;
                // addToCart reuses the same method when no size is chosen.
                scrollToSizeItem();
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without the extra there is no goods id to request, so the screen closes before any
        // fragment is created.
        if (mExtra == null) {
            finish();
            return;
        }
        // Fragments are created before the request so that its callback finds
        // goodDetailContentFragment in place when it calls setContentFragmentData.
        createFragments(savedInstanceState);
        requestGoodDetail();
    }

    /**
     * 创建fragment内容
     */
    protected void createFragments(Bundle savedInstanceState) {
        // After a restore, the fragment manager may already hold these fragments; reusing them
        // avoids adding a second copy. Any failure is swallowed and the null checks below create
        // fresh instances.
        if (savedInstanceState != null) {
            try {
                goodDetailContentFragment = (V2GoodDetailContentFragment) getSupportFragmentManager().getFragment(
                        savedInstanceState, KEY_DETAIL_CONTENT_FRAGMENT);
                longImageFragment = (V2ProductDetailLongImageFragment) getSupportFragmentManager().getFragment(
                        savedInstanceState, KEY_LONG_IMAGE_FRAGMENT);
            } catch (Throwable e) {
                // 恢复失败时下面会重新创建
            }
        }
        if (goodDetailContentFragment == null) {
            goodDetailContentFragment = new V2GoodDetailContentFragment();
        }
        // The extra is applied to the content fragment whether it was restored or newly created.
        goodDetailContentFragment.setExtra(mExtra);
        if (longImageFragment == null) {
            longImageFragment = new V2ProductDetailLongImageFragment();
        }

        // The order fixes the page positions that onSelectItem relies on: the content page at 0
        // and the long-image page at 1. The adapter starts on page 0.
        mFragmentList.add(goodDetailContentFragment);
        mFragmentList.add(longImageFragment);

        mPullToNextAdapter = new PullToNextAdapter(getSupportFragmentManager(), mFragmentList);
        pullToNextLayout.setAdapter(mPullToNextAdapter, 0);
    }

    private void selectGoodsDetail(V2GoodsDetail detailResponse, String sizeId) {
        // Returns silently for a missing variant, and also once the activity is destroyed, since a
        // late network callback can arrive after teardown.
        if (detailResponse == null)
            return;
        if (checkDestroyed())
            return;
        updateAddCartBtn(detailResponse);
        updateBottomView();
        updateShareIcon();
        setContentFragmentData(detailResponse, sizeId);
        //赠券气泡
        if (!mCouponBubbleHasShown && mV2GoodDetail != null
                && mV2GoodDetail.pmsInfo != null
                && mV2GoodDetail.pmsInfo.couponList != null && mV2GoodDetail.pmsInfo.couponList.size() > 0
                && mV2GoodDetail.baseInfo != null && mV2GoodDetail.baseInfo.hasStock()) {
            if (mCouponBubbleView != null && mCouponBubbleView.isShowing()) {
                mCouponBubbleView.dismiss();
            }
            // The bubble is anchored to the add-to-cart button, and its dismiss callback marks it
            // as shown so it does not return.
            mCouponBubbleView = new V2GoodCouponBubbleView(this, () -> mCouponBubbleHasShown = true)
                    .show(mBottomView.getBtnAddCart());
        } else {
            if (mCouponBubbleView != null && mCouponBubbleView.isShowing()) {
                mCouponBubbleView.dismiss();
            }
        }
    }

    private void updateShareIcon() {
        // Share is offered only when adInfo allows it. In that case page statistics also start
        // here, with the brand show name as the argument.
        if (mV2GoodDetail != null && mV2GoodDetail.adInfo != null && mV2GoodDetail.adInfo.isAllowShare) {
            mShare.setVisibility(View.VISIBLE);
            initCpPage(mV2GoodDetail.brandStoreInfo.brandShowName);
        } else {
            mShare.setVisibility(View.GONE);
        }
    }

    /**
     * 请求商品详情数据
     */
    public void requestGoodDetail() {
        FLowerSupport.showProgress(this);
        V2GoodDetailParam param = new V2GoodDetailParam();
        // The ad id is forwarded only when NumberUtils.getInt gives a positive value; for example,
        // "123" is sent as is, while an empty id or "0" becomes "0".
        if (!TextUtils.isEmpty(mExtra.adId) && NumberUtils.getInt(mExtra.adId) > 0) {
            param.adId = mExtra.adId;
        } else {
            param.adId = "0";
        }
        param.goodsId = mExtra.goodsId;
        param.isSingleColor = 0;
        V2GoodDetailManager.requestGoodDetailV2(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object originResult) {
                FLowerSupport.hideProgress(V2GoodDetailActivity.this);
                if (originResult instanceof V2GoodDetailResponse) {
                    V2GoodDetailResponse detailResponse = (V2GoodDetailResponse) originResult;
                    // The variant whose goods id equals the requested one is chosen, otherwise the
                    // first variant. If the list is null or empty, mV2GoodDetail keeps its
                    // previous value (null on the first load), and selectGoodsDetail then does
                    // nothing.
                    if (detailResponse.goodsList != null) {
                        mV2GoodDetailList = detailResponse.goodsList;
                        for (V2GoodsDetail v2GoodDetail : mV2GoodDetailList) {
                            if (v2GoodDetail.baseInfo.goodsId.equals(param.goodsId)) {
                                mV2GoodDetail = v2GoodDetail;
                                break;
                            }
                        }
                        if (mV2GoodDetail == null && mV2GoodDetailList.size() > 0) {
                            mV2GoodDetail = mV2GoodDetailList.get(0);
                        }
                    }

                }
                selectGoodsDetail(mV2GoodDetail, mExtra.sizeId);
                // Browsing history is written off the UI thread, and only when the activity is
                // still alive and a variant was chosen; a missing brandStoreInfo records an empty
                // store id.
                Task.callInBackground((Callable<Void>) () -> {
                    if (checkDestroyed()) {
                        return null;
                    }
                    if (mV2GoodDetail != null) {
                        String brandStoreSn = mV2GoodDetail.brandStoreInfo != null ? mV2GoodDetail.brandStoreInfo.brandStoreSn : "";
                        BrowsingHistoryManager.addBrowsingHistory(V2GoodDetailActivity.this, mExtra.goodsId, mV2GoodDetail.baseInfo.goodsSn,
                                brandStoreSn);
                    }
                    return null;
                });
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                FLowerSupport.hideProgress(V2GoodDetailActivity.this);
                // Statistics still start on failure, with a null argument; initCpPage then decides
                // from the extra alone whether a page can be recorded.
                initCpPage(null);
                ToastUtils.showToast(error.getCode(), error.getMessage());
            }
        });

    }

    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so the bar is shown and its data
        // refreshed after visits to other screens such as the cart.
        updateBottomView();
    }

    @Override
    protected void initView(Bundle inState) {
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only fragments that are currently added are saved, because FragmentManager.putFragment
        // throws for a fragment that is not attached. Both are stored before the base class saves
        // its own state.
        if (goodDetailContentFragment != null && goodDetailContentFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, KEY_DETAIL_CONTENT_FRAGMENT,
                    goodDetailContentFragment);
        }
        if (longImageFragment != null && longImageFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, KEY_LONG_IMAGE_FRAGMENT, longImageFragment);
        }
        super.onSaveInstanceState(outState);
    }

    private void updateBottomView() {
        // The first call here lifts the INVISIBLE state set in initView; later calls only refresh
        // the bar.
        mBottomBarLayout.setVisibility(View.VISIBLE);
        mBottomView.updateViewData(true);
    }


    private void initCpPage(String price_id) {
        // Returns when there is no extra or no goods, or when the argument is empty while
        // brandInfo exists but has an empty show name. A non-empty brand name from the extra wins
        // over the argument. Example: brandInfo null and argument null gives a page with a null
        // price_id. The origin id is filled only when pageFrom is positive.
        if (mExtra == null || mExtra.goods == null || (TextUtils.isEmpty(price_id) && mExtra.goods.brandInfo != null && TextUtils.isEmpty(mExtra.goods.brandInfo.brandShowName))) {
            return;
        }
        page = new CpPage(CpConfig.page_prefix + "commodity_detail");
        CommodityDetailProperty property = new CommodityDetailProperty();
        if (mExtra.goods.brandInfo != null && !TextUtils.isEmpty(mExtra.goods.brandInfo.brandShowName)) {
            property.price_id = mExtra.goods.brandInfo.brandShowName;
        } else {
            property.price_id = price_id;
        }
        property.goods_id = mExtra.goods.goodsId;
        CpPage.property(page, new Gson().toJson(property));
        CommodityDetailOrigin origin = new CommodityDetailOrigin();
        if (mExtra.pageFrom > 0) {
            origin.origin_id = mExtra.pageFrom;
        }
        CpPage.setOrigin(new Gson().toJson(origin), page);
        if (page != null) {
            CpPage.enter(page);
        }
    }

    protected void setContentFragmentData(V2GoodsDetail item, String sizeId) {
        if (item != null) {
            // The fragment receives data only while the adapter exists and the activity is alive,
            // but isCreated is set for any non-null item.
            if (mPullToNextAdapter != null && !checkDestroyed()) {
                goodDetailContentFragment.setData(item, sizeId);
            }

            isCreated = true;
        }
    }

    @Override
    protected String[] provideBroadcastActions() {
        // The first and last actions only refresh the bar; the middle one also shows the countdown
        // dialog handled below.
        return new String[]{CartActionConstants.CART_REFRESH, "CART_ADD_SUCCESS", CartActionConstants.CART_TIMER_REFRESH};
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        if (CartActionConstants.CART_REFRESH.equals(action) || CartActionConstants.CART_TIMER_REFRESH.equals(action)) {
            updateBottomView();
        } else if ("CART_ADD_SUCCESS".equals(action)) {
            // Shows the shortest remaining cart countdown. For example, timers of 300 and 120 give
            // min = 120, and calMinuteTime receives 120000 after the times-1000 conversion. min
            // stays Long.MAX_VALUE only if every entry holds that value, and then no dialog is
            // shown.
            List<CountDownTimeInfo> timeInfoList = CartCreator.getCartController().getTimeLists();
            if (timeInfoList != null && timeInfoList.size() > 0) {
                long min = Long.MAX_VALUE;
                for (CountDownTimeInfo timeInfo : timeInfoList) {
                    if (timeInfo.relativeCountDownTime < min) {
                        min = timeInfo.relativeCountDownTime;
                    }
                }
                if (min != Long.MAX_VALUE) {

                    new CustomDialogBuilder(this).text(getResources().getString(R.string.add_cart_success_dialog,
                            StringUtil.calMinuteTime(min * 1000))).setCancelable(true).build().show();
                }
            }
        }
    }

    public void updateAddCartBtn(V2GoodsDetail item) {
        if (item == null)
            return;
        // goodsStatus 1 uses the green drawable with the false flag. If a start time exists, its
        // label is that time formatted as month, day and hour followed by the sale-start text;
        // otherwise it is the generic pre-sale string. Any other status is decided by stockState.
        if (item.baseInfo.goodsStatus == 1) {
            if (item.adInfo.fromTime > 0) {
                mBottomView.setButtonStatus(R.drawable.good_detail_add_cart_green, false,DateUtil.formatDate(item.adInfo.fromTime, "MM月dd日 HH:mm ")+"开售");
            } else {
                mBottomView.setButtonStatus(R.drawable.good_detail_add_cart_green, false, getString(R.string.good_detail_add_to_cart_before));
            }
        } else {
            // stockState 2 shows the sold-out label with the false flag; 3 shows the opportunity
            // label with the true flag; 0, 1 and every unlisted value show the normal add-to-cart
            // label.
            switch (item.baseInfo.stockState) {
                case 2:
                    mBottomView.setButtonStatus(R.drawable.common_btn_enable, false, getString(R.string.all_sold_out));
                    break;
                case 0:
                case 1:
                    mBottomView.setButtonStatus(R.drawable.common_btn_bg, true, getString(R.string.good_detail_add_to_cart));
                    break;
                case 3:
                    mBottomView.setButtonStatus(R.drawable.common_btn_bg, true, getString(R.string.label_opportunity));
                    break;
                default:
                    mBottomView.setButtonStatus(R.drawable.common_btn_bg, true, getString(R.string.good_detail_add_to_cart));
            }
        }
    }

    private boolean isHaitao() {
        return mV2GoodDetail != null && mV2GoodDetail.isHaitao();
    }


    private void goshare() {
        // Sharing needs both the extra and a loaded variant. Any exception while building the
        // share data shows the same tip as missing data.
        if (mExtra != null && mV2GoodDetail != null) {
            try {
                String shareTitle = getString(R.string.share_content);
                String shareContent;
                // With a price summary, the text is the "only sell" string, the minimum price, the
                // currency string and the goods name; without one, a generic list title is used.
                if (mV2GoodDetail.priceSummary != null) {
                    shareContent = getString(R.string.only_sell) + mV2GoodDetail.priceSummary.minJalsaliaPrice + getString(R.string.yuan) + mV2GoodDetail.baseInfo.goodsName;
                } else {
                    shareContent = getString(R.string.share_list_title);
                }
                String shareImgUrl;
                // The image is the first large image, or the default share image when the list is
                // missing or empty.
                if (mV2GoodDetail.baseInfo != null && mV2GoodDetail.baseInfo.goodsBigImage != null && mV2GoodDetail.baseInfo.goodsBigImage.size() > 0) {
                    shareImgUrl = mV2GoodDetail.baseInfo.goodsBigImage.get(0);
                } else {
                    shareImgUrl = ShareUtils.getDefaultImgPath(this);
                }
                String shareToUrl = "https://www.shop.example/#/detail/" + mV2GoodDetail.baseInfo.goodsId;
                // Unlike requestGoodDetail, the raw ad id is appended whenever it is non-empty,
                // without the positive-number check.
                if (!TextUtils.isEmpty(mExtra.adId)) {
                    shareToUrl = shareToUrl + "?adId=" + mExtra.adId;
                }
                WebObject.Builder builder = new WebObject.Builder();
                builder.setTitle(shareTitle).setContent(shareContent).setImgUrl(shareImgUrl).setJumpUrl(shareToUrl);

                ISDKShareSupport.share(this, builder.build(), shareChannel -> {
                    ShareResultPropety propety = new ShareResultPropety();
                    propety.share_status = "0";
                    propety.page_origin = "1";
                    propety.return_results = "分享成功";
                    // Channels 1, 2 and 3 map to platform ids "1", "7" and "8"; any other channel
                    // leaves the id unset, and the event is still sent with success status "0".
                    if (shareChannel == 1) {
                        propety.share_platform_id = "1";
                    } else if (shareChannel == 2) {
                        propety.share_platform_id = "7";
                    } else if (shareChannel == 3) {
                        propety.share_platform_id = "8";
                    }
                    CpEvent.trig(CpBaseDefine.EVENT_SHARE_STATUS, new Gson().toJson(propety));
                });
            } catch (Exception e) {
                FLowerSupport.showTip(this, getString(R.string.failed_to_get_goods_info));
            }
        } else {
            FLowerSupport.showTip(this, getString(R.string.failed_to_get_goods_info));
        }

    }

    /**
     * True when the variant has detail images, or failing that large images; false before the
     * detail loads.
     */
    public boolean hasMoreDetail() {
        boolean hasData = false;
        if (mV2GoodDetail != null && mV2GoodDetail.baseInfo != null) {
            if (mV2GoodDetail.baseInfo.dcImageURLs != null && !mV2GoodDetail.baseInfo.dcImageURLs.isEmpty()) {
                hasData = true;
            } else if (mV2GoodDetail.baseInfo.goodsBigImage != null && !mV2GoodDetail.baseInfo.goodsBigImage.isEmpty()) {
                //大图数据
                hasData = true;
            }
        }
        return hasData;
    }

    /**
     * 添加到购物车
     */
    private void addToCart() {
        // Tapping the button dismisses the bubble for good. Opportunity items (stockState 3) only
        // show a tip. No selected size shows an error and scrolls to the selector, and a selected
        // size without stock shows a low-stock error.
        if (mCouponBubbleView != null && mCouponBubbleView.isShowing()) {
            mCouponBubbleView.dismiss();
            mCouponBubbleHasShown = true;
        }
        if (mV2GoodDetail != null && mV2GoodDetail.baseInfo.stockState == 3) {
            FLowerSupport.showTip(this, getString(R.string.tips_for_opportunity));
            return;
        }

        // 判断是否有尺码被选择
        final V2GoodsDetail item = mV2GoodDetail;
        // The variant is captured before login, so the login callback adds the variant shown at
        // tap time even if the color changes meanwhile.
        if (goodDetailContentFragment == null || goodDetailContentFragment.getSelectItem() == null) {
            FLowerSupport.showError(this, getString(R.string.choose_size));
            scrollToSizeItem();
            return;
        }

        if (goodDetailContentFragment.getSelectItem().hasStock()) {
            Session.startNormalLogin(this, new SessionCallback() {

                @Override
                public void callback(UserEntity user) {
                    // The session callback can return without a logged-in user, such as when login
                    // is cancelled, so the login state is checked again before continuing.
                    if (Session.isLogin()) {
                        couponBindAndAddCart(item);
                    }
                }
            });
        } else {
            FLowerSupport.showError(this, getString(R.string.low_stocks));
        }
    }

    //加入购物车前绑定优惠券
    private void couponBindAndAddCart(final V2GoodsDetail item) {
        // Without coupons the item goes straight to the cart. Otherwise every coupon number is
        // bound first as one comma-joined string: for example "A" and "B" become "A,B".
        if (item.pmsInfo == null || item.pmsInfo.couponList == null || item.pmsInfo.couponList.size() == 0) {
            addToCartInternal(item);
        } else {
            List<String> couponNos = new ArrayList<>();
            for (V2CouponItem couponItem : item.pmsInfo.couponList) {
                couponNos.add(couponItem.couponNo);
            }
            if (couponNos.size() == 0) {
                addToCartInternal(item);
                return;
            }
            CouponBindParam param = new CouponBindParam();
            param.goodsId = item.baseInfo.goodsId;
            param.couponNos = TextUtils.join(",", couponNos);
            param.bindSource = 1;
            CouponCreator.getCouponController().requestCouponBind(param, new VipAPICallback() {
                @Override
                public void onSuccess(Object originResult) {
                    super.onSuccess(originResult);
                    // The cart add runs after both success and failure of the bind; a failed bind
                    // only shows its message first.
                    addToCartInternal(item);
                }

                @Override
                public void onFailed(VipAPIStatus error) {
                    super.onFailed(error);
                    FLowerSupport.showError(V2GoodDetailActivity.this, error.getMessage());
                    addToCartInternal(item);
                }
            });
        }
    }

    private void addToCartInternal(final V2GoodsDetail item) {
        // The selected size is read now, after login and coupon binding have finished, so it is
        // whatever size is selected at that moment; the quantity is always "1".
        String sizeId = goodDetailContentFragment.getSelectItem().sizeId;
        AddToCartManager.addToCart(this, sizeId, item.baseInfo.goodsId, "1", false, new VipAPICallback() {
            @Override
            public void onSuccess(Object originResult) {
                super.onSuccess(originResult);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
            }
        });
    }

    private void scrollToSizeItem() {
        // Returns to the first page, then asks the content fragment to scroll to its size
        // selector.
        pullToNextLayout.scrollToPrevious();
        if (goodDetailContentFragment != null) {
            goodDetailContentFragment.scrollToSizeItem();
        }
    }

    public void scrollToNext() {
        pullToNextLayout.scrollToNext();
    }

    @Override
    protected void onDestroy() {
        // The flag is set before the base onDestroy so that checkDestroyed already reports true to
        // the background history task and to late network callbacks during teardown.
        mIsDestroyed = true;
        super.onDestroy();
        // The coupon popup is dismissed so its window is not left attached to a finished activity.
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
    }
    /**
     * 此activity是否已经销毁
     */
    private boolean checkDestroyed() {
        boolean isDestroyed;
        // Activity.isDestroyed exists only from API 17, so older devices rely solely on
        // mIsDestroyed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isDestroyed = isDestroyed();
        } else {
            isDestroyed = false;
        }
        return mIsDestroyed || isDestroyed;
    }

    @Override
    public void onScrollBarOffset(float offset) {
        // Offsets above 1 are clamped, so the title bar fades from transparent to fully opaque and
        // then stays opaque.
        if (offset >= 1) {
            offset = 1;
        }
        titleBarLayout.setAlpha(offset);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void reselectGoodsByColor(V2GoodsDetail item) {
        // Selecting the variant already on screen does nothing. Otherwise the whole screen is
        // refreshed with no size id, so no size carries over from the previous color.
        if (item == mV2GoodDetail) {
            return;
        }
        mV2GoodDetail = item;
        selectGoodsDetail(mV2GoodDetail, null);
    }

    @Override
    public V2GoodsDetail getSelectedGoodsDetail() {
        return mV2GoodDetail;
    }

    @Override
    public List<V2GoodsDetail> getGoodsDetailList() {
        return mV2GoodDetailList;
    }

    @Override
    public ShareModel getShareModel() {
        return null;
    }

    public int getPageFrom() {
        // Falls back to 1 when there is no extra; initCpPage records the origin only when pageFrom
        // is positive.
        return mExtra != null ? mExtra.pageFrom : 1;
    }

}
