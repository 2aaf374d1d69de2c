/*
 * Shows the shopping cart: it loads cart contents through a CartController, renders them through
 * an adapter from CartAdapterCreator, and keeps totals, the empty state, a coupon prompt and a
 * title-bar countdown in step with that data. Loading starts in initData and again on certain
 * broadcasts, a new intent or a retry from the load-fail view. Each request shows a loading
 * indicator first, and the success and failure callbacks hide it. Checkout first checks a
 * gift-card limit, then asks the controller to extend the cart time, and hands off to the checkout
 * controller only when that succeeds. The CREATE_IN_MAIN flag, set by the factory methods, decides
 * whether the title-bar back button shows and whether a finished payment closes the host activity.
 */
package com.synerel.sdk.cart.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.base.utils.PreferenceUtils;
import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.cart.CartConfig;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.common.CartConstant;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.cart.control.CartController;
import com.synerel.sdk.cart.model.entity.cart.CartDetail;
import com.synerel.sdk.cart.model.result.CartInfo;
import com.synerel.sdk.cart.ui.adapter.CartAdapterCreator;
import com.synerel.sdk.cart.ui.adapter.CartGoodsListAdapter;
import com.synerel.sdk.checkout.CheckoutCreator;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.custom.FragmentCreator;
import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.custom.ISDKFragmentCreator;
import com.synerel.sdk.customui.dialog.SDKLoadFailView;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.customui.titlebar.SDKTitleBar;
import com.synerel.sdk.customui.widget.TimeTickerView;
import com.synerel.sdk.order.OrderActionConstants;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.vippms.BonusActionConstants;
import com.synerel.sdk.vippms.VipPMS;
import com.synerel.sdk.vippms.VipPMSConfig;
import com.synerel.sdk.vippms.VipPMSCreator;
import com.synerel.sdk.vippms.control.callback.SelectPMSCallback;
import com.synerel.sdk.vippms.control.callback.SelectPMSInfo;
import com.synerel.sdk.vippms.control.callback.UsablePMSParam;

/**
 * 购物车;
 */
public class CartFragment extends BaseFragment implements VipAPICallback.NetWorkErrorHandler{
    
    
    /**
     * Argument key read in showLoadingView. When the fragment has an arguments bundle, this
     * boolean replaces CartConfig.useBlockUIProgress, and it defaults to true if the key is
     * absent.
     */
    public static final String CART_USE_BLOCK_UI_PROGRESS = "cart_use_block_ui_progress";
    
        // 标识是否作为首页之用；


    protected boolean CREATE_IN_MAIN = true;

    /** 购物车逻辑接口 */
    protected CartController cartController;
    
    // UI开始；
    protected SDKTitleBar mSDKTitleBar;

    protected ListView mGoods_LV;
    protected View mCartInfo_RL;
    protected View mCartEmpty_RL;
    protected View mPriceInfo_Layout;
    protected TextView mPriceTotal_TV;  // 总价
    protected TextView mPriceSaved_TV;  // 优惠价格
    protected View mAccount_LL;
    protected TextView mSubmitLabel_TV;
    protected TextView mGoHome_TV;

    protected View mGoTop;

    /**
     * Created in initData. Methods cast it to CartGoodsListAdapter only after an instanceof check,
     * and fall back to a default value otherwise.
     */
    protected BaseAdapter mGoodsAdapter;

    protected TextView mCouponGuiderTxt;

    protected View mCouponGuiderView;

    /**
     * Holds the most recent fade-out animation; each dismiss creates a new one.
     */
    protected AlphaAnimation mConponGuiderAlphaAnimation;

    /**
     * Becomes true only when the guider's fade-out ends, which stops displayCouponGuiderUI from
     * showing it again. onNewIntent resets it to false.
     */
    protected boolean mHasShownCouponGuider;

    /**
     * Filled with the usable coupon count and then parsed as HTML in displayCouponGuiderUI.
     */
    protected String mCouponGuiderFormat;
    public static int sCouponGuiderEndIndex;



