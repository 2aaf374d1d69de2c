/*
 * Repays an existing order. It takes the order number and address from the controller's newly
 * created order, its current order or its current order detail, then shows the pay module's
 * pay-type view. On commit it either pays through OrderController or, for cash on delivery when
 * CartConfig.useCod4Repay is set, switches the order's payment method instead. Success goes to
 * CartSupport.onPaySuccess, failure opens the pay-failed page, and leaving goes to the unpaid list
 * or to the order's detail. Subclasses override the protected hooks to change these outcomes.
 */
package com.synerel.sdk.order.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.cart.CartConfig;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.control.OrderController;
import com.synerel.sdk.order.model.entity.CreateOrderEntity;
import com.synerel.sdk.order.model.entity.Order;
import com.synerel.sdk.order.model.entity.OrderDetail;
import com.synerel.sdk.pay.control.ExecutePayCallback;
import com.synerel.sdk.pay.control.PayTypeListViewHolder;
import com.synerel.sdk.pay.model.entity.OrderModelForPay;
import com.synerel.sdk.pay.model.entity.SelectedPayTypeInfo;

/**
 * <p>单独的支付流程
 */
public class OrderPayActivity extends BaseActivity {

    protected String orderIds = "";
    protected RelativeLayout pay_container_RL;
    protected TextView order_point_value_tv;
    protected TextView order_remain_pay_tv;
    protected TextView order_wallet_pay_tv;
    protected View order_wallet_pay_layout;
    protected Button orderPayCommit_BTN;

    /**
     * The order number being paid; it may hold several numbers joined by commas, which back()
     * treats as a multi-order payment.
     */
    protected String mOrderSn;

    /**
     * Pay-type view from the pay module; it stays null when initView closes the page early, a case
     * validatePayType allows for.
     */
    protected PayTypeListViewHolder mPayTypeFragment;

    protected OrderController orderController = OrderCreator.getOrderController();

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_pay_container;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        orderPayCommit_BTN = (Button) findViewById(R.id.order_pay_commit_btn);
        order_point_value_tv = (TextView) findViewById(R.id.pay_point_value_tv);

