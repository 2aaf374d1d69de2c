/*
 * Shows one product's detail page. onCreate reads a GoodDetailExtra from the launching intent,
 * builds a two-page pull-to-next pager (content fragment first, long-image fragment second) and
 * asks GoodDetailManager to fill the shared goodDetailCacheBean. On success, initGoodState turns
 * that bean into one GOOD_STATE_* value; updateAddCartBtn, addToCart and the content fragment's
 * arguments all read that value. Cart broadcasts refresh the bottom bar, and a successful add can
 * open a dialog. Sharing, statistics and browsing history are built from the same bean.
 */
package com.jalsalia.vshhc.sale.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.cart.model.entity.cart.CountDownTimeInfo;
import com.synerel.sdk.cart.model.entity.cart.PMSModel;
import com.synerel.sdk.checkout.Checkout;
import com.synerel.sdk.checkout.CheckoutCreator;
import com.synerel.sdk.checkout.model.HaitaoGoodsInfo;
import com.synerel.sdk.checkout.model.request.CheckoutHaitaoInfoParam;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.module.InternalModuleRegister;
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
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.ActivityPageStack;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.helper.goods.subscribe.GoodsSubscribeHelper;
import com.jalsalia.vshhc.base.helper.goods.subscribe.SubProduct;
import com.jalsalia.vshhc.base.model.page.GoodDetailExtra;
import com.jalsalia.vshhc.base.network.networks.SubscribeNetworks;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.DateUtil;
import com.jalsalia.vshhc.base.utils.GuideUtils;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.utils.Utils;
import com.jalsalia.vshhc.base.widget.PullToNext.OnItemSelectListener;
import com.jalsalia.vshhc.base.widget.PullToNext.PullToNextAdapter;
import com.jalsalia.vshhc.base.widget.PullToNext.PullToNextLayout;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.mine.manager.BrowsingHistoryManager;
import com.jalsalia.vshhc.sale.fragment.GoodDetailContentFragment;
import com.jalsalia.vshhc.sale.fragment.ProductDetailLongImageFragment;
import com.jalsalia.vshhc.sale.interfaces.IProductDtailsBottomListener;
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
 * 商品详情页
 *
 */
public class GoodDetailActivity extends BaseActivity implements GoodDetailContentFragment.ScrollDetailBarListener, ShareModelInterface {

    /**
     * Argument key under which createFragment hands mGoodState to the content fragment.
     */
    public static final String STATE = "good_state";
    /**
     * This key and the next are used with putFragment in onSaveInstanceState and getFragment in
     * initFragment, so a recreated activity reuses its fragment instances.
     */
    public static final String KEY_DETAIL_CONTENT_FRAGMENT = "key_detail_content_fragment";
    public static final String KEY_LONG_IMAGE_FRAGMENT = "key_long_image_fragment";
    /**
     * When its result is OK and the user is logged in, the returned key_intent_data SubProduct is
     * registered as a subscription.
     */
    public static final int PUSH_ACTIVITY_REQUEST_CODE = 10;
    /**
     * The result carries a Boolean under key_intent_data; true reloads the detail and later
     * triggers setFavChange.
     */
    public static final int REQUEST_CODE_BACK_FROM_BRAND_LSIT = 11;	// 品牌特卖、品牌馆返回
    public static final int REQUEST_CODE_BACK_FROM_HISTORY_ACTIVITY = 12;	//HistoryActivity返回
    /**
     * These values are the range of mGoodState. Because this one is 0, mGoodState reads as off
     * sale until initGoodState assigns it.
     */
    public static final int GOOD_STATE_OFFSALE = 0;//商品未上架
    public static final int GOOD_STATE_ONSALE = 1;//商品上架（正常状态）
    public static final int GOOD_STATE_HAVE_CHANCE = 2;//是否有机会购买
    public static final int GOOD_STATE_OUTSALE = 3;//商品下架
    public static final int GOOD_STATE_USER_LIMIT = 4;//您已结束本次购买
    public static final int GOOD_STATE_FREEZE = 5;//抢购冻结
    public static final int GOOD_STATE_LOWEST = 6;  //获取最新库存失败
    public static final int GOOD_STATE_CAN_NOT_BUY = 7; //免费试用库存不足(加入购物车)
    public static final int GOOD_STATE_NOT_FOR_SALE = 8;   //正品惠未对外销售按钮状态

    /**
     * Holds the hint animation from startPullAnim so stopPullAnim can stop it.
     */
    private AnimationDrawable mAnimationDrawable;

    /**
     * Set from the brand-list result and consumed once, after the next successful load, to call
     * setFavChange.
     */
    private boolean isBackFromList = false;

    /**
     * Hidden in initView and only made visible after a successful detail load.
     */
    protected LinearLayout bottomBar;
    protected PullToNextLayout pullToNextLayout;
    protected View titleBarLayout;
    protected View mGoBack;
    protected View mShare;
    protected View goToTopView;  // 回到顶部
    /**
     * Copied from the extra; passed to every AddToCartManager.addToCart call and mirrored into
     * goodDetailCacheBean.isFromGoodDetail.
     */
    protected boolean fromGood;
    /**
     * When true, a CART_ADD_SUCCESS broadcast also opens the gift product list.
     */
    protected boolean mIsGift;
    /**
     * Current GOOD_STATE_* value, written by initGoodState and onMessageReceive and read by
     * updateAddCartBtn, addToCart and createFragment.
     */
    protected int mGoodState;
    private ImageView mPullIv;

    private CategoryProperty mCategoryProperty;
    protected GoodList goodList;
    private GoodDetailExtra mExtra;

    private String mOriginPageName;
    private boolean mMarkUp;