    /**
     * 一般作为单独的Activity显示
     *
     * 使用@{@link #newInstanceForSingleActivity()}替代
     *
     * @param CREATE_IN_MAIN  作为首页之用
     */
    @Deprecated
    public static CartFragment newInstance(boolean CREATE_IN_MAIN) {
        // FragmentCreator supplies the registered SDK_CartFragment instance, and the cast requires
        // it to be this class or a subclass.
        CartFragment ins = (CartFragment) FragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_CartFragment);
        ins.CREATE_IN_MAIN = CREATE_IN_MAIN;
        return ins;
    }

    /**
     * 一般作为单独的Activity显示
     */
    public static CartFragment newInstanceForSingleActivity() {
        CartFragment ins = (CartFragment) FragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_CartFragment);
        // With false, the title bar shows the back button and a completed payment closes the host
        // activity.
        ins.CREATE_IN_MAIN = false;
        return ins;
    }

    /**
     * 作为Tab页的实例
     */
    public static CartFragment newInstanceAsTab() {
        CartFragment ins = (CartFragment) FragmentCreator.getFragment(ISDKFragmentCreator.SDKFragmentType.SDK_CartFragment);
        // With true, the back button is hidden and the activity stays open after payment.
        ins.CREATE_IN_MAIN = true;
        return ins;
    }


    @Override
    protected int provideLayoutResId() {
        return R.layout.sdk_fragment_cart_main;
    }

    @Override
    protected void initView(View convertView) {
        mSDKTitleBar = (SDKTitleBar) convertView.findViewById(R.id.sdk_titlebar);
        mSDKTitleBar.getTimerView().setTickFormat(1);

        mGoods_LV = (ListView) convertView.findViewById(R.id.cart_main_lv);
        mCartInfo_RL = convertView.findViewById(R.id.cart_main_info_rl);
        mCartEmpty_RL = convertView.findViewById(R.id.cart_main_empty_rl);
        // Uses the same id as mCartInfo_RL, so both fields hold one view, and visibility set
        // through either field applies to both.
        mPriceInfo_Layout = convertView.findViewById(R.id.cart_main_info_rl);
        mPriceTotal_TV = (TextView) convertView.findViewById(R.id.cart_main_info_price_total_tv);
        mPriceSaved_TV = (TextView) convertView.findViewById(R.id.cart_main_info_price_save_tv);
        mSubmitLabel_TV = (TextView) mPriceInfo_Layout.findViewById(R.id.cart_main_info_account_label);
        mAccount_LL = convertView.findViewById(R.id.cart_main_account_layout);
        mGoHome_TV = (TextView) convertView.findViewById(R.id.tv_cart_main_empty_gohome);
        mGoTop = convertView.findViewById(R.id.goto_top_layout);
        mCouponGuiderView = convertView.findViewById(R.id.cart_main_coupon_guide_rl);
        mCouponGuiderTxt = (TextView) mCouponGuiderView.findViewById(R.id.cart_coupon_guider_txt);

        mSubmitLabel_TV.setText(R.string.cart_goto_checkout_label);

        // All content areas start hidden; updateGoodsListToUI reveals the right ones once cart
        // data is available.
        mCartInfo_RL.setVisibility(View.GONE);
        mCartEmpty_RL.setVisibility(View.GONE);
        mPriceInfo_Layout.setVisibility(View.GONE);
    }

    @Override
    protected void initSDKTitleBar() {
        // The back arrow is shown when CREATE_IN_MAIN is false and hidden when it is true, in both
        // cases only if a title bar exists.
        if(!CREATE_IN_MAIN){
            if(hasSDKTitleBar()){
                getSDKTitleBar().setLeftVisibility(View.VISIBLE);
            }
        }else{
            if(hasSDKTitleBar()){
                getSDKTitleBar().setLeftVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void initListener() {

        mAccount_LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCheckout();
            }
        });
        mGoHome_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CartSupport.goHome(getActivity());
            }
        });
        // When the countdown reaches zero, the timer view is hidden and CART_TIMER_FINISH is sent
        // as a local broadcast.
        mSDKTitleBar.getTimerView().setTimerListener(new TimeTickerView.TimerListener() {
            @Override
            public void onTick(long milliseconds) {

            }

            @Override
            public void onFinish() {
                mSDKTitleBar.getTimerView().setVisibility(View.GONE);
                LocalBroadcasts.sendLocalBroadcast(CartActionConstants.CART_TIMER_FINISH);
            }
        });
        mGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the first row without a scroll animation.
                mGoods_LV.setSelection(0);
            }
        });
    }

    @Override
    protected void initData(View convertView, Bundle savedInstanceState) {
        // Needs the fragment to be attached, since getActivity() is dereferenced directly.
        mCouponGuiderFormat = getActivity().getString(R.string.cart_coupon_guider_count);
        // The controller must be set before the loadCartGoodsList call below, which uses it.
        cartController = CartCreator.getCartController();
        mGoodsAdapter = (BaseAdapter) CartAdapterCreator.getInstance().createAdapter(getActivity(),
                ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_CART_GOODS_LIST);
        mGoods_LV.setAdapter(mGoodsAdapter);

        // 加载数据
        loadCartGoodsList();
    }

    @Override
    protected String[] provideBroadcastActions() {
        // Actions this fragment listens for; onReceiveBroadcast dispatches each one.
        return new String[]{
                CartActionConstants.CART_REFRESH,
                CartActionConstants.CART_TIMER_REFRESH,
                OrderActionConstants.ORDER_CREATE_ACTION,
                OrderActionConstants.ORDER_PAY_DONE_ACTION,
                CartActionConstants.HISTORY_REFRESH,
                BonusActionConstants.BONUS_ACTIVATED_REFRESH,
                BonusActionConstants.COUPON_ACTIVATED_REFRESH,
                "REST_WARE_HOUSE"
        };
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {
        if (CartActionConstants.CART_REFRESH.equals(action)) {
            // CART_REFRESH only redraws from data the controller already holds, while the bonus,
            // coupon and warehouse actions below start a new network request.
            onCartRefreshed();
        } else if (CartActionConstants.CART_TIMER_REFRESH.equals(action)) {
            onCartTimerRefreshed();
        } else if (OrderActionConstants.ORDER_CREATE_ACTION.equals(action)) {
            onOrderCreated();
        } else if (OrderActionConstants.ORDER_PAY_DONE_ACTION.equals(action)) {
            onOrderPayDone();
        } else if (CartActionConstants.HISTORY_REFRESH.equals(action)) {

        }
        else if (BonusActionConstants.BONUS_ACTIVATED_REFRESH.equals(action)) {
            loadCartGoodsList();
        } else if (BonusActionConstants.COUPON_ACTIVATED_REFRESH.equals(action)) {
            loadCartGoodsList();
        }else if("REST_WARE_HOUSE".equals(action)){
            loadCartGoodsList();
        }
    }

    public void onNewIntent(Intent intent){
        // Clearing the flag lets the coupon guider appear again for the new intent.
        mHasShownCouponGuider = false;
        loadCartGoodsList();
    }

    protected void showLoadingView(Context context, boolean show) {
        // Example: with config true and no arguments, block progress is used. With config false
        // but an arguments bundle lacking the key, the value is still true, so block progress is
        // used. Otherwise the list view is made invisible while loading and visible again
        // afterwards.
        boolean isUseBlockUIProgress = CartConfig.useBlockUIProgress;
        Bundle arg = getArguments();
        if(arg != null){
            isUseBlockUIProgress = arg.getBoolean(CART_USE_BLOCK_UI_PROGRESS,true);
        }
        if(isUseBlockUIProgress){
            if (show) {
                CartSupport.showProgress(context);
            } else {
                CartSupport.hideProgress(context);
            }
        } else {
            Activity activity = getActivity();
            // Looked up through the activity, and skipped when the activity is detached or the
            // view is not found.
            View listView = activity != null ? activity.findViewById(R.id.cart_main_lv) : null;
            if (null != listView) {
                if (show) {
                    listView.setVisibility(View.INVISIBLE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /** 加载购物车的商品数据 */
    protected void loadCartGoodsList() {
        // Captured before the request so that both callbacks hide the indicator on the same
        // context that showed it.
        final Context context = getActivity();
        showLoadingView(context, true);
        // The callback receives this fragment, which implements
        // VipAPICallback.NetWorkErrorHandler.
        cartController.requestCartProducts(context, new VipAPICallback(this) {
            @Override
            public void onSuccess(Object obj) {
                showLoadingView(context, false);
                onLoadCartGoodsListSuccess(context, obj);
            }

            @Override
            public void onNetWorkError(VipAPIStatus apiStatus) {
                // Unlike onSuccess and onFailed, this path does not hide the loading view itself.
                // handleNetWorkError hides it only when CartConfig.useLoadFailView is true.
                super.onNetWorkError(apiStatus);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                showLoadingView(context, false);
                onLoadCartGoodsListFailed(context, apiStatus);
            }
        });
    }

    /**
     * Does nothing in this class; the loading indicator is already hidden before this runs.
     */
    protected void onLoadCartGoodsListSuccess(Context context, Object object) {

    }

    protected void onLoadCartGoodsListFailed(Context context, VipAPIStatus apiStatus) {
        // apiStatus must be non-null, because getMessage is called on it.
        CartSupport.showError(context, apiStatus.getMessage());
    }

    /** 提交结算 */
    protected void submitCheckout() {
        // The gift-card minimum check runs only while the new usable-coupon API is off.
        if (!VipPMSConfig.useNewUsableCouponAPI) {
            // 额度不够的提示
            if (hasSuppliersFromVip()) {
                double goodsTotal = getVipGoodsTotal();
                // Blocks checkout only when a PMS selection is active and the controller reports
                // it cannot apply to the VIP goods total. With no selection, the check passes.
                if (VipPMSCreator.getVipPMSController().getCurrentUsedSelectPMSInfo() != null
                        && !VipPMSCreator.getVipPMSController().canUse(goodsTotal)) {
                    CartSupport.showError(getActivity(), getString(R.string.cart_tip_giftcard_below_min));
                    return;
                }
            }
        }
        // Checkout always goes through a cart-time extension first; the checkout screen opens only
        // from that request's success callback.
        extendCartTime();
    }

    /** 延长购物车时间 */
    protected void extendCartTime() {
        final Context context = getActivity();
        showLoadingView(context, true);
        cartController.extendCartTime(getActivity(), new VipAPICallback(this) {
            @Override
            public void onSuccess(Object obj) {
                showLoadingView(context, false);
                onExtendCartTimeSuccess(context, obj);
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                showLoadingView(context, false);
                onExtendCartTimeFailed(context, apiStatus);
            }
        });
    }

    protected void onExtendCartTimeSuccess(Context context, Object object) {
        // Reached only after the extension request succeeded.
        CheckoutCreator.getCheckoutController().gotoCheckout(context);
    }

    protected void onExtendCartTimeFailed(Context context, VipAPIStatus apiStatus) {
        CartSupport.showError(getActivity(), apiStatus.getMessage());
    }

    /** 购物车刷新后的处理 */
    protected void onCartRefreshed() {
        // Redraws the list from the adapter's current data, then syncs totals and empty state,
        // then calls the history hook, which does nothing in this class.
        mGoodsAdapter.notifyDataSetChanged();
        updateGoodsListToUI();
        loadCartHistoryGoodsList();
    }

    /** 历史购物车的加载处理 */
    protected void loadCartHistoryGoodsList() {

    }

    protected void onCartHistoryRefreshed() {
        mGoodsAdapter.notifyDataSetChanged();
        updateGoodsListToUI();
    }

    /** 更新购物车的UI显示 */
    protected void updateGoodsListToUI() {
        // The empty panel is set here from the controller and set again below from the adapter, so
        // the adapter decides its final visibility. Example: if the controller reports items but
        // the adapter has none, the empty panel is shown and the list is hidden.
        boolean isEmpty = cartController.isCartEmpty();
        if (isEmpty) {
            mCartEmpty_RL.setVisibility(View.VISIBLE);
            mCartInfo_RL.setVisibility(View.GONE);
        } else {
            mCartEmpty_RL.setVisibility(View.GONE);
            mCartInfo_RL.setVisibility(View.VISIBLE);
        }

        CartDetail cartDetail  = cartController.getCartDetail();
        // Without cart detail, the price area is hidden and both labels are cleared.
        if(cartDetail==null){
            mPriceInfo_Layout.setVisibility(View.GONE);
            mPriceTotal_TV.setText(null);
            mPriceSaved_TV.setText(null);
        }else{
            mPriceInfo_Layout.setVisibility(View.VISIBLE);
            // The total comes from amounts.payTotal, formatted through R.string.cart_money.
            mPriceTotal_TV.setText(getString(R.string.cart_money, cartDetail.amounts.payTotal));
            // save money
            if (cartDetail.getSavingGoodsTotal() != null && NumberUtils.getDouble(cartDetail.getSavingGoodsTotal()) > 0) {
                // The saving is shown only when it is present and NumberUtils.getDouble gives more
                // than zero. A null or "0" saving leaves the label empty.
                mPriceSaved_TV.setText(getString(R.string.cart_money, cartDetail.getSavingGoodsTotal()));
            } else {
                mPriceSaved_TV.setText(null);
            }
        }

        if (mGoodsAdapter.isEmpty()) {
            mCartEmpty_RL.setVisibility(View.VISIBLE);
            mGoods_LV.setVisibility(View.GONE);
        } else {
            mCartEmpty_RL.setVisibility(View.GONE);
            mGoods_LV.setVisibility(View.VISIBLE);
        }

        // Runs after every UI update, so the guider is re-evaluated each time the cart is redrawn.
        displayCouponGuiderUI();
    }

    protected void displayCouponGuiderUI() {
        final CartInfo cartInfo = Cart.getCartInfo();
        // Every condition must hold: the guider has not yet been dismissed, the adapter allows it,
        // and the cart info lists at least one usable coupon.
        if (!mHasShownCouponGuider && isShownCouponGuider() && cartInfo != null && cartInfo.usablePMSInfo != null
                && cartInfo.usablePMSInfo.usableCouponList != null && cartInfo.usablePMSInfo.usableCouponList.size() > 0) {
            mCouponGuiderView.setVisibility(View.VISIBLE);
            // Example: with 3 usable coupons, the format's placeholder is filled with 3 and the
            // result is rendered as HTML.
            mCouponGuiderTxt.setText(Html.fromHtml(String.format(mCouponGuiderFormat, cartInfo.usablePMSInfo.usableCouponList.size())));
            // A click fades the guider out, then opens PMS selection with the cart's supplier id,
            // goods total and pay total.
            mCouponGuiderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissCouponGuiderUI();
                    UsablePMSParam param = new UsablePMSParam();
                    param.supplierId = cartInfo.getSupplierIdForPMS();
                    param.goodsTotal = cartInfo.getGoodsTotal();
                    param.payTotal = cartInfo.getPayTotal();
                    VipPMS.enterSelectPMS(getActivity(), param, new SelectPMSCallback() {
                        @Override
                        public void onSelected(SelectPMSInfo selectPMSInfo) {

                        }

                        @Override
                        public void onUserCancel() {

                        }
                    });
                    CpEvent.trig(CpConfig.event_prefix + "coupon_guide_click");
                }
            });
            // The impression event fires on every redraw that shows the guider.
            CpEvent.trig(CpConfig.event_prefix + "coupon_guide");
        } else {
            mCouponGuiderView.setVisibility(View.GONE);
        }
    }

    protected void dismissCouponGuiderUI() {
        // Only animates while the guider is visible, so dismissing an already hidden guider does
        // nothing.
        if (mCouponGuiderView.getVisibility() == View.VISIBLE) {
            // A 500 ms fade from fully opaque to transparent. The view stays VISIBLE until the end
            // callback runs.
            mConponGuiderAlphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            mConponGuiderAlphaAnimation.setDuration(500);
            mConponGuiderAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mCouponGuiderView.setVisibility(View.GONE);
                    // The flag is set only at the end of the fade, so a redraw during those 500 ms
                    // can still show the guider again.
                    mHasShownCouponGuider = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mCouponGuiderView.startAnimation(mConponGuiderAlphaAnimation);
        }

    }

    protected boolean isShownCouponGuider() {
        BaseAdapter adapter = mGoodsAdapter;
        boolean isShown = false;
        // Adapters other than CartGoodsListAdapter never show the guider.
        if (adapter != null && adapter instanceof CartGoodsListAdapter) {
            isShown = ((CartGoodsListAdapter) adapter).isShownCouponGuider();
        }
        return isShown;
    }

    /** 更新购物车的倒计时 */
    protected void onCartTimerRefreshed() {
        refreshTimerTicker();
    }

    protected void onOrderCreated() {

    }

    protected void onOrderPayDone() {
        // Only the standalone cart screen closes after payment; as a tab it stays open.
        if (!CREATE_IN_MAIN) {
            finish();
        }
    }
    
    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    public void finish() {
        // Skips the call when the fragment is detached and getActivity() returns null.
        if(getActivity()!=null){
            getActivity().finish();
        }
    }

    protected double getVipGoodsTotal() {
        CartInfo cartInfo = cartController.getCartInfo();
        // Returns zero when the controller holds no cart info.
        return cartInfo != null ? cartInfo.getVipGoodsTotal() : 0;
    }

    protected boolean hasSuppliersFromVip() {
        CartInfo cartInfo = cartController.getCartInfo();
        // Returns false without cart info, which skips the gift-card check in submitCheckout.
        return cartInfo != null ? cartInfo.hasSuppliersFromVip() : false;
    }

    /** 刷新购物车的倒计时 */
    protected void refreshTimerTicker() {
        // A remaining time of zero or less stops and hides the timer; a positive value restarts it
        // from that many milliseconds.
        long remainTime = cartController.getRemainingTime();
        if (remainTime > 0) {
            startTimerTicker(remainTime);
        } else {
            stopTimerTicker();
        }
    }

    /** 停止购物车的计时 */
    protected void stopTimerTicker() {
        // The null checks allow this to be called before initView has run.
        if (mSDKTitleBar != null && mSDKTitleBar.getTimerView() != null) {
            mSDKTitleBar.getTimerView().stop();
            mSDKTitleBar.getTimerView().setVisibility(View.GONE);
        }
    }

    /** 开启购物车的计时 */
    protected void startTimerTicker(long remainTime) {
        if (mSDKTitleBar != null && mSDKTitleBar.getTimerView() != null) {
            mSDKTitleBar.getTimerView().setVisibility(View.VISIBLE);
            mSDKTitleBar.getTimerView().startInTimeMillis(remainTime);
        }
    }

    @Override
    public void onResume() {
        // Restarts the countdown from the controller's current remaining time on every resume.
        super.onResume();
        // 刷新购物车的时间
        refreshTimerTicker();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopTimerTicker();
        // The timer stops with the view. The adapter's product count is then saved in preferences
        // under CART_SHARE with the key "key_cart_product_count".
        PreferenceUtils.saveValue(BaseApplication.getAppContext(), CartConstant.CART_SHARE,
                "key_cart_product_count", getCartProductSize());
    }

    
    @Override
    public boolean handleNetWorkError() {
        // 单独处理自己的业务
        if(!CartConfig.useLoadFailView){
            return false;
        } else {
            showLoadingView(getActivity(), false);
            final Activity activity = getActivity();
            if (activity != null) {
                // 展示这个错误页面
                final SDKLoadFailView failView = (SDKLoadFailView) activity.findViewById(R.id.sdk_load_fail_layout_id);
                if (failView != null) {
                    failView.setVisibility(View.VISIBLE);
                    failView.showNetworkError();
                    failView.setCallback(new SDKLoadFailView.LoadFailCallback() {
                        @Override
                        public void onRefresh() {
                            failView.setVisibility(View.GONE);
                            // A retry hides the fail view and reloads the cart through refresh.
                            refresh();
                        }
                        @Override
                        public void onClickTellUs() {

                        }
                    });
                    return true;
                }
            }
            return false;
        }
    }
    
    /**
     * 刷新操作
     */
    protected void refresh() {
        // Reloads from the server, showing the loading indicator again.
        loadCartGoodsList();
    }

    protected void cpPageCart() {

    }

    protected int getHistorySectionPosition() {
        BaseAdapter adapter = mGoodsAdapter;
        if (adapter != null && adapter instanceof CartGoodsListAdapter) {
            return ((CartGoodsListAdapter) adapter).getHistorySectionPosition();
        }
        // Integer.MAX_VALUE, larger than any row index, stands for "no history section" when the
        // adapter is not a CartGoodsListAdapter.
        return Integer.MAX_VALUE;
    }

    protected int getCartProductSize() {
        BaseAdapter adapter = mGoodsAdapter;
        if (adapter != null && adapter instanceof CartGoodsListAdapter) {
            return ((CartGoodsListAdapter) adapter).getCartProductCount();
        }
        // Returns zero when the adapter is not a CartGoodsListAdapter; this is the value
        // onDestroyView saves.
        return 0;
    }
}
