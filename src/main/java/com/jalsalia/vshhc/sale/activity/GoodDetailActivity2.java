/*
 * Shows one product's detail screen and lets the user add it to the cart, buy it directly or
 * subscribe to it. onCreate builds the faded title bar, the bottom add-to-cart view and a
 * pull-to-next pager, reads a GoodDetailExtra from the intent, then fetches the detail data into
 * the shared goodDetailCacheBean. Each successful response maps the bean's stock fields into
 * mGoodState, which sets the bottom button and is handed to the content fragment, and the pager
 * fragments are built only on the first success. Cart broadcasts, login callbacks, share actions
 * and activity results all read that same bean and state later, and the content fragment supplies
 * the selected size that addToCart needs.
 */
package com.jalsalia.vshhc.sale.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.cart.model.entity.cart.CountDownTimeInfo;
import com.synerel.sdk.cart.model.entity.cart.PMSModel;
import com.synerel.sdk.cart.ui.activity.CartMainActivity;
import com.synerel.sdk.checkout.Checkout;
import com.synerel.sdk.checkout.model.HaitaoGoodsInfo;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.session.Session;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.SwipeBackActivity;
import com.jalsalia.vshhc.base.helper.AccountHelper;
import com.jalsalia.vshhc.base.helper.goods.subscribe.GoodsSubscribeHelper;
import com.jalsalia.vshhc.base.helper.goods.subscribe.SubProduct;
import com.jalsalia.vshhc.base.model.ShareUrlModel;
import com.jalsalia.vshhc.base.model.page.GoodDetailExtra;
import com.jalsalia.vshhc.base.network.networks.SubscribeNetworks;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.utils.Utils;
import com.jalsalia.vshhc.base.widget.PullToNext.OnItemSelectListener;
import com.jalsalia.vshhc.base.widget.PullToNext.PullToNextAdapter;
import com.jalsalia.vshhc.base.widget.PullToNext.PullToNextLayout;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.fragment.BaseProductFragment;
import com.jalsalia.vshhc.sale.fragment.GoodDetailContentFragment;
import com.jalsalia.vshhc.sale.fragment.ProductDetailLongImageFragment;
import com.jalsalia.vshhc.sale.manager.AddToCartManager;
import com.jalsalia.vshhc.sale.manager.GoodDetailManager;
import com.jalsalia.vshhc.sale.model.GoodList;
import com.jalsalia.vshhc.sale.model.SizeNumberRange;
import com.jalsalia.vshhc.sale.model.cachebean.GoodDetailCacheBean;
import com.jalsalia.vshhc.sale.model.cp.CategoryProperty;
import com.jalsalia.vshhc.sale.model.cp.CommodityDetailOrigin;
import com.jalsalia.vshhc.sale.model.cp.CommodityDetailProperty;
import com.jalsalia.vshhc.sale.view.ProductDetailsAddCartView;
import com.jalsalia.vshhc.sale.virtualSaleCp.CacheModel;
import com.jalsalia.vshhc.sale.virtualSaleCp.VirtualSaleMemory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements ScrollDetailBarListener so the content fragment can report its scroll offset, which
 * onScrollBarOffset turns into the title bar's alpha.
 */
public class GoodDetailActivity2 extends SwipeBackActivity implements GoodDetailContentFragment.ScrollDetailBarListener {

    protected View titleBarLayout;
    protected LinearLayout bottomBar;
    protected RelativeLayout goToTopLayout;
    protected View mGoBack;
    protected View mShare;
    protected ProductDetailsAddCartView mBottomView;
    protected Context mContext;
    protected GoodList goodList;

    /**
     * Passed to GoodsSubscribeHelper.tryGotoSubscribe; onActivityResult handles the returned
     * SubProduct by registering the subscription on the server.
     */
    public static final int PUSH_ACTIVITY_REQUEST_CODE = 10;
    /**
     * onActivityResult reads a Boolean extra for this code; true triggers a fresh detail request
     * followed by setFavChange on the content fragment.
     */
    public static final int REQUEST_CODE_BACK_FROM_BRAND_LSIT = 11;


    /**
     * State codes stored in mGoodState by initGoodState and onMessageReceive; updateAddCartBtn and
     * addToCart read them, and createFragment passes the value to the content fragment under
     * STATE.
     */
    public static final int GOOD_STATE_OFFSALE = 0;  // 商品已下架
    public static final int GOOD_STATE_ONSALE = 1;  // 商品可以抢
    public static final int GOOD_STATE_HAVE_CHANCE = 2;  // 旗舰店缺货但是有机会
    public static final int GOOD_STATE_OUTSALE = 3;  // 商品抢完
    public static final int GOOD_STATE_USER_LIMIT = 4; // 用户限制
    public static final int GOOD_STATE_FREEZE = 5; // 冻结中
    public static final int GOOD_STATE_LOWEST = 6; // 最低价格
    public static final int GOOD_STATE_CAN_NOT_BUY = 7; //保税区不让买