    private CpPage mCpPage;

    /**
     * Created with the activity and filled in place by GoodDetailManager, so every method here
     * reads the same instance; long-image pages receive it through loadData.
     */
    protected GoodDetailCacheBean goodDetailCacheBean = new GoodDetailCacheBean();
    protected GoodDetailContentFragment goodDetailContentFragment;
    protected ProductDetailLongImageFragment longImageFragment;
    /**
     * Order matters: index 0 is the content fragment and index 1 the long-image fragment, matching
     * pager positions.
     */
    protected LinkedList<Fragment> mFragmentList = new LinkedList<Fragment>();

    protected ProductDetailsAddCartView mBottomView;

    /**
     * Makes createFragment do its work once per activity, even when the detail is requested again
     * after returning from the brand list.
     */
    protected boolean isCreated = false;

    /**
     * Set at the start of onDestroy so background jobs and late callbacks stop through
     * checkDestroyed, including on API levels where isDestroyed is unavailable.
     */
    private boolean mIsDestroyed = false;

    private PullToNextAdapter mPullToNextAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra is read before super.onCreate. Without it the layout is still set, but the
        // activity finishes before any view lookup or request.
        mExtra = (GoodDetailExtra) getIntent().getSerializableExtra(
                "key_intent_data");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_good_detail);
        if(mExtra == null){
            finish();
            return;
        }
        // Views must be found before listeners attach to them. initData runs last because it
        // builds the adapter on pullToNextLayout and starts the request.
        initView();
        initListener();
        initData(savedInstanceState);
    }

    private void initView(){
        pullToNextLayout = (PullToNextLayout) findViewById(R.id.pull_to_next_layout);
        bottomBar = (LinearLayout) findViewById(R.id.good_detail_bottom_bar);
        // INVISIBLE rather than GONE, so the bar keeps its space while data loads.
        bottomBar.setVisibility(View.INVISIBLE);

        goToTopView = findViewById(R.id.goto_top_view);
        mPullIv = (ImageView) findViewById(R.id.pull_anim_iv);

        initTitleBar();
        // initBottomView adds into bottomBar, so bottomBar has to be looked up first.
        initBottomView();

        initPullAnim();
    }

    /**
     * Shows a one-time pull hint. While the preference flag (default true) is set, the first six
     * history entries are read on a pool thread. The animation runs only if six came back, and
     * then the flag is cleared. With fewer entries the flag stays true and the check repeats on
     * the next page open.
     */
    private void initPullAnim(){
        if(SharePreferencesUtil.getBoolean("need_show_product_history_pull_to_surpise_anim", true)){
            ThreadPoolUtil.execute(new ProvityRunnable() {

                @Override
                public void job() {
                    final List list = BrowsingHistoryManager.getBrowsingHistory(GoodDetailActivity.this, 0, 6);
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // Back on the UI thread, because startPullAnim touches views.
                            if(list != null && list.size() >= 6){
                                startPullAnim();
                                SharePreferencesUtil.saveBoolean("need_show_product_history_pull_to_surpise_anim", false);
                            }
                        }
                    });
                }
            });

        }

    }

    public void startPullAnim(){
        mPullIv.setVisibility(View.VISIBLE);
        mPullIv.setImageResource(R.drawable.anim_pull_to_suprise);
        // The cast assumes the drawable resource is a frame animation; its frames play once start
        // is called.
        mAnimationDrawable = (AnimationDrawable) mPullIv.getDrawable();
        mAnimationDrawable.start();
    }

    public void stopPullAnim(){
        // Both checks let stopPullAnim run from onDestroy even if the animation never started.
        if(mPullIv != null){
            mPullIv.setVisibility(View.GONE);
        }
        if(mAnimationDrawable != null && mAnimationDrawable.isRunning()){
            mAnimationDrawable.stop();
        }
    }

    private void initTitleBar(){
        titleBarLayout = findViewById(R.id.good_detail_action_bar);
        // Starts fully transparent; onScrollBarOffset fades it in as the content scrolls.
        titleBarLayout.setAlpha(0.0f);
        mGoBack = findViewById(R.id.btn_good_detail_back);
        mShare = findViewById(R.id.btn_good_detail_share);
    }

    /**
     * Builds the bottom bar: the icon opens the cart, the button calls addToCart, and a finished
     * countdown refreshes the view.
     */
    private void initBottomView() {
        mBottomView = new ProductDetailsAddCartView(this);
        mBottomView.setProductDtailsBottomListener(new IProductDtailsBottomListener() {
            @Override
            public void omIconClicked() {
                MineController.gotoCartPage(GoodDetailActivity.this);
            }

            @Override
            public void onButtonClicked() {
                addToCart();
            }

            @Override
            public void onTimeFinish() {
                updateBottomView();
            }
        });

        bottomBar.addView(mBottomView);
        // Disabled placeholder with empty text until updateAddCartBtn runs after the load.
        mBottomView.setButtonStatus(R.drawable.common_btn_enable, false, "");
    }

    protected void initListener() {
        pullToNextLayout.setOnItemSelectListener(new OnItemSelectListener() {

            @Override
            public void onSelectItem(int position, View view) {
                if (mFragmentList != null && mFragmentList.size() > 0) {
                    // position indexes mFragmentList, the same list the adapter was built from.
                    if(mFragmentList.get(position) instanceof  ProductDetailLongImageFragment) {
                        ((ProductDetailLongImageFragment)mFragmentList.get(position)).loadData(goodDetailCacheBean);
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
                finish();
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
                // Go-to-top returns to the content page and its size selector, not just to the
                // top.
                scrollToSizeItem();
            }
        });
    }

    /**
     * 数据初始化加载
     * @param savedInstanceState
     */
    protected void initData(Bundle savedInstanceState) {
        // initIntent must come first because initFragment reads goodList and mMarkUp.
        initIntent();

        initFragment(savedInstanceState);

        // Without a productId no request is made, so the bar stays hidden and the button stays the
        // disabled placeholder.
        if (goodList != null && goodList.productId != null) {
            requestGoodDetail(savedInstanceState);
        }
    }

    private void initIntent() {
        // Copies the extra's fields into activity fields and the cache bean that the rest of the
        // page reads.
        if (mExtra != null) {
            fromGood = mExtra.fromGood;
            mIsGift = mExtra.isGift;
            goodList = mExtra.goodList;
            goodDetailCacheBean.shareUrlModel = mExtra.shareUrlModel;
            mCategoryProperty = mExtra.categoryProperty;
            mOriginPageName = mExtra.originPageName;
            mMarkUp = mExtra.makeUp;

            goodDetailCacheBean.isFromGoodDetail = fromGood;
        }
    }

    protected void initFragment(Bundle savedInstanceState) {
        // On recreation, saved fragment instances are looked up. Any failure is swallowed and
        // fresh fragments are created below instead.
        if (savedInstanceState != null) {
            try {
                goodDetailContentFragment = (GoodDetailContentFragment) getSupportFragmentManager().getFragment(savedInstanceState, KEY_DETAIL_CONTENT_FRAGMENT);
                longImageFragment = (ProductDetailLongImageFragment) getSupportFragmentManager().getFragment(savedInstanceState, KEY_LONG_IMAGE_FRAGMENT);
            } catch (Throwable e) {}
        }

        if (goodDetailContentFragment == null) {
            goodDetailContentFragment = new GoodDetailContentFragment();
        }
        if (longImageFragment == null) {
            longImageFragment = new ProductDetailLongImageFragment();
        }

        // Arguments are only attached to a fragment that is not yet added; a restored fragment
        // keeps the arguments it was saved with.
        if(!goodDetailContentFragment.isAdded() && mExtra != null){
            Bundle bundle = new Bundle();
            bundle.putString(MineController.AD_ID, mExtra.adId);
            bundle.putSerializable(MineController.GOOD_LIST_ITEM, goodList);
            bundle.putBoolean("key_from_has_stock_push", mExtra.fromHasStockPush);
            // The size-guide flag is read once, now, and frozen into the arguments.
            bundle.putBoolean("product_size_pref",GuideUtils.isNeedShowSizeGuide());
            bundle.putBoolean("key_mark_up", mMarkUp);
            goodDetailContentFragment.setArguments(bundle);
        }

        mFragmentList.add(goodDetailContentFragment);
        mFragmentList.add(longImageFragment);

        mPullToNextAdapter = new PullToNextAdapter(getSupportFragmentManager(), mFragmentList);
        // Position 0 makes the content fragment the first page shown.
        pullToNextLayout.setAdapter(mPullToNextAdapter, 0);
    }

    private void requestGoodDetail(final Bundle savedInstanceState) {
        // A progress dialog shows from here until either callback hides it. savedInstanceState
        // goes to the manager, which also saved its own state in onSaveInstanceState.
        FLowerSupport.showProgress(GoodDetailActivity.this);
        GoodDetailManager.getInstance().requestGoodDetail(savedInstanceState, goodDetailCacheBean, goodList.productId, new VipAPICallback() {

            @Override
            public void onSuccess(Object result) {
                BaseApplication.getHandler().post(new Runnable() {

                    @Override
                    public void run() {
                        // Progress is hidden before the destroyed check so the dialog is dismissed
                        // even when the page is gone.
                        FLowerSupport.hideProgress(GoodDetailActivity.this);
                        if(checkDestroyed()){
                            return;
                        }
                        // initGoodState must run before updateAddCartBtn and createFragment, since
                        // both read mGoodState.
                        initGoodState();
                        updateAddCartBtn();
                        updateBottomView();
                        bottomBar.setVisibility(View.VISIBLE);
                        createFragment(savedInstanceState);
                        // Consumes the brand-list flag once, so a later reload does not repeat
                        // setFavChange.
                        if(goodDetailContentFragment != null && isBackFromList){
                            goodDetailContentFragment.setFavChange();
                            isBackFromList = false;
                        }
                    }
                });
                // Runs directly in the callback, not in the posted block; the bean's brandName is
                // the fallback when the list item has no brand name.
                initCpPage(goodDetailCacheBean.brandName);
                // History is recorded only for goods that are not agio, on a pool thread; brandSn
                // becomes an empty string when brandInfoModel is null.
                if(!goodDetailCacheBean.isAgioGoods){
                    ThreadPoolUtil.execute(new ProvityRunnable() {

                        @Override
                        public void job() {
                            if(checkDestroyed()){
                                return;
                            }

                            String brandSn = goodDetailCacheBean.brandInfoModel != null ? goodDetailCacheBean.brandInfoModel.brandSn : "";
                            BrowsingHistoryManager.addBrowsingHistory(GoodDetailActivity.this,goodList.productId,goodDetailCacheBean.sn,brandSn);
                        }
                    });
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                FLowerSupport.hideProgress(GoodDetailActivity.this);
                // On failure, the page is still recorded when the list item carries a brand name.
                initCpPage(null);
                ToastUtils.showToast(error.getCode(), error.getMessage());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public String getPageStatisticNameOrClassName() {
        // Example: pageCpSuffix "abc" gives "commodity_detail*abc"; an empty or missing suffix
        // gives plain "commodity_detail".
        if(mExtra != null && !TextUtils.isEmpty(mExtra.pageCpSuffix))
            return new StringBuffer("commodity_detail").append
                    ("*").append(mExtra.pageCpSuffix).toString();
        return "commodity_detail";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the bottom view every time the page returns to the foreground.
        updateBottomView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // putFragment only accepts fragments attached to this manager, hence the isAdded checks.
        // Manager state is saved together with the content fragment.
        if (goodDetailContentFragment != null && goodDetailContentFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, KEY_DETAIL_CONTENT_FRAGMENT, goodDetailContentFragment);
            GoodDetailManager.getInstance().onSavedGoodDetailState(outState);
        }
        if (longImageFragment != null && longImageFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, KEY_LONG_IMAGE_FRAGMENT, longImageFragment);
        }
        super.onSaveInstanceState(outState);
    }

    private void updateBottomView(){
        // Only when the bean has independent == 1 and hiTao set does updateViewData get false;
        // every other combination gets true.
        if (goodDetailCacheBean != null
                && goodDetailCacheBean.independent == 1
                && goodDetailCacheBean.hiTao) {//独立计算税费
            mBottomView.updateViewData(false);
        } else {
            mBottomView.updateViewData(true);
        }
    }

    private void initCpPage(String price_id) {
        // Records the commodity_detail page. It is skipped when both the list item's brand name
        // and price_id are empty. The price_id property prefers goodList.brandName: brandName ""
        // with argument "X" gives "X", while brandName "B" gives "B" whatever the argument.
        if(mExtra == null || goodList == null || (TextUtils.isEmpty(price_id) && TextUtils.isEmpty(goodList.brandName))) {
            return;
        }
        mCpPage = new CpPage(CpConfig.page_prefix + "commodity_detail");
        CommodityDetailProperty p = new CommodityDetailProperty();
        if (!TextUtils.isEmpty(goodList.brandName)) {
            p.price_id = goodList.brandName;//品牌名称
        } else {
            p.price_id = price_id;
        }
        p.goods_id = goodList.productId;//商品ID
        //pms_id
        if(goodDetailCacheBean != null){
            p.pms_id = initPmsCp(goodDetailCacheBean.pmsList);
        }

        CpPage.property(mCpPage, new Gson().toJson(p));
        CommodityDetailOrigin origin = new CommodityDetailOrigin();
        int sort_id = -1;
        // origin_id is set only for a positive pageFrom and goods_rank only when non-empty, so
        // absent values stay at their defaults in the JSON.
        if (mExtra.pageFrom > 0) {
            sort_id = mExtra.pageFrom;
            origin.origin_id = sort_id;
        }
        if (!TextUtils.isEmpty(mExtra.goodsRank)) {
            origin.goods_rank = mExtra.goodsRank;//商品在当前列表的排序位置
        }
        CpPage.setOrigin(new Gson().toJson(origin), mCpPage);

        if(!TextUtils.isEmpty(goodList.brandName) || !TextUtils.isEmpty(price_id)) {
            if (mCpPage != null) {
                CpPage.enter(mCpPage);
            }
        }
    }

    /**
     * 确定pms_id的值：若存在typeId为"2"的pms则为1，否则为2，
     * 若没有pms则为空
     * @param pmsList
     * @return
     */
    private String initPmsCp(List<PMSModel> pmsList){
        // Example: typeIds "1" and "2" give "1"; typeIds "1" and "3" give "2"; a null or empty
        // list gives "".
        Log.d("pms_cp", "" + pmsList);
        String pms_id = "";
        if(pmsList != null && pmsList.size() > 0){

            pms_id = "2";
            for (PMSModel model : pmsList){
                if(model.typeId.equals("2")){
                    pms_id = "1";
                    break;
                }
            }
        }
        return pms_id;
    }

    protected void initGoodState() {
        // Agio goods map stockType 0 to 6 directly; any other stockType leaves mGoodState as it
        // was (off sale on the first load).
        if (goodDetailCacheBean.isAgioGoods) {
            switch (goodDetailCacheBean.stockType) {
                case 0:
                    mGoodState = GOOD_STATE_ONSALE;
                    break;
                case 1:
                    mGoodState = GOOD_STATE_OUTSALE;
                    break;
                case 2:
                    mGoodState = GOOD_STATE_HAVE_CHANCE;
                    break;
                case 3:
                    mGoodState = GOOD_STATE_USER_LIMIT;
                    break;
                case 4:
                    mGoodState = GOOD_STATE_LOWEST;
                    break;
                case 5:
                    mGoodState = GOOD_STATE_FREEZE;
                    break;
                case 6:
                    mGoodState = GOOD_STATE_CAN_NOT_BUY;
                    break;

                default:
                    break;
            }
        } else {
            // For other goods, a price that reads as 0 wins over every stock flag. Next, stockType
            // 2 is checked before saleOut and offShelf, so a sold-out item with stockType 2 still
            // shows the chance state. Example: price "199", saleOut true, stockType 0 gives
            // GOOD_STATE_OUTSALE.
            if (NumberUtils.getInt(goodDetailCacheBean.jalsaliaPrice) == 0) {
                mGoodState = GOOD_STATE_NOT_FOR_SALE;
            } else {
                if (2 == goodDetailCacheBean.stockType) {
                    mGoodState = GOOD_STATE_HAVE_CHANCE;
                } else if (goodDetailCacheBean.saleOut || goodDetailCacheBean.offShelf) {
                    mGoodState = GOOD_STATE_OUTSALE;
                } else if (6 == goodDetailCacheBean.stockType) {
                    mGoodState = GOOD_STATE_CAN_NOT_BUY;
                } else {
                    mGoodState = GOOD_STATE_ONSALE;
                }
            }
        }
    }

    protected void createFragment(Bundle savedInstanceState) {
        // Runs its body once: it puts mGoodState into the content fragment's argument bundle,
        // reusing the one set in initFragment when present, then asks the fragment to show its
        // data.
        if (!isCreated) {
            if (goodDetailCacheBean != null) {
                Bundle bundle = goodDetailContentFragment.getArguments();
                if(bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putInt(STATE, mGoodState);
                // setArguments is skipped for an added fragment, whose argument bundle is set
                // already.
                if(!goodDetailContentFragment.isAdded()){
                    goodDetailContentFragment.setArguments(bundle);
                }

                // setdata is only called once the adapter exists and the activity is alive.
                if (mPullToNextAdapter != null && !checkDestroyed()) {
                    goodDetailContentFragment.setdata();
                }

                isCreated = true;
            } else {
                isCreated = false;
            }
        }
    }

    public boolean hasMoreDetail(){
        // True when a dc image URL exists or at least one large image is present.
        return (goodDetailCacheBean.dcImageURL != null || (goodDetailCacheBean.largeImage != null && goodDetailCacheBean.largeImage.size() > 0));
    }

    @Override
    protected String[] listReceiveActions() {
        // Broadcasts this page subscribes to; onMessageReceive handles each of them.
        return new String[]{CartActionConstants.CART_REFRESH, "CART_ADD_SUCCESS", CartActionConstants.CART_TIMER_REFRESH};
    }

    @Override
    protected void onMessageReceive(String action, int tag, String data, Serializable extra) {
        super.onMessageReceive(action, tag, data, extra);
        // Cart and timer refreshes only need the bottom view updated.
        if (CartActionConstants.CART_REFRESH.equals(action) || CartActionConstants.CART_TIMER_REFRESH.equals(action)) {
            updateBottomView();
        } else if ("CART_ADD_SUCCESS".equals(action)) {// 加入购物车成功
            if (mIsGift) {
                MineController.gotoProductListFromGift(this);
            }
            // A successful agio add locks the button into the user-limit state and offers a jump
            // to the cart.
            if (goodDetailCacheBean != null && goodDetailCacheBean.isAgioGoods) {
                mGoodState = GoodDetailActivity.GOOD_STATE_USER_LIMIT;
                updateAddCartBtn();
                new CustomDialogBuilder(GoodDetailActivity.this)
                        .text(R.string.goods_detail_agio_add_to_cart_success_dialog)
                        .midBtn(R.string.setting_sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                MineController.gotoCartPage(GoodDetailActivity.this);
                            }
                        }).build().show();
            } else {
                // For other goods, the smallest relativeCountDownTime among the cart timers is
                // scaled by 1000 before formatting. Example: timers 300 and 120 give 120, passed
                // on as 120000. With an empty or null list no dialog is shown.
                List<CountDownTimeInfo> timeLists = CartCreator.getCartController().getTimeLists();
                if (timeLists != null && timeLists.size() > 0) {
                    long minSaleTime = Long.MAX_VALUE;
                    for (CountDownTimeInfo countDownTimeInfo : timeLists) {
                        if (countDownTimeInfo.relativeCountDownTime < minSaleTime) {
                            minSaleTime = countDownTimeInfo.relativeCountDownTime;
                        }
                    }
                    if (minSaleTime != Long.MAX_VALUE) {
                        new CustomDialogBuilder(this).text(getResources().getString(R.string.add_cart_success_dialog, StringUtil.calMinuteTime(minSaleTime * 1000)))
                                .setCancelable(true)
                                .build()
                                .show();
                    }
                }
            }

        }

    }

    public void updateAddCartBtn() {
        // Maps mGoodState to a drawable, an enabled flag and a label. The chance and can-not-buy
        // states stay enabled so a tap still reaches addToCart, which handles those cases itself.
        if (goodDetailCacheBean == null) {
            return;
        }
        switch (mGoodState) {
            case GOOD_STATE_OFFSALE:
                if (goodDetailCacheBean.isAgioGoods) {
                    mBottomView.setButtonStatus(R.drawable.common_btn_enable, false, getString(R.string.off_the_shelf));
                } else {
                    mBottomView.setButtonStatus(R.drawable.common_btn_enable, false, getString(R.string.off_the_shelf));
                }
                break;
            case GOOD_STATE_ONSALE:
                if (goodDetailCacheBean.isAgioGoods) {
                    if (isHaitao() && goodDetailCacheBean.isIndependent()) {//独立计算税费
                        mBottomView.setButtonStatus(R.drawable.common_btn_bg, true, getString(R.string.good_detail_to_buy));
                    } else {
                        mBottomView.setButtonStatus(R.drawable.common_btn_bg, true, getString(R.string.good_detail_add_to_cart));
                    }
                } else {
                    String saleState = goodDetailCacheBean.saleState;
                    // saleState "0" means not yet on sale, "1" means on sale, and any other value
                    // is treated as sold out.
                    if ("0".equals(saleState)) {// 即将开售
                        long sellTimeFrom = goodDetailCacheBean.sellTimeFrom;
                        if (sellTimeFrom > 0) {
                            // sellTimeFrom is scaled by 1000 into milliseconds and formatted with
                            // the month/day pattern before the on-sale suffix; a zero or negative
                            // value falls back to the generic label.
                            mBottomView.setButtonStatus(R.drawable.good_detail_add_cart_green, false, DateUtil.formatDate(sellTimeFrom * 1000, "MM月dd日 HH:mm ") + "开售");
                        } else {
                            mBottomView.setButtonStatus(R.drawable.good_detail_add_cart_green, false, getString(R.string.good_detail_add_to_cart_before));
                        }
                    } else if ("1".equals(saleState)) {// 在售
                        if (isHaitao() && goodDetailCacheBean.isIndependent()) {//独立计算税费
                            mBottomView.setButtonStatus(R.drawable.common_btn_bg, true, getString(R.string.good_detail_to_buy));
                        } else {
                            mBottomView.setButtonStatus(R.drawable.common_btn_bg, true, getString(R.string.good_detail_add_to_cart));
                        }
                    } else {
                        mBottomView.setButtonStatus(R.drawable.common_btn_enable, false, getString(R.string.all_sold_out));
                    }
                }
                break;
            case GOOD_STATE_HAVE_CHANCE:
                mBottomView.setButtonStatus(R.drawable.common_btn_bg, true, getString(R.string.label_opportunity));
                break;
            case GOOD_STATE_OUTSALE:
                if (goodDetailCacheBean != null && goodDetailCacheBean.isAgioGoods) {
                    mBottomView.setButtonStatus(R.drawable.common_btn_enable, false, getString(R.string.all_robbed_out));
                } else {
                    mBottomView.setButtonStatus(R.drawable.common_btn_enable, false, getString(R.string.all_sold_out));
                }
                break;
            case GOOD_STATE_USER_LIMIT:
                mBottomView.setButtonStatus(R.drawable.common_btn_enable, false, getString(R.string.goods_details_agio_cart_btn1));
                break;
            case GOOD_STATE_FREEZE:
                mBottomView.setButtonStatus(R.drawable.common_btn_enable, false, getString(R.string.goods_details_agio_cart_btn2));
                break;
            case GOOD_STATE_LOWEST: //同GOOD_STATE_ONSALE,如果是直邮商品，更改按钮状态为加入购物车
                if(isHaitao()){
                    // independent 0 keeps the add-to-cart label; any other value shows buy-now.
                    if(goodDetailCacheBean != null && goodDetailCacheBean.independent == 0){
                        mBottomView.setButtonStatus(R.drawable.common_btn_bg, true, getString(R.string.good_detail_add_to_cart));
                    } else {
                        mBottomView.setButtonStatus(R.drawable.common_btn_bg, true, getString(R.string.good_detail_to_buy));
                    }

                } else {
                    mBottomView.setButtonStatus(R.drawable.common_btn_bg, true, getString(R.string.good_detail_add_to_cart));
                }
                break;
            case GOOD_STATE_CAN_NOT_BUY:
                mBottomView.setButtonStatus(R.drawable.common_btn_enable, true, getString(R.string.good_detail_add_to_cart));
                break;
            case GOOD_STATE_NOT_FOR_SALE:
                mBottomView.setButtonStatus(R.drawable.common_btn_enable, false, getString(R.string.not_for_sale));
                break;
            default:
                mBottomView.setButtonStatus(R.drawable.common_btn_enable, false, getString(R.string.all_sold_out));
                break;
        }
    }

    private boolean isHaitao(){
        // True only when the bean exists and hiTao is set.
        return !(goodDetailCacheBean == null || !goodDetailCacheBean.hiTao);
    }

    /**
     * 加入购物车
     */
    private void addToCart() {
        // Checks run in order: the chance state only shows a tip, a missing size selection shows
        // an error and scrolls to the selector, and zero stock shows the low-stock message. After
        // that the hiTao, agio and ordinary branches split.
        if (goodDetailCacheBean != null && mGoodState == GOOD_STATE_HAVE_CHANCE) {
            FLowerSupport.showTip(GoodDetailActivity.this,getString(R.string.tips_for_opportunity));
            return;
        }

        if (goodDetailContentFragment == null || goodDetailContentFragment.getSelectItem() == null) {
            FLowerSupport.showError(GoodDetailActivity.this, getString(R.string.choose_size));
            scrollToSizeItem();
            return;
        }
        if (goodDetailContentFragment.getSelectItem().stock > 0) {
            if (isHaitao()) {
                // independent 0 adds quantity "1" to the cart like ordinary goods.
                if (goodDetailCacheBean.independent == 0) {
                    AddToCartManager.addToCart(this, goodDetailContentFragment.getSelectItem().sizeId, goodDetailCacheBean.gid, "1", fromGood, new VipAPICallback() {
                    });
                } else {
                    // The quantity is the buyNumMin of the matching entry in sizes, or 1 if none
                    // matches. Example: selected size A with sizes B (min 2) and A (min 3) gives
                    // 3.
                    int finalSizeNum = 1;
                    ArrayList<SizeNumberRange> sizes = goodDetailCacheBean.sizes;
                    if (!TextUtils.isEmpty(goodDetailContentFragment.getSelectItem().sizeId) && sizes != null) {
                        for (SizeNumberRange size : sizes) {
                            if (goodDetailContentFragment.getSelectItem().sizeId.equals(size.sizeId)) {
                                finalSizeNum = size.buyNumMin;
                                break;
                            }
                        }
                    }
                    final int sizeNum = finalSizeNum;
                    // The login callback checks isLogin again, so a cancelled login does nothing.
                    // After login, checkout info is requested for the warehouse, size and
                    // quantity, and success opens checkout and logs the buy-now event.
                    InternalModuleRegister.getSession().startNormalLogin(this, new SessionCallback() {
                        @Override
                        public void callback(UserEntity userEntity) {
                            if (InternalModuleRegister.getSession().isLogin()) {
                                CheckoutHaitaoInfoParam checkoutInfoRequestParam = new CheckoutHaitaoInfoParam();
                                checkoutInfoRequestParam.setWarehouse(CartSupport.getWarehouse(GoodDetailActivity.this));
                                checkoutInfoRequestParam.setGoods(goodDetailContentFragment.getSelectItem().sizeId);
                                checkoutInfoRequestParam.setGoodsNum(sizeNum);
                                CheckoutCreator.getCheckoutController().requestCheckoutInfo(checkoutInfoRequestParam, new VipAPICallback() {
                                    @Override
                                    public void onSuccess(Object result) {
                                        HaitaoGoodsInfo haitaoGoodsInfo = new HaitaoGoodsInfo(goodDetailCacheBean.gid, goodDetailCacheBean.brandId, goodDetailContentFragment.getSelectItem().sizeId, sizeNum);
                                        Checkout.gotoCheckout(GoodDetailActivity.this, haitaoGoodsInfo);
                                        CpEvent.trig(CpBaseDefine.EVENT_CLICK_BUY_IMMEDIATELY);
                                    }

                                    @Override
                                    public void onFailed(VipAPIStatus error) {
                                        ToastUtils.showToast(error.getCode(), error.getMessage());
                                    }
                                });
                            }
                        }
                    });
                }
                // Returning here keeps hiTao goods out of the agio and ordinary branches below.
                return;
            }
            if (goodDetailCacheBean.isAgioGoods) {
                // The confirmation dialog is gated by the first_agio_add_to_cart check; cancelling
                // it adds nothing.
                if (Utils.checkFirstIn("first_agio_add_to_cart")) {
                    //首次加购要弹框提示哟
                    new CustomDialogBuilder(GoodDetailActivity.this)
                            .text(R.string.agio_add_to_cart_dialog_text)
                            .leftBtn(R.string.setting_cancel, null)
                            .rightBtn(R.string.setting_sure, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    AddToCartManager.addToCart(GoodDetailActivity.this, goodDetailContentFragment.getSelectItem().sizeId, goodDetailCacheBean.gid, "1", fromGood, new VipAPICallback() {
                                    });
                                }
                            })
                            .build().show();
                } else {
                    AddToCartManager.addToCart(GoodDetailActivity.this, goodDetailContentFragment.getSelectItem().sizeId, goodDetailCacheBean.gid, "1", fromGood, new VipAPICallback() {
                    });
                }
            } else {
                AddToCartManager.addToCart(GoodDetailActivity.this, goodDetailContentFragment.getSelectItem().sizeId, goodDetailCacheBean.gid, "1", fromGood, new VipAPICallback() {

                    @Override
                    public void onSuccess(final Object result) {
                        super.onSuccess(result);
                        // After a successful ordinary add, the category and page-path context is
                        // stored in VirtualSaleMemory on a pool thread, keyed by sizeId, but only
                        // when a CategoryProperty came with the extra.
                        ThreadPoolUtil.execute(new ProvityRunnable() {
                            @Override
                            public void job() {
                                VirtualSaleMemory saleMemory = FlowerApplication.getInstance().getVirtualSaleMemory();
                                if(saleMemory != null){
                                    if(mCategoryProperty != null) {
                                        CacheModel mCacheModel = new CacheModel();
                                        mCacheModel.categoryOneName = mCategoryProperty.categoryOneName;
                                        mCacheModel.categoryThreeName = mCategoryProperty.categoryThreeName;
                                        mCacheModel.sizeId = goodDetailContentFragment.getSelectItem().sizeId;
                                        mCacheModel.productId = goodDetailCacheBean.gid;
                                        mCacheModel.gType = mCategoryProperty.leixing_id;
                                        mCacheModel.cType = mCategoryProperty.shouyelaiyuan;
                                        mCacheModel.liebiaomingcheng = mCategoryProperty.liebiaomingcheng;
                                        mCacheModel.brandId = mExtra.brandId;
                                        // The page depth is stored as a string.
                                        mCacheModel.totalPathLeght= "" + ActivityPageStack.instance().getPageDepth();
                                        mCacheModel.lastPathsName = ActivityPageStack.instance().getLastSixPathsName();
                                        saleMemory.putCp(mCacheModel.sizeId, mCacheModel);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(VipAPIStatus error) {
                        super.onFailed(error);
                    }
                });
            }
        } else {
            FLowerSupport.showError(GoodDetailActivity.this, getString(R.string.low_stocks));
        }
    }

    private void scrollToSizeItem() {
        // Returns to the content page first, then lets the fragment scroll to its size selector.
        pullToNextLayout.scrollToPrevious();
        if (goodDetailContentFragment != null) {
            goodDetailContentFragment.scrollToSizeItem();
        }
    }

    public void scrollToNext(){
        pullToNextLayout.scrollToNext();
    }

    public String getOriginPageName(){
        return mOriginPageName;
    }

    public boolean hasPMSInfo() {
        // True only for a non-null, non-empty pmsList.
        if (goodDetailCacheBean != null && goodDetailCacheBean.pmsList != null && goodDetailCacheBean.pmsList.size() > 0) {
            return true;
        }

        return false;
    }

    /**
     * 商品详情分享
     */
    private void goshare(){
        // The share text is the only-sell label, the price, the currency label and the name.
        // params is "a=<price>&b=<name>" with no encoding, and the image is the first middle image
        // or the default logo path. getShareModel builds the same values.
        if(goodDetailCacheBean != null){
            final String title = getString(R.string.share_content);
            String shareContent = getString(R.string.only_sell) + goodDetailCacheBean.jalsaliaPrice + getString(R.string.yuan) + goodDetailCacheBean.name;
            String params = "a=" + goodDetailCacheBean.jalsaliaPrice + "&b=" + goodDetailCacheBean.name;
            String logoBitmapPath = ShareUtils.getDefaultImgPath(GoodDetailActivity.this);
            String mediaUrl = (goodDetailCacheBean.middleImage == null || goodDetailCacheBean.middleImage.size() <= 0) ? logoBitmapPath : goodDetailCacheBean.middleImage.get(0);
            final String webPageUrl = ShareUtils.getGoodDetailsShareUrl(goodDetailCacheBean.gid, goodDetailCacheBean.brandId);

            ShareUtils.startShare(this,  "5760c3308ff8a", title, shareContent, params, mediaUrl, webPageUrl, null);

        }else{
            FLowerSupport.showTip(this, getString(R.string.failed_to_get_goods_info));
        }
    }

    @Override
    protected void onDestroy() {
        // The flag is set before super.onDestroy so checkDestroyed is already true for callbacks
        // arriving during teardown.
        mIsDestroyed = true;
        super.onDestroy();
        stopPullAnim();
        // Clears the manager's held detail state along with the page.
        GoodDetailManager.getInstance().clear();

        ThreadPoolUtil.execute(new ProvityRunnable() {
            @Override
            public void job() {
                System.gc();
            }
        });
    }

    private void iterateRecycleBitmap() {
        // Asks both fragments to recycle their bitmaps; either may be null.
        if(longImageFragment != null) {
            longImageFragment.recycleBitmapManually();
        }

        if(goodDetailContentFragment != null) {
            goodDetailContentFragment.recycleBitmapManually();
        }
    }

    private boolean checkDestroyed(){
        boolean result = false;
        // isDestroyed exists only from JELLY_BEAN_MR1 on; below that, only mIsDestroyed counts.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            result = isDestroyed();
        }

        return mIsDestroyed || result;
    }

    // 商品详情上排返回按钮监听器
    @Override
    public void onScrollBarOffset(float offset) {
        // Offsets of 1 or more clamp to 1. Example: 1.4 gives 1.0 and 0.3 stays 0.3; values below
        // 1 pass through unchanged.
        float alpha = offset;
        // 设置导航条透明度
        if (offset >= 1.0f) {
            alpha = 1.0f;
        }
        titleBarLayout.setAlpha(alpha);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case PUSH_ACTIVITY_REQUEST_CODE:
                // A subscription is registered only for a logged-in user and only when the result
                // holds a SubProduct.
                if(Session.isLogin()){
                    Serializable obj = data.getSerializableExtra("key_intent_data");
                    if(obj != null && obj instanceof SubProduct){
                        final SubProduct subProduct = (SubProduct) obj;
                        requestRegisterSub(subProduct);
                    }
                }
                break;
            case REQUEST_CODE_BACK_FROM_BRAND_LSIT:
            {
                Serializable obj = data.getSerializableExtra("key_intent_data");
                if(obj != null && obj instanceof Boolean){
                    isBackFromList = (Boolean) obj;
                    if (goodList != null && goodList.productId != null && isBackFromList) {
                        // A null state makes the manager load fresh rather than restore.
                        requestGoodDetail(null);
                    }
                }
            }
            break;
            case REQUEST_CODE_BACK_FROM_HISTORY_ACTIVITY:
                // When this page was opened from product history, coming back from history closes
                // it as well.
                if(mExtra != null && MineController.PAGE_FROM_PRODUCT_HISTORY == mExtra.pageFrom){
                    this.finish();
                }
                break;
            default:
                break;
        }
    }

    private void requestRegisterSub(final SubProduct subProduct){
        try {
            // On success the subscription is recorded in GoodsSubscribeHelper and the content
            // fragment is told to refresh. Exceptions thrown while starting the call are caught
            // and printed.
            SubscribeNetworks.registerSub(subProduct.goodsId, subProduct.sizeId, new VipAPICallback() {
                @Override
                public void onSuccess(Object response) {
                    ToastUtils.showToast(FlowerApplication.getInstance().getString(R.string.goods_add_subscribe_success));
                    GoodsSubscribeHelper.getInstance().addSubProduct(subProduct);
                    goodDetailContentFragment.setSubscribeDataChange();
                }

                @Override
                public void onFailed(VipAPIStatus error) {
                    ToastUtils.showToast(error.getCode(), error.getMessage());
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public ShareModel getShareModel() {
        // Returns null when there is no bean. Otherwise the image URL starts as the default logo
        // path and is replaced by the first middle image when one exists.
        if(goodDetailCacheBean != null){
            ShareModel shareModel = new ShareModel();
            shareModel.shareSceneId = "5760c3308ff8a";
            shareModel.title = getString(R.string.share_content);
            String shareContent = getString(R.string.only_sell) + goodDetailCacheBean.jalsaliaPrice + getString(R.string.yuan) + goodDetailCacheBean.name;
            shareModel.desc = shareContent;
            String params = "a=" + goodDetailCacheBean.jalsaliaPrice + "&b=" + goodDetailCacheBean.name;
            shareModel.params = params;
            shareModel.imageUrl = ShareUtils.getDefaultImgPath(this);
            if (goodDetailCacheBean.middleImage != null && goodDetailCacheBean.middleImage.size() > 0) {
                shareModel.imageUrl = goodDetailCacheBean.middleImage.get(0);
            }

            shareModel.shareWebPageUrl = ShareUtils.getGoodDetailsShareUrl(goodDetailCacheBean.gid, goodDetailCacheBean.brandId);

            return shareModel;

        }

        return null;
    }

    @Override
    protected String getStatisticsPageName() {
        // Always the bare name, unlike getPageStatisticNameOrClassName, which can append the
        // extra's suffix.
        return "commodity_detail";
    }
}
