/*
 * Customizes the SDK cart screen by wiring the checkout, home and back-to-top buttons, the
 * title-bar countdown and a list scroll listener. After every goods-list update it redraws the
 * empty state, the pay total and the savings line, then greys out checkout when the cart manager
 * reports that not all items are available. Checkout first checks the gift-card minimum on the
 * older coupon path, then requests checkout info behind a progress dialog and sends a click
 * statistics event. History goods load through the cart controller. On success they go to the cart
 * manager, the history view refreshes and a page-view event is recorded on a worker thread.
 */
package com.jalsalia.vshhc.sdk.cart.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import androidx.fragment.app.FragmentActivity;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.cart.Cart;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.cart.model.IGoods;
import com.synerel.sdk.cart.model.entity.cart.CartDetail;
import com.synerel.sdk.cart.model.entity.cart.SupplierInfo;
import com.synerel.sdk.cart.model.result.CartInfo;
import com.synerel.sdk.cart.ui.fragment.CartFragment;
import com.synerel.sdk.checkout.CheckoutCreator;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.widget.TimeTickerView;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.utils_lib.thread.ProvityRunnable;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;
import com.synerel.sdk.vippms.VipPMSConfig;
import com.synerel.sdk.vippms.VipPMSCreator;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.model.response.V2GoodListResult;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FlowerCartFragment extends CartFragment {

    /**
     * Set once the coupon guide has been dismissed by scrolling, so dismissCouponGuiderUI runs at
     * most once until the next intent resets it.
     */
    protected boolean hasAnimated = false;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Clearing the flag lets the next scroll past the coupon guide dismiss it again for the
        // new intent.
        hasAnimated = false;
    }

    @Override
    protected void initListener() {
        // Checkout row; checkAmountAlivable may disable it, and then these clicks are not
        // delivered.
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
                CpUtils.cpClickCartHome();
            }
        });
        // When the countdown ends the timer is hidden and CART_TIMER_FINISH is broadcast;
        // FlowerCheckoutMainFragment lists that action among its broadcasts.
        mSDKTitleBar.getTimerView().setTimerListener(new TimeTickerView.TimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                mSDKTitleBar.getTimerView().setVisibility(View.GONE);
                LocalBroadcasts.sendLocalBroadcast(CartActionConstants.CART_TIMER_FINISH);
            }
        });

        mGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mGoods_LV.smoothScrollToPosition(0);
            }
        });
        mGoods_LV.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The go-to-top button shows only when the first visible row is past the history
                // section; with the history section at 5, a first row of 6 shows it and 5 hides
                // it.
                int historyPosition = getHistorySectionPosition();
                if (firstVisibleItem > historyPosition) {
                    mGoTop.setVisibility(View.VISIBLE);
                } else {
                    mGoTop.setVisibility(View.GONE);
                }

                // The guide counts as seen once first plus visible count exceeds
                // sCouponGuiderEndIndex; first row 3 with 8 visible gives 11, which passes an end
                // index of 10.
                boolean isCouponGuiderShow = firstVisibleItem + visibleItemCount > sCouponGuiderEndIndex;
                if ((!hasAnimated) && isCouponGuiderShow) {
                    dismissCouponGuiderUI();
                    hasAnimated = true;
                }
                // Unlike the dismissal above, this flag is set on every such scroll, whatever
                // hasAnimated holds.
                if (isCouponGuiderShow) {
                    mHasShownCouponGuider = true;
                }

            }
        });

    }

    @Override
    protected void updateGoodsListToUI() {
        // Skipped when detached, because the steps below call getResources, which needs an
        // attached fragment.
        if (!isAdded()) {
            return;
        }
        super.updateGoodsListToUI();
        // The empty layout is set here from the controller and again below from the adapter; the
        // adapter check runs last, so it decides the final visibility.
        if (cartController.isCartEmpty()) {
            mCartEmpty_RL.setVisibility(View.VISIBLE);
            mCartInfo_RL.setVisibility(View.GONE);
        } else {
            mCartEmpty_RL.setVisibility(View.GONE);
            mCartInfo_RL.setVisibility(View.VISIBLE);
        }

        CartDetail cartDetail = cartController.getCartDetail();
        // With no cart detail the price row is hidden and both texts are cleared.
        if (cartDetail == null) {
            mPriceInfo_Layout.setVisibility(View.GONE);
            mPriceTotal_TV.setText(null);
            mPriceSaved_TV.setText(null);
        } else {
            mPriceInfo_Layout.setVisibility(View.VISIBLE);
            mPriceTotal_TV.setText(FlowerApplication.getAppContext().getString(R.string.cart_money, cartDetail.amounts.payTotal));
            // The saved amount shows only when it is present and parses to more than zero; "0.00"
            // leaves the line blank.
            if (cartDetail.getSavingGoodsTotal() != null && NumberUtils.getDouble(cartDetail.getSavingGoodsTotal()) > 0) {
                mPriceSaved_TV.setText(FlowerApplication.getAppContext().getString(R.string.cart_saved_money, cartDetail.getSavingGoodsTotal()));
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
        checkAmountAlivable();
    }

    /**
     * Checkout is disabled and greyed when cart info exists and reports not all available; null
     * cart info leaves it enabled and red.
     */
    private void checkAmountAlivable() {
        CartInfo cartInfo = CartCreator.getCartManager().getCartInfo();
        if (cartInfo != null && !cartInfo.isAllAvailable()) {
            mAccount_LL.setEnabled(false);
            mAccount_LL.setBackgroundResource(R.drawable.shape_button_grey_bg);
            mSubmitLabel_TV.setTextColor(getResources().getColor(R.color.color_33333333));
        }else {
            mAccount_LL.setEnabled(true);
            mAccount_LL.setBackgroundResource(R.drawable.shape_button_red_bg);
            mSubmitLabel_TV.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void submitCheckout() {
        if (VipPMSConfig.useNewUsableCouponAPI) {
        } else {
            // On the older coupon path, with Vip suppliers and a gift card selected, the Vip goods
            // total must pass the card's canUse check; a failure shows an error and returns before
            // any request or statistics event.
            if (hasSuppliersFromVip()) {
                double vipGoodstotal = getVipGoodsTotal();
                // Limit for gift cards.
                if (VipPMSCreator.getVipPMSController().getCurrentUsedSelectPMSInfo() != null && !VipPMSCreator.getVipPMSController().canUse(vipGoodstotal)) {
                    CartSupport.showError(getActivity(), getString(R.string.cart_tip_giftcard_below_min));
                    return;
                }
            }
        }

        // The statistics event is sent right after the request starts and does not wait for its
        // response.
        requestCheckoutInfo();
        cp();
    }

    private void requestCheckoutInfo() {
        CartSupport.showProgress(getActivity());
        // Both callbacks hide the progress first; success then extends the cart time, and failure
        // either offers the gift dialog or shows the server message.
        CheckoutCreator.getCheckoutController().requestCheckoutInfo(getActivity(), null, new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                CartSupport.hideProgress(getActivity());
                extendCartTime();
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                CartSupport.hideProgress(getActivity());
                if (error.getCode() == 100001) {
                    // 赠送商品不足，bp请求需要重新获取赠品新返回错误码100001
                    showGiftDialog();
                } else {
                    CartSupport.showError(getActivity(), error.getMessage());
                }
            }
        });
    }

    /**
     * CP
     */
    private void cp() {
        // TreeMap orders the parameters by key.
        Map<String, String> uriParams = new TreeMap<String, String>();
        List<SupplierInfo> suppliers = Cart.getSuppliers();
        String cart_id = null;
        // The event is sent only when suppliers exist and a cart id can be read; if getCartId
        // throws, the event is dropped.
        if (suppliers == null || suppliers.size() <= 0) {
        } else {
            try {
                cart_id = Cart.getCartId();
            } catch (Throwable e) {
                return;
            }
        }

        if (TextUtils.isEmpty(cart_id)) {
            return;
        }

        // Remaining cart time is sent as its decimal string.
        uriParams.put("jiesuandaojishi", Cart.getRemainingTime() + "");

        // 2,1 Vip或者赠品足够，满减有优惠，优惠券有使用，面邮有免邮
        uriParams.put("manjian", "2");
        uriParams.put("youhuiquan", "2");
        uriParams.put("mianyou", "2");
        String cpUri = StringUtil.appendCpProperty(uriParams);
        // Nothing is sent when the built parameter string is empty.
        if (!TextUtils.isEmpty(cpUri)) {
            CpEvent.trig(CpBaseDefine.EVENT_GOUWUCHE_DIANJIJIESUAN, cpUri);
        }
    }

    private void showGiftDialog() {
        // Cancel only closes the dialog; the right button opens the gift product list.
        new CustomDialogBuilder(getActivity()).text(R.string.cart_gift_dialog_title).leftBtn(R.string.cancel, null).rightBtn(R.string.goto_look, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MineController.gotoProductListFromGift(getActivity());
            }
        }).build().show();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // History goods are cleared on the controller each time the view is torn down.
        CartCreator.getCartController().clearHistoryGoods();
    }

    @Override
    protected void cpPageCart() {
        // Runs on the thread pool; a missing cart id is reported as "-99".
        ThreadPoolUtil.execute(new ProvityRunnable() {
            @Override
            public void job() {
                String cartId = cartController.getCartId();
                if (TextUtils.isEmpty(cartId)) {
                    cartId = "-99";
                }

                CpPage page = new CpPage(CpConfig.page_prefix + "cart");
                List<SupplierInfo> suppliers = Cart.getSuppliers();
                // LinkedHashMap keeps parameters in insertion order, unlike the sorted map used
                // for the checkout click.
                Map<String, String> uriParams = new LinkedHashMap<>();
                uriParams.put("cart_id", String.valueOf(cartId));//购物车ID

                // 1 means no suppliers in the cart and 2 means at least one.
                int VipGoodsStatusLevel = 1;
                if (suppliers != null && suppliers.size() > 0) {
                    VipGoodsStatusLevel = 2;
                }
                //购物车优惠券状态
                uriParams.put("coudan_type", String.valueOf(2));
                uriParams.put("spzhuangtai", String.valueOf(VipGoodsStatusLevel));//Vip商品状态，还是VIP品购物车有没有的区分

                // Status is 1 with count 0 when there are no history goods, else 2 with the list
                // size.
                int HisGoodsStatusLevel = 1;
                int hisGoodsCount = 0;
                List<IGoods> historyGoods = Cart.getHistoryGoods();
                if (historyGoods != null && historyGoods.size() > 0) {
                    HisGoodsStatusLevel = 2;
                    hisGoodsCount = historyGoods.size();
                }
                uriParams.put("lszhuangtai", String.valueOf(HisGoodsStatusLevel));//历史购物车商品状态（购物车已选的"常用"商品）
                uriParams.put("buyagin_amount", String.valueOf(hisGoodsCount));//历史商品数量(常用)

                // 5 分钟
                long LIMITED_TIME = 5 * 60 * 1000;
                // The limit is 300000 ms; 240000 ms left reports 1 and 400000 ms reports 2.
                int residualCartTime = Cart.getRemainingTime() <= LIMITED_TIME ? 1 : 2;
                uriParams.put("time", String.valueOf(residualCartTime));

                CpPage.property(page, StringUtil.appendCpProperty(uriParams));
                CpPage.enter(page);
            }
        });
    }

    @Override
    protected void onCartRefreshed() {
        super.onCartRefreshed();
    }

    @Override
    protected void loadCartHistoryGoodsList() {
        final FragmentActivity activity = getActivity();
        System.out.println("历史购物车transfer调试：loadCartHistoryGoodsList 开始 current = " + System.currentTimeMillis());
        // The response is cast to V2GoodsListResponse; a null goodsList yields an empty list for
        // the manager.
        CartCreator.getCartController().getCartHistory(activity, V2GoodListResult.class, new VipAPICallback() {
            @Override
            public void onSuccess(Object responseObj) {
                super.onSuccess(responseObj);
                V2GoodsListResponse response = (V2GoodsListResponse) responseObj;
                List<IGoods> historyGoodsList = new ArrayList<>();
                if (response.goodsList != null) {
                    historyGoodsList.addAll(response.goodsList);
                }
                // The manager is updated before the history view refresh, and the page-view event
                // is sent only on this success path.
                CartCreator.getCartManager().onGetCartHistorySuccess(historyGoodsList);
                onCartHistoryRefreshed();
                cpPageCart();
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                // Failure is reported to both the cart manager and the cart controller.
                super.onFailed(error);
                CartCreator.getCartManager().onGetCartHistoryFailed();
                CartCreator.getCartController().onGetCartHistoryFailed();
            }
        });
    }

    /**
     * The cart tab of the tabbed home has no back button; a cart opened on its own has one.
     */
    public void showBackButton(boolean show) {
        // Passing true clears the inherited CREATE_IN_MAIN flag and false sets it.
        CREATE_IN_MAIN = !show;
    }
}