    /**
     * Set from the brand-list result; the next successful detail response consumes it, calls
     * setFavChange and resets it to false.
     */
    boolean isbackfromproduct = false;
    protected boolean fromGood;
    protected boolean mIsGift;
    /**
     * Holds 0 (GOOD_STATE_OFFSALE) until the first response is mapped, because an int field starts
     * at zero.
     */
    protected int mGoodState;
    /**
     * Shared detail cache: GoodDetailManager fills it during requestGoodDetail, most methods here
     * read it, and onDestroy sets it to null, which is why several methods null-check it.
     */
    protected GoodDetailCacheBean goodDetailCacheBean = new GoodDetailCacheBean();
    /**
     * Pager order follows this list: index 0 is always the content fragment, and index 1 is the
     * long-image fragment when one is added.
     */
    protected LinkedList<Fragment> mFragmentList = new LinkedList<>();
    CategoryProperty mCategoryProperty;

    protected ProductDetailLongImageFragment longImageFragment;
    protected GoodDetailContentFragment goodDetailContentFragment;
    protected PullToNextLayout pullToNextLayout;
    private GoodDetailExtra mExtra;
    private CpPage page;
    /**
     * Guards createFragment so a second successful response, such as the reload after the brand
     * list, does not add fragments again or replace the pager adapter.
     */
    protected boolean isCreated = false;

    public static final String STATE = "good_state"; // 传递给图文详情，详情需要TAB 显示状态

    /**
     * True only when createFragment added the long-image fragment; while false, createFragment
     * calls setUpMoreHint(true) on the content fragment.
     */
    protected boolean hasNext = false;