        initWalletPayView();
        FragmentManager fm = getSupportFragmentManager();
        CreateOrderEntity createOrderEntity = OrderCreator.getOrderController().getCreateOrderEntity();
        Order order = OrderCreator.getOrderController().getCurrentOrder();
        OrderDetail orderDetail = OrderCreator.getOrderController().getCurrentOrderDetail();
        String addressId = null;
        // The newly created order is used only when it has a list and an address; for example,
        // with no created entity but a current order, that order's own number and address are
        // used.
        if (null != createOrderEntity && null != createOrderEntity.list && createOrderEntity.hasAddress()) {
            mOrderSn = OrderController.getOrderSnsByEntity(OrderCreator.getOrderController().getCreateOrderEntity().list);

            addressId = OrderCreator.getOrderController().getCreateOrderEntity().address.addressId;
        } else if (null != order) {
            mOrderSn = order.orderSn;
            addressId = order.userAddress.addressId;
        } else if (null != orderDetail) {
            mOrderSn = orderDetail.order.orderSn;
            addressId = orderDetail.orderReceiveAddr.addressId;
        }
        // Both a number and an address are needed to query pay types; if either is missing, the
        // page closes and mPayTypeFragment stays null.
        if (!TextUtils.isEmpty(mOrderSn) && !TextUtils.isEmpty(addressId)) {
            // Besides the address and order number, the pay model gets the cart warehouse,
            // BaseConfig.deliveryAreaId and CartConfig.filterCod4Repay.
            OrderModelForPay orderModel = new OrderModelForPay("", "", CartSupport.getWarehouse(this),
                    BaseConfig.deliveryAreaId,

                    addressId, CartConfig.filterCod4Repay, mOrderSn);
            mPayTypeFragment = InternalModuleRegister.getPay().generatePayTypeView(fm, R.id.pay_container_rl, orderModel);
        } else {
            finish();
        }
    }

    @Override
    protected void initListener() {

        // Pays only after validatePayType passes; a cash-on-delivery choice under useCod4Repay is
        // handled inside validation and stops here.
        orderPayCommit_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!validatePayType()) {
                    return;
                }
                executePay();
            }
        });
    }

    @Override
    public void onLeftClicked() {
        back();
    }

    /**
     * 校验支付数据，进行特别处理或提示
     *
     * @return true 通过校验<br>
     * false 没有通过校验
     */
    protected boolean validatePayType() {
        // A missing pay view and an unselected type both end with the choose-payment tip.
        SelectedPayTypeInfo payType = mPayTypeFragment == null ? null : mPayTypeFragment.getSelectedPayType();

        if (payType == null) {
            CartSupport.showTip(this, getResources().getString(R.string.order_choose_pay_toast));
            return false;
        }

        // With repay by cash on delivery enabled, choosing it updates the order's payment instead
        // of paying, and returns false so executePay does not run.
        if (CartConfig.useCod4Repay && payType.isCod()) {
            updateOrder4CodRepay(payType);
            return false;
        }
        return true;
    }

    protected void executePay() {
        final Context context = this;
        // The controller reports one of three outcomes, each passed to an overridable hook with
        // this activity as context.
        orderController.executePay(this, mOrderSn, new ExecutePayCallback() {
            @Override
            public void onPaySuccess() {
                onExecutePaySuccess(context);
            }

            @Override
            public void onPayFailed(VipAPIStatus status, boolean fromChooseOtherPayWay) {
                onExecutePayFailed(context, status, fromChooseOtherPayWay);
            }

            @Override
            public void onUserCanceled(boolean fromChooseOtherPayWay) {
                onExecutePayCanceled(context, fromChooseOtherPayWay);
            }
        });
    }

    /**
     * Closes this page, then hands the success to CartSupport.
     */
    protected void onExecutePaySuccess(Context context) {
        finish();

        CartSupport.onPaySuccess(context);
    }

    protected void onExecutePayFailed(Context context, VipAPIStatus status, boolean fromChooseOtherPayWay) {
        finish();

        // Opens the pay-failed page tagged PAGE_SOURCE_SECOND_PAY, which that page reports as its
        // failure source.
        OrderCreator.getOrderFlow().enterPayFailedResult(context, OrderPayFailedActivity.PAGE_SOURCE_SECOND_PAY);
    }

    /**
     * Cancelling the payment leaves the page the same way pressing back does.
     */
    protected void onExecutePayCanceled(Context context, boolean fromChooseOtherPayWay) {
        back();
    }

    protected void updateOrder4CodRepay(SelectedPayTypeInfo payType) {
        // The progress shown here is hidden in both callbacks before their hooks run.
        CartSupport.showProgress(this);

        final Context context = this;
        orderController.updateOrderPayment(this, mOrderSn,
                payType.getPayTypeForNetwork(), payType.getPayIdForNetwork(), new VipAPICallback() {
                    @Override
                    public void onSuccess(Object result) {
                        CartSupport.hideProgress(context);
                        onUpdateOrder4CodRepaySuccess(context, result);
                    }

                    @Override
                    public void onFailed(VipAPIStatus status) {
                        CartSupport.hideProgress(context);
                        onUpdateOrder4CodRepayFailed(context, status);
                    }
                });
    }


    /**
     * A successful payment switch counts as a completed payment, so it ends the same way as
     * onExecutePaySuccess.
     */
    protected void onUpdateOrder4CodRepaySuccess(Context context, Object result) {
        finish();

        CartSupport.onPaySuccess(context);
    }

    protected void onUpdateOrder4CodRepayFailed(Context context, VipAPIStatus status) {
        // On failure the page stays open and shows the status message, so the user can choose
        // again.
        CartSupport.showError(context, status.getMessage());
    }

    protected void back() {
        finish();

        // For example, "1001,1002" contains a comma and goes to the unpaid list; "1001" opens that
        // order's detail; an empty number also goes to the unpaid list.
        if (TextUtils.isEmpty(mOrderSn) || mOrderSn.indexOf(",") != -1) {//“1,2” 多个订单去未付款列表
            orderController.enterOrderUnPaid(this);
        } else {
            orderController.enterOrderDetail(this, mOrderSn);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through back() for navigation, and the event is still passed on to the
        // superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void initWalletPayView() {
        order_wallet_pay_layout = findViewById(R.id.order_wallet_pay_layout);
        order_wallet_pay_tv = (TextView) findViewById(R.id.order_wallet_pay_tv);
        order_remain_pay_tv = (TextView) findViewById(R.id.order_remain_pay_tv);
        ViewUtils.setViewGone(order_wallet_pay_layout);
    }

    @Override
    public boolean canFragmentControlSDKTitleBar() {
        return false;
    }

    @Override
    protected String getPageName() {
        return "pay_second_time";
    }
}