    private String mOriginPageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initView must find the views before initListener attaches to them, and
        // initData creates the content fragment before reading the intent into its arguments.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_detail2);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        // mContext must be set before initBottomView, which builds ProductDetailsAddCartView from
        // it.
        mContext = this;
        pullToNextLayout = (PullToNextLayout) findViewById(R.id.pull_to_next_layout);
        bottomBar = (LinearLayout) findViewById(R.id.good_detail_bottom_bar);
        // The bottom bar stays invisible until a detail request succeeds, so a failed or skipped
        // request never shows the buttons.
        bottomBar.setVisibility(View.INVISIBLE);
        goToTopLayout = (RelativeLayout) findViewById(R.id.goto_top_layout);
        initTitleBar();
        initBottomView();
    }

    private void initTitleBar() {
        titleBarLayout = findViewById(R.id.good_detail_action_bar);
        // Starts fully transparent; onScrollBarOffset raises the alpha as the content scrolls.
        titleBarLayout.setAlpha(0);

        mGoBack = findViewById(R.id.btn_good_detail_back);
        mShare = findViewById(R.id.btn_good_detail_share);
    }

    protected void initListener() {
        pullToNextLayout.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onSelectItem(int position, View view) {
                // The position indexes mFragmentList, so the selected page is matched to its
                // fragment directly.
                if (mFragmentList != null && mFragmentList.size() > 0) {
                    if (mFragmentList.get(position) instanceof ProductDetailLongImageFragment) {
                        ((ProductDetailLongImageFragment) mFragmentList.get(position)).loadData(goodDetailCacheBean);
                        goToTopLayout.setVisibility(View.VISIBLE);
                        CpPage page = new CpPage(CpBaseDefine.PAGE_COMMODITY_DETAIL_MORE);
                        CpPage.enter(page);
                    } else {
                        goToTopLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        mGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodDetailActivity2.this.finish();
            }
        });
        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goshare();
            }
        });

        goToTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the pager back one page, from the long-image page to the content page.
                pullToNextLayout.scrollToPrevious();
            }
        });
    }

    protected void initFragment() {
        // Must run before initIntent, which calls setArguments on this fragment and would fail on
        // a null reference.
        goodDetailContentFragment = new GoodDetailContentFragment();
    }

    protected void initData() {
        initFragment();
        initIntent();
        // Without an intent extra or a product id no request is made, so the bottom bar stays
        // hidden and no pager fragments are created.
        if (goodList == null || goodList.productId == null) {
            return;
        } else {
            requestGoodDetail();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // page stays null until initCpPage builds it after a response; later starts re-enter it
        // for analytics.
        if (page != null) {
            CpPage.enter(page);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-evaluates the bottom view on every resume using the bean as it stands; before the
        // first response the bean's default field values apply.
        updateBottomView();
    }

    final void updateBottomView() {
        // updateViewData gets false only when independent is 1 and hiTao is set together; every
        // other case, including a null bean, passes true.
        if (goodDetailCacheBean != null && goodDetailCacheBean.independent == 1 && goodDetailCacheBean.hiTao) {
            mBottomView.updateViewData(false);
        } else {
            mBottomView.updateViewData(true);
        }
    }

    private void requestGoodDetail() {
        // The progress indicator is hidden in both callbacks, so it never outlives the request.
        FLowerSupport.showProgress(this);
        GoodDetailManager.getInstance().requestGoodDetail(goodDetailCacheBean, goodList.productId, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                FLowerSupport.hideProgress(GoodDetailActivity2.this);
                // The state must be computed first, because updateAddCartBtn reads it and
                // createFragment stores it in the content fragment's arguments.
                initGoodState();//每次请求单独处理商品状态
                updateAddCartBtn();
                updateBottomView();
                bottomBar.setVisibility(View.VISIBLE);
                // Only the first success builds the pager; later successes just repeat the hasNext
                // check inside createFragment.
                createFragment();
                initCpPage(goodDetailCacheBean.brandName);
                // Runs only after a reload triggered by REQUEST_CODE_BACK_FROM_BRAND_LSIT, and the
                // flag is cleared so the favourite refresh happens once.
                if (goodDetailContentFragment != null && isbackfromproduct) {
                    goodDetailContentFragment.setFavChange();
                    isbackfromproduct = false;
                }
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                FLowerSupport.hideProgress(GoodDetailActivity2.this);
                // On failure analytics are still set up with only goodList.brandName, and the
                // bottom bar remains invisible.
                initCpPage(null);
                ToastUtils.showToast(status.getCode(), status.getMessage());
            }
        });
    }

    private void initIntent() {
        // Reads the extra under "key_intent_data"; if it is absent, goodList stays null and
        // initData stops before requesting.
        mExtra = (GoodDetailExtra) getIntent().getSerializableExtra("key_intent_data");
        if (mExtra != null) {
            fromGood = mExtra.fromGood;
            mIsGift = mExtra.isGift;
            goodList = mExtra.goodList;
            // Copies the caller's share model into the bean so goshare can extend it rather than
            // start from scratch.
            goodDetailCacheBean.shareUrlModel = mExtra.shareUrlModel;
            mCategoryProperty = mExtra.categoryProperty;
            mOriginPageName = mExtra.originPageName;

            // Bundle for the content fragment holding the ad id and list item; createFragment
            // later adds STATE to this same bundle instead of replacing it.
            Bundle bundleFragment = new Bundle();
            bundleFragment.putString(MineController.AD_ID, mExtra.adId);
            bundleFragment.putSerializable(MineController.GOOD_LIST_ITEM, goodList);
            goodDetailContentFragment.setArguments(bundleFragment);
        }
    }

    final void initCpPage(String brandName) {
        // Builds the analytics page only when the intent extra and goodList exist and at least one
        // brand name is non-empty; otherwise page stays as it was.
        if (mExtra != null && goodList != null){
            if(!TextUtils.isEmpty(brandName) || !TextUtils.isEmpty(goodList.brandName)) {
                this.page = new CpPage(CpBaseDefine.PAGE_COMMODITY_DETAIL);

                CommodityDetailProperty property = new CommodityDetailProperty();
                // goodList.brandName takes priority over the response value; for example, an empty
                // list brand name with response brandName "B" gives price_id "B".
                if (!TextUtils.isEmpty(goodList.brandName)) {
                    property.price_id = goodList.brandName;
                } else { // 品牌名称字段为空时，使用原品牌号字段
                    property.price_id = brandName;
                }
                property.goods_id = goodList.productId;
                if (goodDetailCacheBean != null) {
                    // pms_id is "", "1" or "2" as computed by initPmsCp from the response's PMS
                    // list.
                    property.pms_id = initPmsCp(goodDetailCacheBean.pmsList);
                }
                CpPage.property(page, new Gson().toJson(property));

                CommodityDetailOrigin origin = new CommodityDetailOrigin();
                int pageFrom = mExtra.pageFrom;
                // origin_id is set only for a positive pageFrom and goods_rank only for a
                // non-empty rank; otherwise those fields keep the defaults CommodityDetailOrigin
                // gives them.
                if (pageFrom > 0) {
                    origin.origin_id = pageFrom;
                }
                if (!TextUtils.isEmpty(mExtra.goodsRank)) {
                    origin.goods_rank = mExtra.goodsRank;
                }
                CpPage.setOrigin(new Gson().toJson(origin), page);

                if ((!TextUtils.isEmpty(goodList.brandName) || !TextUtils.isEmpty(brandName)) && page != null) {
                    // Enters the page right after building it; onStart re-enters it on later
                    // starts.
                    CpPage.enter(page);
                }
            }
        }
    }

    /**
     * Returns "" for a null or empty list, "1" if any entry has typeId "2", otherwise "2"; for
     * example typeIds ["1","2"] give "1" and ["3"] give "2".
     */
    private String initPmsCp(List<PMSModel> list) {
        String pmsCp = "";
        Log.d("pms_cp", "" + list);
        if (list != null && list.size() > 0) {
            boolean hasPmsFlag = false;
            for (PMSModel p : list) {
                if (p.typeId.equals("2")) {
                    hasPmsFlag = true;
                    break;
                }

            }
            pmsCp = hasPmsFlag ? "1" : "2";
        }
        return pmsCp;
    }

    protected void initGoodState() {
        // Two mapping paths: goods with isAgioGoods map stockType one-to-one, and other goods use
        // a priority chain that also checks saleOut and offShelf.
        if (goodDetailCacheBean.isAgioGoods) {
            // A stockType outside 0 to 6 matches no case, so mGoodState keeps whatever value it
            // held before this call.
            switch (goodDetailCacheBean.stockType) {
                case 0: // 在售
                    mGoodState = GOOD_STATE_ONSALE;
                    break;
                case 1: // 卖完
                    mGoodState = GOOD_STATE_OUTSALE;
                    break;
                case 2: // 缺货
                    mGoodState = GOOD_STATE_HAVE_CHANCE;
                    break;
                case 3:
                    mGoodState = GOOD_STATE_USER_LIMIT;
                    break;
                case 4: // 最低价
                    mGoodState = GOOD_STATE_LOWEST;
                    break;
                case 5:
                    mGoodState = GOOD_STATE_FREEZE;
                    break;
                case 6: // 保税区不给买
                    mGoodState = GOOD_STATE_CAN_NOT_BUY;
                    break;

            }
        } else {
            // Checks run in priority order: stockType 2, then 6, then saleOut, then offShelf; for
            // example stockType 0 with saleOut and offShelf both true gives GOOD_STATE_OUTSALE.
            if (2 == goodDetailCacheBean.stockType) {
                mGoodState = GOOD_STATE_HAVE_CHANCE;
            } else if (6 == goodDetailCacheBean.stockType) {
                mGoodState = GOOD_STATE_CAN_NOT_BUY;
            } else if (goodDetailCacheBean.saleOut) {
                mGoodState = GOOD_STATE_OUTSALE;
            } else if (goodDetailCacheBean.offShelf) {
                mGoodState = GOOD_STATE_OFFSALE;
            } else {
                mGoodState = GOOD_STATE_ONSALE;
            }
        }
    }

    protected void createFragment() {
        // The state goes into the fragment's arguments only on this first pass, so later state
        // changes reach the fragment only through other calls.
        if (!isCreated) {
            if (goodDetailCacheBean != null) {
                Bundle bundle = goodDetailContentFragment.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putInt(STATE, mGoodState);
                goodDetailContentFragment.setArguments(bundle);
                mFragmentList.add(goodDetailContentFragment);
                // The long-image page is added when dcImageURL is non-null or largeImage has at
                // least one entry; && binds tighter than ||, so the size check applies only to
                // largeImage.
                if (goodDetailCacheBean.dcImageURL != null ||
                        goodDetailCacheBean.largeImage != null && goodDetailCacheBean.largeImage.size() > 0) {
                    longImageFragment = new ProductDetailLongImageFragment();
                    mFragmentList.add(longImageFragment);
                    hasNext = true;
                }
                // The adapter is built once from mFragmentList, so the page order fixed here stays
                // for the activity's lifetime.
                pullToNextLayout.setAdapter(new PullToNextAdapter(getSupportFragmentManager(), mFragmentList));
                isCreated = true;
            } else {
                isCreated = false;
            }
        }
        // Runs on every call, even when creation was skipped, so the more hint is re-applied after
        // each response when there is no second page.
        if (!hasNext) {
            goodDetailContentFragment.setUpMoreHint(true);
        }
    }

    @Override
    protected String[] listReceiveActions() {
        // Actions this screen listens for; each is handled in onMessageReceive below.
        return new String[]{CartActionConstants.CART_REFRESH, "CART_ADD_SUCCESS", CartActionConstants.CART_TIMER_REFRESH};
    }

    @Override
    protected void onMessageReceive(String action, int code, String message, Serializable data) {
        super.onMessageReceive(action, code, message, data);
        // Both cart refresh and cart timer refresh only re-evaluate the bottom view.
        if (CartActionConstants.CART_REFRESH.equals(action)) {
            updateBottomView();

        }else if(CartActionConstants.CART_TIMER_REFRESH.equals(action)){

            updateBottomView();

        } else if ("CART_ADD_SUCCESS".equals(action)) {
            // For a gift the gift list opens first, and the agio or timer handling below still
            // runs afterwards.
            if (mIsGift) {
                Intent intent = new Intent(GoodDetailActivity2.this, GiftListActivity.class);
                startActivity(intent);
            }
            // After a successful add for goods with isAgioGoods, the state is forced to
            // GOOD_STATE_USER_LIMIT and the button is refreshed before the dialog appears;
            // confirming opens GoodsActivity.
            if (goodDetailCacheBean != null && goodDetailCacheBean.isAgioGoods) {
                mGoodState = GoodDetailActivity2.GOOD_STATE_USER_LIMIT;
                updateAddCartBtn();
                new CustomDialogBuilder(this)
                        .text(R.string.goods_detail_agio_add_to_cart_success_dialog)
                        .midBtn(R.string.setting_sure,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        GoodsActivity.startActivity(GoodDetailActivity2.this, 13);
                                    }
                                })
                        .build().show();
            } else {
                // Otherwise the dialog shows the smallest relativeCountDownTime among the cart
                // timers, scaled by 1000 before StringUtil.calMinuteTime formats it; for example
                // timers 600 and 300 pass 300000.
                List<CountDownTimeInfo> list = CartCreator.getCartController().getTimeLists();
                if (list != null && list.size() > 0) {
                    long minLevingTime = Long.MAX_VALUE;
                    for (CountDownTimeInfo info : list) {
                        if (info.relativeCountDownTime < minLevingTime) {
                            minLevingTime = info.relativeCountDownTime;
                        }
                    }
                    // No dialog appears for an empty or null timer list, or when no timer is below
                    // Long.MAX_VALUE.
                    if (minLevingTime != Long.MAX_VALUE) {
                        new CustomDialogBuilder(GoodDetailActivity2.this)
                                .text(getResources().getString(
                                        R.string.add_cart_success_dialog,
                                        StringUtil.calMinuteTime(1000 * minLevingTime)))
                                .build().show();
                    }
                }
            }
        }
    }

    private void initBottomView() {
        mBottomView = new ProductDetailsAddCartView(mContext);
        // Button callbacks route into addToCart, the subscription helper or login; the buy and
        // add-to-cart buttons share addToCart, which decides between cart and checkout.
        mBottomView.setProductDtailsBottomListener(new ProductDetailsAddCartView.ProductDetailsAddCartClickListener() {
            @Override
            public void onClickBooking() {
                Log.d("subscribe_btn", "" + goodDetailCacheBean.linked);
                // Subscribing is refused with a tip when linked shows isAgio 1 with favType 2, or
                // goodsFavorite 2.
                if (goodDetailCacheBean != null &&
                        ((goodDetailCacheBean.linked.isAgio == 1 && goodDetailCacheBean.linked.favType == 2)
                                || goodDetailCacheBean.linked.goodsFavorite == 2)) {
                    FLowerSupport.showTip(GoodDetailActivity2.this, getString(R.string.goods_add_to_subscribe_before));
                    return;
                }
                // Logged-in users go straight to the subscription flow; others go through
                // sessionCheck, and the flow continues only if login actually succeeded.
                if (Session.isLogin()) {
                    GoodsSubscribeHelper.getInstance().tryGotoSubscribe(GoodDetailActivity2.this, goodDetailCacheBean, goodList, PUSH_ACTIVITY_REQUEST_CODE, mOriginPageName);
                } else {
                    Session.sessionCheck(GoodDetailActivity2.this, new SessionCallback() {
                        @Override
                        public void callback(UserEntity userEntity) {
                            if (Session.isLogin()) {
                                GoodsSubscribeHelper.getInstance().tryGotoSubscribe(GoodDetailActivity2.this, goodDetailCacheBean, goodList, PUSH_ACTIVITY_REQUEST_CODE, mOriginPageName);
                            }
                        }
                    });
                }
            }

            @Override
            public void onClickAddToCart() {
                // Without login the add is retried from the login callback, and only when Session
                // reports a logged-in user.
                if (AccountHelper.getInstance().isLogin()) {
                    addToCart();
                } else {
                    Session.startNormalLogin(GoodDetailActivity2.this, new SessionCallback() {
                        @Override
                        public void callback(UserEntity userEntity) {
                            if (Session.isLogin()) {
                                addToCart();
                            }
                        }
                    });
                }
            }

            @Override
            public void onClickCart() {
                // Only prompts login when logged out; the callback is empty, so nothing else
                // happens after login.
                if (!Session.isLogin()) {
                    Session.startNormalLogin(mContext, new SessionCallback() {
                        @Override
                        public void callback(UserEntity userEntity) {
                        }
                    });
                }
            }

            @Override
            public void onClickHome() {

            }

            @Override
            public void onClickBuy() {
                // Same flow as onClickAddToCart; addToCart picks cart or direct checkout from the
                // bean's hiTao and independent fields.
                if (AccountHelper.getInstance().isLogin()) {
                    addToCart();
                } else {
                    Session.startNormalLogin(mContext, new SessionCallback() {
                        @Override
                        public void callback(UserEntity userEntity) {
                            if (Session.isLogin()) {
                                addToCart();
                            }
                        }
                    });
                }
            }

            @Override
            public void onClickBack() {

            }
        });
        bottomBar.addView(mBottomView);
        // Sets an initial status with an empty label before any response; updateAddCartBtn
        // replaces it once the state is known.
        mBottomView.setButtonStatus(4, "");
    }

    public void updateAddCartBtn() {
        // Maps mGoodState to a button status code and label; any value outside the defined
        // constants falls to the default sold-out label.
        switch (mGoodState) {
            // 1.设置按钮上的文字
            // 2.设置按钮状态
            case GOOD_STATE_OFFSALE:
                // 商品已下架
                mBottomView.setButtonStatus(4, getString(R.string.off_the_shelf));
                break;
            case GOOD_STATE_ONSALE:
                // 商品可以抢
                if (isHaitao()) {
                    if (goodDetailCacheBean != null && goodDetailCacheBean.independent == 0) {
                        mBottomView.setButtonStatus(2, getString(R.string.good_detail_add_to_cart));
                    } else {
                        mBottomView.setButtonStatus(2, getString(R.string.good_detail_to_buy));
                    }
                } else {
                    mBottomView.setButtonStatus(2, getString(R.string.good_detail_add_to_cart));
                }
                break;
            case GOOD_STATE_HAVE_CHANCE:
                // 旗舰店缺货但是有机会
                mBottomView.setButtonStatus(2, getString(R.string.label_opportunity));
                break;
            case GOOD_STATE_OUTSALE:  // 商品抢完
                // Goods with isAgioGoods get a different sold-out wording from ordinary goods.
                if (goodDetailCacheBean != null && goodDetailCacheBean.isAgioGoods) {
                    mBottomView.setButtonStatus(4, getString(R.string.all_robbed_out));
                } else {
                    mBottomView.setButtonStatus(4, getString(R.string.all_sold_out));
                }
                break;
            case GOOD_STATE_USER_LIMIT:  // 用户限制
                mBottomView.setButtonStatus(4, getString(R.string.goods_details_agio_cart_btn1));
                break;
            case GOOD_STATE_FREEZE:   //冻结中
                mBottomView.setButtonStatus(4, getString(R.string.goods_details_agio_cart_btn2));
                break;
            case GOOD_STATE_LOWEST:  //抢购最低价
                if (isHaitao()) {
                    if (goodDetailCacheBean != null && goodDetailCacheBean.independent == 0) {
                        mBottomView.setButtonStatus(2, getString(R.string.good_detail_add_to_cart));
                    } else {
                        mBottomView.setButtonStatus(2, getString(R.string.good_detail_to_buy));
                    }
                } else {
                    mBottomView.setButtonStatus(2, getString(R.string.good_detail_add_to_cart));
                }
                break;
            case GOOD_STATE_CAN_NOT_BUY:  // 保税不给买
                mBottomView.setButtonStatus(5, getString(R.string.good_detail_add_to_cart));
                break;
            default:
                mBottomView.setButtonStatus(4, getString(R.string.all_sold_out));
        }
    }

    private boolean isHaitao() {
        return goodDetailCacheBean != null && goodDetailCacheBean.hiTao == true;
    }

    final void addToCart() {
        // The have-chance state only shows a tip and never adds to the cart.
        if (goodDetailCacheBean != null && mGoodState == GOOD_STATE_HAVE_CHANCE) {
            FLowerSupport.showTip(GoodDetailActivity2.this, getString(R.string.tips_for_opportunity));
            return;
        }
        // A selected size from the content fragment is required; without one the user gets an
        // error and is scrolled to the size picker.
        if (goodDetailContentFragment != null && goodDetailContentFragment.getSelectItem() != null) {
            // 商品是否有库存
            if (goodDetailContentFragment.getSelectItem().stock > 0) {
                if (isHaitao()) {
                    // hiTao goods with independent 0 go into the cart; every other hiTao value
                    // skips the cart and opens checkout.
                    if (goodDetailCacheBean.independent == 0) {
                        AddToCartManager.addToCart(GoodDetailActivity2.this, goodDetailContentFragment.getSelectItem().sizeId,
                                goodDetailCacheBean.gid, "1", fromGood, new VipAPICallback() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        super.onSuccess(data);
                                    }
                                    @Override
                                    public void onFailed(VipAPIStatus status) {
                                        super.onFailed(status);
                                    }
                                });
                    } else {// 独立购买
                        ArrayList<SizeNumberRange> sizes = goodDetailCacheBean.sizes;
                        // Quantity defaults to 1 and is replaced by the matching size's buyNumMin;
                        // for example, selected size "S2" with sizes S1 (min 1) and S2 (min 3)
                        // gives 3.
                        int sizeNum = 1;
                        if (!TextUtils.isEmpty(goodDetailContentFragment.getSelectItem().sizeId) && null != sizes) {
                            for (SizeNumberRange size : sizes) {
                                if (goodDetailContentFragment.getSelectItem().sizeId.equals(size.sizeId)) {
                                    sizeNum = size.buyNumMin;
                                    break;
                                }
                            }
                        }
                        HaitaoGoodsInfo info = new HaitaoGoodsInfo(goodDetailCacheBean.gid,
                                goodDetailCacheBean.brandId, goodDetailContentFragment.getSelectItem().sizeId, sizeNum);
                        // Opens checkout directly with a single goods item, so this path never
                        // touches the cart.
                        Checkout.gotoCheckout(GoodDetailActivity2.this, info);

                        CpEvent.trig(CpBaseDefine.EVENT_CLICK_BUY_IMMEDIATELY);
                    }
                } else {
                    if (goodDetailCacheBean.isAgioGoods) {
                        // The first add for goods with isAgioGoods shows a confirmation and adds
                        // only if the user confirms; later adds go through directly.
                        if (Utils.checkFirstIn("first_agio_add_to_cart")) {
                            new CustomDialogBuilder(this).text(R.string.agio_add_to_cart_dialog_text)
                                    .leftBtn(R.string.setting_cancel, null)
                                    .rightBtn(R.string.setting_sure,

                                            new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog, int which) {
                                                    AddToCartManager
                                                            .addToCart(
                                                                    GoodDetailActivity2.this,
                                                                    goodDetailContentFragment.getSelectItem().sizeId,
                                                                    goodDetailCacheBean.gid,
                                                                    "1",
                                                                    fromGood,
                                                                    new VipAPICallback() {
                                                                    });

                                                }

                                            }).build().show();
                        } else {
                            AddToCartManager.addToCart(GoodDetailActivity2.this, goodDetailContentFragment.getSelectItem().sizeId,
                                    goodDetailCacheBean.gid, "1", fromGood, new VipAPICallback() {
                                    });
                        }
                    } else {
                        // Ordinary goods are added to the cart, and on success the intent's
                        // category data is saved in VirtualSaleMemory keyed by the selected size
                        // id.
                        AddToCartManager.addToCart(GoodDetailActivity2.this, goodDetailContentFragment.getSelectItem().sizeId,
                                goodDetailCacheBean.gid, "1", fromGood, new VipAPICallback() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        super.onSuccess(data);
                                        // Nothing is recorded when the intent carried no category
                                        // property or the application has no VirtualSaleMemory.
                                        if (mCategoryProperty != null) {
                                            VirtualSaleMemory virtualSaleMemory = FlowerApplication.getInstance().getVirtualSaleMemory();
                                            if (virtualSaleMemory != null) {
                                                CacheModel cp = new CacheModel();
                                                cp.categoryOneName = mCategoryProperty.categoryOneName;
                                                cp.categoryThreeName = mCategoryProperty.categoryThreeName;
                                                cp.sizeId = goodDetailContentFragment.getSelectItem().sizeId;
                                                cp.productId = goodDetailCacheBean.gid;
                                                cp.gType = mCategoryProperty.leixing_id;
                                                cp.cType = mCategoryProperty.shouyelaiyuan;
                                                cp.liebiaomingcheng = mCategoryProperty.liebiaomingcheng;
                                                virtualSaleMemory.putCp(cp.sizeId, cp);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailed(VipAPIStatus status) {
                                        super.onFailed(status);
                                    }
                                });
                    }
                }
            } else {
                FLowerSupport.showError(GoodDetailActivity2.this, getString(R.string.low_stocks));
            }
        } else {
            FLowerSupport.showError(GoodDetailActivity2.this, getString(R.string.choose_size));
            scrollToSizeItem();
        }
    }

    final void scrollToSizeItem() {
        // Moves back to the content page first, since the size picker lives in the content
        // fragment.
        pullToNextLayout.scrollToPrevious();
        if (goodDetailContentFragment != null) {
            goodDetailContentFragment.scrollToSizeItem();
        }
    }

    public void scrollToNext(){
        pullToNextLayout.scrollToNext();
    }

    public String getOriginPageName() {
        return mOriginPageName;
    }

    /**
     * True only when the cache bean exists and its PMS list has at least one entry.
     */
    public boolean hasPMSInfo() {
        return goodDetailCacheBean != null && goodDetailCacheBean.pmsList != null && goodDetailCacheBean.pmsList.size() > 0;
    }

    final void goshare() {
        // Sharing needs the loaded bean; after onDestroy has cleared it, a tip is shown instead.
        if (goodDetailCacheBean != null) {
            String a = getString(R.string.share_content);
            String b = getString(R.string.only_sell) + goodDetailCacheBean.jalsaliaPrice + getString(R.string.yuan) + goodDetailCacheBean.name;
            // params carries the same price and name as the share text, in query-string form.
            String params = "a=" + goodDetailCacheBean.jalsaliaPrice + "&b=" + goodDetailCacheBean.name;
            // A share model is created if the intent supplied none, and its warehouse, gid and
            // open fields are overwritten on every share.
            if (goodDetailCacheBean.shareUrlModel == null) {
                goodDetailCacheBean.shareUrlModel = new ShareUrlModel();
            }
            goodDetailCacheBean.shareUrlModel.wareHouse = CartSupport.getWarehouse(this);
            goodDetailCacheBean.shareUrlModel.gid = goodDetailCacheBean.gid;
            goodDetailCacheBean.shareUrlModel.open = "wap";
            // The brand logo is set only when getBrandLogoUrl finds one, so a null result leaves
            // any earlier value untouched.
            if (!TextUtils.isEmpty(getBrandLogoUrl())) {
                goodDetailCacheBean.shareUrlModel.brandLogo = getBrandLogoUrl();
            }

            // Uses the default share image unless middleImage has an entry, in which case the
            // first one is used.
            String imageUrl = ShareUtils.getDefaultImgPath(this);
            if (goodDetailCacheBean.middleImage != null && goodDetailCacheBean.middleImage.size() > 0) {
                imageUrl = goodDetailCacheBean.middleImage.get(0);
            }
            // The final URL comes from shareUrlModel.getShareUrl applied to a fixed base address.
            String shareUrl = goodDetailCacheBean.shareUrlModel.getShareUrl("http://share.shop.example/app/detail?");
            ShareUtils.startShare(this, "SHARE_GOODS_KEY", a, b, params, imageUrl, shareUrl, null);
        } else {
            FLowerSupport.showTip(this, getString(R.string.failed_to_get_goods_info));
        }
    }

    private String getBrandLogoUrl() {
        // Lookup order: the list item's logo first, then the brand info logo unless it equals the
        // fixed default-logo address, otherwise null.
        if (goodList != null && !TextUtils.isEmpty(goodList.brandLogoUrl))
            return goodList.brandLogoUrl;
        else if (goodDetailCacheBean.brandInfoModel != null &&
                !TextUtils.isEmpty(goodDetailCacheBean.brandInfoModel.logoUrl)
                && !goodDetailCacheBean.brandInfoModel.logoUrl.equals("http://img.shop.example/upload/brand/default_logo.png")) {
            return goodDetailCacheBean.brandInfoModel.logoUrl;
        } else {
            return null;
        }
    }

    private void showGiftDialog() {
        // Dialog the user must answer, because setCancelable(false) blocks dismissal by back press
        // or outside touch.
        final Dialog builder = new CustomDialogBuilder(this)
                .text("奖品已经加入购物车啦！")
                .rightBtn("通知好友", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Shares only when a non-empty URL was stored under "web_turntable_url";
                        // otherwise the button does nothing.
                        String url = SharePreferencesUtil.getString("web_turntable_url", "");
                        if (!TextUtils.isEmpty(url)) {
                            String a = getString(R.string.share_gift_title);
                            String b = getString(R.string.share_gift_content);
                            String params = "a=" + a + "&b=" + b;
                            String imageUrl = ShareUtils.getDefaultImgPath(GoodDetailActivity2.this);
                            if (goodDetailCacheBean.middleImage != null && goodDetailCacheBean.middleImage.size() > 0) {
                                imageUrl = goodDetailCacheBean.middleImage.get(0);
                            }
                            ShareUtils.startShare(GoodDetailActivity2.this, "SHARE_GIFT_KEY", a, b, params, imageUrl, url, null);
                        }
                    }
                })
                .leftBtn("去购物车", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Always goes through startNormalLogin, and the cart screen opens only if
                        // the user is logged in when the callback runs.
                        Session.startNormalLogin(GoodDetailActivity2.this, new SessionCallback() {
                            @Override
                            public void callback(UserEntity userEntity) {
                                if (Session.isLogin()) {
                                    Intent intent = new Intent();
                                    intent.setClass(GoodDetailActivity2.this, CartMainActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }).build();
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the manager's data, lets each BaseProductFragment run destroyFragment, and then
        // drops the bean, so later callbacks that null-check the bean skip their work.
        GoodDetailManager.getInstance().clear();

        //fragment destory
        for(Fragment f : mFragmentList){
            if (f instanceof BaseProductFragment){
                ((BaseProductFragment) f).destroyFragment();
            }
        }
        goodDetailCacheBean = null;
    }

    @Override
    public void onScrollBarOffset(float scrollOffset) {
        // Clamps the offset to at most 1; for example 0.4 gives alpha 0.4 and 1.7 gives 1. Values
        // below 0 are passed on unchanged.
        if (scrollOffset >= 1f) {
            scrollOffset = 1f;
        }
        titleBarLayout.setAlpha(scrollOffset);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, and both request codes read their payload from
        // "key_intent_data".
        if (resultCode==RESULT_OK) {
            switch (requestCode) {
                case PUSH_ACTIVITY_REQUEST_CODE:
                    Serializable object = data.getSerializableExtra("key_intent_data");
                    if (object!=null && object instanceof SubProduct) {
                        final SubProduct subProduct = (SubProduct) object;
                        // goodsId and sizeId are parsed as ints; a non-numeric value throws, is
                        // caught here, and no subscription request is sent.
                        try {
                            SubscribeNetworks.registerSub(AccountHelper.getInstance().getUserInfo().userId,
                                    Integer.parseInt(subProduct.goodsId), Integer.parseInt(subProduct.sizeId), new VipAPICallback() {
                                        @Override
                                        public void onSuccess(Object data) {
                                            ToastUtils.showToast(FlowerApplication.getInstance().getString(R.string.goods_add_subscribe_success));
                                            // On success the product is recorded locally and the
                                            // content fragment is told its data changed.
                                            GoodsSubscribeHelper.getInstance().addSubProduct(subProduct);
                                            goodDetailContentFragment.setDataChange();
                                        }

                                        @Override
                                        public void onFailed(VipAPIStatus status) {
                                            ToastUtils.showToast(status.getCode(), status.getMessage());
                                        }
                                    });
                        } catch (Throwable tr) {
                            tr.printStackTrace();
                        }
                    }
                    break;
                case REQUEST_CODE_BACK_FROM_BRAND_LSIT:
                    Serializable is_like = data.getSerializableExtra("key_intent_data");
                    if (is_like != null && is_like instanceof Boolean) {
                        // A true value triggers a reload, and the success callback then applies
                        // setFavChange; false or a non-Boolean extra does nothing.
                        isbackfromproduct = (Boolean) is_like;
                        if (goodList != null && goodList.productId != null && isbackfromproduct) {
                            requestGoodDetail();
                        }
                    }
                    break;
            }
        }
    }
}
