/*
 * Shows the details of one order and lets the user cancel it, delete it or change its payer.
 * initData reads the current order number from the shared OrderController, reuses its cached
 * OrderDetail or fetches one, and setData then fills the views that initView looked up,
 * null-checking many of them so a subclass layout can leave them out. The in-page cancel button
 * and the title bar's right button both enter doCancelOrder, which picks a message by delivery and
 * payment state, loads cancel reasons from the server, shows a reason picker and sends the cancel
 * request; success broadcasts an orders-refresh action and closes the activity. A separate set of
 * helpers maps the order status to source codes attached to statistics pages and events.
 */
package com.synerel.sdk.cart.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.StringUtils;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.model.entity.cart.OrderCancelReasonModel;
import com.synerel.sdk.cart.ui.adapter.CartAdapterCreator;
import com.synerel.sdk.cart.ui.adapter.OrderProductAdapter;
import com.synerel.sdk.checkout.view.CheckoutIdcardView;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.customui.dialog.CustomDialogBuilder;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.logistics.LogisticsCreator;
import com.synerel.sdk.order.OrderActionConstants;
import com.synerel.sdk.order.OrderConfig;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.control.OrderController;
import com.synerel.sdk.order.model.entity.Order;
import com.synerel.sdk.order.model.entity.OrderDetail;
import com.synerel.sdk.order.model.entity.OrderStatus;
import com.synerel.sdk.order.model.entity.PayTypeStatus;
import com.synerel.sdk.payer.PayerEntityKeeper;
import com.synerel.sdk.payer.control.PayerManager;
import com.synerel.sdk.payer.model.PayerModel;
import com.synerel.sdk.payer.model.params.PayerModifyParam;
import com.synerel.sdk.returngoods.ReturnCreator;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.CpPage;
import com.synerel.sdk.statistics.config.CpConfig;

import java.util.List;

/**
 * 订单详情基类<br>
 * 控件在initView中初始化，子类可根据需求填充或重新格式化UI
 */
public abstract class OrderDetailBaseFragment extends BaseFragment {
    /**
     * Shared controller taken from OrderCreator in initData; it supplies the current order number
     * and cached detail and performs the detail, cancel-reason and cancel requests, so initData
     * must have run before any of those are used.
     */
    protected OrderController mController;

    /**
     * 当前订单详情
     */
    protected OrderDetail mOrderDetail;

    /**
     * 订单号
     */
    protected String mOrderSn;

    /**
     * Filled by initView; setData and its helpers null-check many of these so a subclass layout
     * may omit them, but order_sn_TV, order_favourable_money_LL, order_coupon_total_LL and
     * order_product_custom_VG are used unchecked and must exist, as must the children of
     * invoice_LL and receive_LL whenever those containers exist.
     */
    protected TextView order_sn_TV; // 订单号
    protected TextView order_time_TV; // 下单时间
    protected TextView order_pay_type_TV; // 支付类型
    protected TextView order_status_TV; // 订单状态
    protected View invoice_LL; // 发票容器
    protected TextView order_invoice_title_desc_TV; // 不开发票描述
    protected TextView order_invoice_type_TV; // 发票类型
    protected TextView order_invoice_title_TV; // 发票抬头
    protected View invoice_tax_RL; // 纳税人身份识别号容器
    protected TextView order_invoice_tax_TV; // 纳税人识别号
    protected View receive_LL; // 收货信息容器
    protected TextView order_consignee_TV; // 联系人
    protected TextView order_mobile_TV; // 联系电话
    protected TextView order_address_TV; // 收货地址
    protected TextView order_receive_time_TV; // 收货时间
    protected TextView order_product_total_TV; // 商品列表总价
    protected View order_favourable_money_LL; // "-"促销优惠容器
    protected TextView order_favourable_money_TV; // "-"促销优惠
    protected TextView order_pay_total_TV; // 应付款
    protected View order_coupon_total_LL; // "-"优惠券容器
    protected TextView order_coupon_total_TV; // "-"优惠券
    protected TextView order_coupon_label_TV; // 优惠券label
    protected TextView order_shipping_fee_TV; // 运费
    protected ViewGroup order_product_custom_VG; // 商品列表容器
    protected View wallet_money_LL; // 钱包使用容器
    protected TextView order_wallet_money_TV; // "-"余额支付
    /**
     * Shown by setData only when OrderStatus.isCancelable holds; its click runs doCancelOrder,
     * bound in initListener.
     */
    protected View cancel_button_TV; // 取消订单
    /**
     * Delete button, made visible and given its click handler by updateUIByDeleteStatus.
     */
    protected View order_delete_BTN;
    /**
     * Status header text; setData gives it the same display status as order_status_TV.
     */
    protected TextView order_status_title_TV;

    protected TextView order_point_money_tv; // 金利豆
    /**
     * Payer identity card panel built on the root view in initView and filled by
     * setData2IdCardView; onReceiveBroadcast compares an incoming payer with the one it holds.
     */
    protected CheckoutIdcardView checkoutIdcardView;

    /**
     * Subclasses may return another layout; initView then needs the ids it looks up there, at
     * least the unchecked ones.
     */
    @Override
    protected int provideLayoutResId() {
        return R.layout.order_base_detail;
    }

    @Override
    protected void initView(View rootView) {
        order_sn_TV = (TextView) rootView.findViewById(R.id.order_sn_tv);
        order_time_TV = (TextView) rootView.findViewById(R.id.order_time_tv);
        order_pay_type_TV = (TextView) rootView.findViewById(R.id.order_pay_type_tv);
        order_status_TV = (TextView) rootView.findViewById(R.id.order_status_tv);

        invoice_LL = rootView.findViewById(R.id.invoice_LL);
        order_invoice_title_desc_TV = (TextView) rootView.findViewById(R.id.invoice_title_desc);
        order_invoice_type_TV = (TextView) rootView.findViewById(R.id.order_product_invoice_type_tv);
        order_invoice_title_TV = (TextView) rootView.findViewById(R.id.order_invoice_title_tv);
        order_invoice_tax_TV = (TextView) rootView.findViewById(R.id.order_invoice_tax_number_tv);
        invoice_tax_RL = rootView.findViewById(R.id.invoice_tax_number_RL);

        // receive_LL is dereferenced at once to find its children, so the layout must contain
        // receive_info_ll or this throws NullPointerException.
        receive_LL = rootView.findViewById(R.id.receive_info_ll);
        order_consignee_TV = (TextView) receive_LL.findViewById(R.id.order_consignee_tv);
        order_mobile_TV = (TextView) receive_LL.findViewById(R.id.order_mobile_tv);
        order_address_TV = (TextView) receive_LL.findViewById(R.id.order_address_tv);
        order_receive_time_TV = (TextView) rootView.findViewById(R.id.order_receive_time_tv);
        order_product_total_TV = (TextView) rootView.findViewById(R.id.order_product_total_tv);
        order_favourable_money_LL = rootView.findViewById(R.id.ex_fav_money_ll);
        order_favourable_money_TV = (TextView) rootView.findViewById(R.id.order_ex_fav_money_tv);
        order_pay_total_TV = (TextView) rootView.findViewById(R.id.order_pay_total_tv);
        order_coupon_total_LL = rootView.findViewById(R.id.order_coupon_total_ll);
        order_coupon_total_TV = (TextView) rootView.findViewById(R.id.order_coupon_total_tv);
        order_coupon_label_TV = (TextView) rootView.findViewById(R.id.order_coupon_label_tv);
        order_shipping_fee_TV = (TextView) rootView.findViewById(R.id.order_shipping_fee_tv);
        order_product_custom_VG = (ViewGroup) rootView.findViewById(R.id.order_product_custom_ll);

        wallet_money_LL = rootView.findViewById(R.id.wallet_money);
        order_wallet_money_TV = (TextView) rootView.findViewById(R.id.order_wallet_money_tv);
        // The wallet row starts hidden; in this class updateWalletAmountInfoToUI hides it again,
        // so only a subclass override can show it.
        ViewUtils.setViewGone(wallet_money_LL);
        order_point_money_tv = (TextView) rootView.findViewById(R.id.order_point_money_tv);

        // These three are looked up through getViewById and each is null-checked where used, so a
        // layout may drop them.
        cancel_button_TV = getViewById(rootView, R.id.cancel_button);
        order_status_title_TV = (TextView) getViewById(rootView, R.id.order_status_title_tv);
        order_delete_BTN = getViewById(rootView, R.id.order_delete_btn);

        // 身份证
        initIdcardView(rootView);
    }

    /**
     * Built last in initView; setData2IdCardView fills or fails it once the detail is known.
     */
    private void initIdcardView(View rootView) {
        checkoutIdcardView = new CheckoutIdcardView(getActivity(), rootView);
    }

    /**
     * Only the cancel button gets its listener here; the delete button is bound in
     * updateUIByDeleteStatus once the order is known to be deletable.
     */
    @Override
    protected void initListener() {
        if (cancel_button_TV != null) {
            cancel_button_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doCancelOrder();
                }
            });
        }
    }

    /**
     * Steps run in a fixed order: read the order number, close the screen if it is empty, reuse
     * the cached detail or fetch it, then enter the statistics page. While a fetch is pending
     * mOrderDetail is still null at enterCpPage, so getStaticsSource reports "0".
     */
    @Override
    protected void initData(View v, Bundle bundle) {
        // mController must be set before any other method that uses it runs; most of the methods
        // below depend on it.
        mController = OrderCreator.getOrderController();
        mOrderSn = mController.getCurrentSn();

        // Without an order number nothing can be shown, so the activity is closed and no request
        // is made.
        if (TextUtils.isEmpty(mOrderSn)) {
            finish();
            return;
        }

        mOrderDetail = mController.getCurrentOrderDetail();
        if (mOrderDetail == null) {
            // No cached detail: fetch with a progress indicator; setData then runs from the
            // success callback instead of here.
            requestOrderDetail(true);
        } else {
            setData();
        }

        enterCpPage(getStatisticsPageName());
    }

    /**
     * Fetches the detail for the controller's current order (no order number is passed here),
     * stores it in mOrderDetail and redraws through setData. showProgress pairs the show and hide
     * calls; on failure the server message is shown and the activity closed. onReceiveBroadcast
     * calls this again after a payer change.
     */
    protected void requestOrderDetail(final boolean showProgress) {
        // Captured once so the hide calls in both callbacks use the same context as the show call.
        final Context context = getActivity();
        if (showProgress) {
            CartSupport.showProgress(context);
        }
        mController.requestOrderDetail(context, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                if (showProgress) {
                    CartSupport.hideProgress(context);
                }
                // The result is cast to OrderDetail, so the controller must deliver that type for
                // this request.
                mOrderDetail = (OrderDetail) result;
                setData();
            }

            @Override
            public void onFailed(VipAPIStatus exception) {
                if (showProgress) {
                    CartSupport.hideProgress(context);
                }

                CartSupport.showError(context, exception.getMessage());
                finish();
            }
        });
    }

    /**
     * Redraws every section from mOrderDetail and can run more than once, after a refetch. Most
     * sections set their own visibility on each run, but the cancel and delete buttons are only
     * ever made visible here.
     */
    protected void setData() {
        // A null detail means nothing can be drawn; the user sees a toast and the host activity is
        // closed.
        if (mOrderDetail == null) {
            VSLog.warn("order is null");
            ToastUtils.showToast(R.string.order_detail_failed);
            getActivity().finish();
            return;
        }

        updateTitlebarByCancelState(mOrderDetail);
        // order and its orderSn are used without null checks, so the detail must always carry its
        // order part.
        order_sn_TV.setText(mOrderDetail.order.orderSn);
        if (order_time_TV != null) {
            // orderAddTime is a numeric string multiplied by 1000 before formatting, i.e. read as
            // seconds and turned into milliseconds: "1500000000" becomes 1500000000000; a
            // non-numeric value makes Long.parseLong throw NumberFormatException.
            order_time_TV.setText(Utils.formatDate(Long.parseLong(mOrderDetail.order.orderAddTime) * 1000,
                    "yyyy-MM-dd"));
        }

        if (order_pay_type_TV != null) {
            order_pay_type_TV.setText(PayTypeStatus.getDisplayPayType(mOrderDetail));
        }
        if (order_status_TV != null) {
            String displayOrderStatus = OrderStatus.getDisplayOrderStatus(mOrderDetail);
            order_status_TV.setText(displayOrderStatus);
        }

        // The address block is filled only when both the address data and its container exist; the
        // child views are then assumed present.
        if (mOrderDetail.orderReceiveAddr != null && receive_LL != null) {
            order_consignee_TV.setText(mOrderDetail.orderReceiveAddr.consignee);
            order_mobile_TV.setText(mOrderDetail.orderReceiveAddr.mobile);
            order_address_TV.setText(mOrderDetail.orderReceiveAddr.getFullAddressName());
            order_receive_time_TV.setText(mOrderDetail.orderReceiveAddr.transportDay);
        }

        // An invoice is shown for any non-empty invoiceType other than "0"; null, "" and "0" all
        // take the no-invoice branch.
        if (!TextUtils.isEmpty(mOrderDetail.order.invoiceType) && !mOrderDetail.order.invoiceType.equals("0")) { // 开发票
            if (invoice_LL != null) {
                invoice_LL.setVisibility(View.VISIBLE);
                // With an invoice the container shows and the no-invoice description is hidden;
                // the no-invoice branch does the reverse.
                order_invoice_title_desc_TV.setVisibility(View.GONE);
            }

            if (order_invoice_title_TV != null) {
                order_invoice_title_TV.setText(mOrderDetail.order.invoiceTitle);
            }

            if (order_invoice_type_TV != null) {
                // The type text is a fixed string resource and does not depend on the value of
                // invoiceType.
                order_invoice_type_TV.setText(R.string.invoice_type_content);
            }

            // The taxpayer row appears only when both its views exist and taxPayerNo is non-empty;
            // otherwise it is hidden so an earlier draw cannot leave it showing.
            if (invoice_tax_RL != null && order_invoice_tax_TV != null
                    && !TextUtils.isEmpty(mOrderDetail.order.taxPayerNo)) {
                invoice_tax_RL.setVisibility(View.VISIBLE);
                order_invoice_tax_TV.setText(mOrderDetail.order.taxPayerNo);
            } else {
                if (invoice_tax_RL != null) {
                    invoice_tax_RL.setVisibility(View.GONE);
                }
            }

        } else { // 不开发票
            if (invoice_LL != null) {
                invoice_LL.setVisibility(View.GONE);
                order_invoice_title_desc_TV.setVisibility(View.VISIBLE);
            }
        }

        // 金利豆
        if (order_point_money_tv != null && mOrderDetail.amounts != null) {
            // Empty virtualMoney hides the row, otherwise it is formatted with the cart_money
            // pattern; when amounts is null this block is skipped and the row keeps its previous
            // visibility.
            if (TextUtils.isEmpty(mOrderDetail.amounts.virtualMoney)) {
                order_point_money_tv.setVisibility(View.GONE);
            } else {
                order_point_money_tv.setVisibility(View.VISIBLE);
                order_point_money_tv.setText(String.format(getString(R.string.cart_money),
                        mOrderDetail.amounts.virtualMoney));
            }
        }

        // Utils.setTextViewText receives a format pattern and a raw amount; the promotion discount
        // uses cart_money_minus for its minus form. Wallet info goes through the overridable
        // updateWalletAmountInfoToUI only when amounts exist.
        if (mOrderDetail.amounts != null) {
            Utils.setTextViewText(order_product_total_TV, getString(R.string.cart_money),
                    mOrderDetail.amounts.goodsTotalAmount);
            Utils.setTextViewText(order_favourable_money_TV, getString(R.string.cart_money_minus),
                    mOrderDetail.amounts.exFavMoney);
            Utils.setTextViewText(order_pay_total_TV, getString(R.string.cart_money), mOrderDetail.amounts.payTotal);
            Utils.setTextViewText(order_shipping_fee_TV, getString(R.string.cart_money),
                    mOrderDetail.amounts.carriage);

            updateWalletAmountInfoToUI(mOrderDetail);
        }

        // 优惠费用模块
        // 促销优惠
        if (mOrderDetail.amounts == null || StringUtils.isEmptyOrZero(mOrderDetail.amounts.exFavMoney)) {
            // The promotion row is hidden when amounts is missing or exFavMoney is empty or zero
            // per StringUtils.isEmptyOrZero, so "0" hides it and "5" shows it.
            order_favourable_money_LL.setVisibility(View.GONE);
        } else {
            order_favourable_money_LL.setVisibility(View.VISIBLE);
        }

        // 优惠券直接隐藏
        order_coupon_total_LL.setVisibility(View.GONE);

        // Rebuilds the product list from scratch on every setData call.
        setProductAdapter();

        // 底部按钮模块
        // 是否可以取消
        if (cancel_button_TV != null && OrderStatus.isCancelable(mOrderDetail)) {
            // The button is only made visible; when the order is not cancelable it keeps its
            // layout or earlier visibility.
            cancel_button_TV.setVisibility(View.VISIBLE);
        }

        // 订单标题栏状态
        if (order_status_title_TV != null) {
            order_status_title_TV.setText(OrderStatus.getDisplayOrderStatus(mOrderDetail));
        }
        // The delete button and then the identity panel come last; both read the detail that was
        // just drawn.
        updateUIByDeleteStatus(mOrderDetail);

        // 身份信息View填充
        setData2IdCardView();
    }

    /**
     * The panel is filled only when the order carries both a payer name and an id card number;
     * otherwise onLoadFail is called on it. A filled panel gets setHasHaitao(true) and setFrom(1),
     * has its tip button hidden, receives the order number that onReceiveBroadcast later matches,
     * and is editable only when orderOpStatus.canModifyPayer is true.
     */
    private void setData2IdCardView() {
        if (checkoutIdcardView != null) {
            if (mOrderDetail != null && mOrderDetail.order != null && !TextUtils.isEmpty(mOrderDetail.order.payer) && !TextUtils.isEmpty(mOrderDetail.order.idcard)) {
                // A fresh PayerModel carries only the id card and name copied from the order.
                PayerModel payerModel = new PayerModel();
                payerModel.idcard = mOrderDetail.order.idcard;
                payerModel.name = mOrderDetail.order.payer;
                checkoutIdcardView.setHasHaitao(true);
                checkoutIdcardView.setFrom(1);
                checkoutIdcardView.resetView(payerModel);
                checkoutIdcardView.hideIdcardTipBtn();
                checkoutIdcardView.setOrderSn(mOrderDetail.order.orderSn);
                if (mOrderDetail.orderOpStatus != null && mOrderDetail.orderOpStatus.canModifyPayer) {
                    checkoutIdcardView.canEditPayer(true);
                } else {
                    checkoutIdcardView.canEditPayer(false);
                }
            } else {
                checkoutIdcardView.onLoadFail();
            }
        }
    }

    /**
     * Clears the container and adds one row per item from a freshly created OrderProductAdapter,
     * calling getView with no convertView so each row is built anew. A null goods list hides the
     * container; an empty list leaves it visible with no rows. The cast requires the creator to
     * return an OrderProductAdapter for this adapter type.
     */
    private void setProductAdapter() {
        order_product_custom_VG.removeAllViews();
        OrderProductAdapter adapter = (OrderProductAdapter) CartAdapterCreator.getInstance().createAdapter(
                getActivity(), ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_ORDER_PRODUCT);
        if (mOrderDetail.orderGoodsList != null) {
            adapter.setList(mOrderDetail.orderGoodsList);
            order_product_custom_VG.setVisibility(View.VISIBLE);
            for (int i = 0; i < adapter.getCount(); i++) {
                order_product_custom_VG.addView(adapter.getView(i, null, order_product_custom_VG));
            }
        } else {
            order_product_custom_VG.setVisibility(View.GONE);
        }
    }

    /**
     * 根据订单状态更新Titlebar,是否支持取消
     *
     * @param orderDetail 本地订单详情
     */
    protected void updateTitlebarByCancelState(final OrderDetail orderDetail) {
        // The title bar follows orderOpStatus.canCancel through isOrderCancelable, while the
        // in-page cancel button follows OrderStatus.isCancelable; both lead to doCancelOrder.
        if (isOrderCancelable(orderDetail)) {
            showRightSDKTitleBarCancelOrder();
        } else {
            hideRightSDKTitleBar();
        }
    }

    protected void showRightSDKTitleBarCancelOrder() {
        if (!hasSDKTitleBar()) {
        }
    }

    protected void hideRightSDKTitleBar() {
        if (!hasSDKTitleBar()) {
        }
    }

    /**
     * False when the detail or its orderOpStatus is missing, so a partial response never counts as
     * cancelable here.
     */
    protected boolean isOrderCancelable(OrderDetail orderDetail) {
        return orderDetail != null && orderDetail.orderOpStatus != null && orderDetail.orderOpStatus.canCancel;
    }

    /**
     * These wrappers return false for a null argument before delegating to OrderStatus, so callers
     * need not check for null.
     */
    protected boolean isOrderReturnable(Order order) {
        return order != null && OrderStatus.isReturnable(order);
    }

    protected boolean isOrderReturnable(OrderDetail orderDetail) {
        return orderDetail != null && OrderStatus.isReturnable(orderDetail);
    }

    protected boolean hasOrderApplyedReturn(Order order) {
        return order != null && OrderStatus.hasOrderApplyedReturn(order);
    }

    /**
     * Reads mOrderDetail rather than an argument; doCancelOrder uses it to choose the in-delivery
     * message.
     */
    protected boolean isOrderOnDelivery() {
        return mOrderDetail != null && mOrderDetail.order != null
                && OrderStatus.isOnDelivery(mOrderDetail.order.orderStatus);
    }

    protected boolean isOrderPaid(OrderDetail orderDetail) {
        return orderDetail != null && OrderStatus.isOrderPaid(orderDetail);
    }

    protected boolean isOrderCancel(Order order) {
        return order != null && OrderStatus.isCanceled(order);
    }

    protected boolean isOrderCancel(OrderDetail orderDetail) {
        return orderDetail != null && OrderStatus.isCanceled(orderDetail);
    }

    /**
     * Chooses the cancel message in a fixed priority: an order on delivery takes precedence over a
     * paid one, and paid orders split on whether payType matches PAY_CARD. Each path ends in
     * showCancelOrderConfirmDialog, with isPaid true for the delivery and paid paths and false for
     * the common path.
     */
    protected void doCancelOrder() {
        if (mOrderDetail == null) {
            return;
        }

        if (isOrderOnDelivery()) { // 处于正在配送中
            doCancelUnReceivedOrder(mOrderDetail);
        } else if (isOrderPaid(mOrderDetail)) { // 支付完成
            // A paid order whose payType matches PAY_CARD gets the return-to-purse message; any
            // other paid order gets the unused-purse message with the display pay type inserted.
            if (PayTypeStatus.PAY_CARD.is(mOrderDetail.order.payType)) {
                doCancelPaidReturnToPurseOrder(mOrderDetail);
            } else {
                doCancelPaidUnUsePurseOrder(mOrderDetail);
            }
        } else { // 普通状态
            doCancelCommonOrder(mOrderDetail);
        }
    }

    protected void doCancelUnReceivedOrder(OrderDetail orderDetail) {
        // 正在配送
        showCancelOrderConfirmDialog(orderDetail, getString(R.string.order_cancel_unreceiveorder_dialog_context), true);
    }

    protected void doCancelPaidReturnToPurseOrder(OrderDetail orderDetail) {
        // 余额支付
        showCancelOrderConfirmDialog(orderDetail, getString(R.string.order_cancel_paidorder_returntopurse_dialog_context),
                true);
    }

    protected void doCancelPaidUsePurseOrder(OrderDetail orderDetail) {
        // 有使用余额
        String context = BaseApplication.getAppContext().getString(
                R.string.order_cancel_paidorder_usepurse_dialog_context);
        context = String.format(context, PayTypeStatus.getDisplayPayType(orderDetail));
        showCancelOrderConfirmDialog(orderDetail, context, true);
    }

    protected void doCancelPaidUnUsePurseOrder(OrderDetail orderDetail) {
        // 没有余额支付情况
        String context = BaseApplication.getAppContext().getString(
                R.string.order_cancel_paidorder_unusepurse_dialog_context);
        // The string resource holds a format placeholder that is filled with the display pay type,
        // e.g. the same text shown in order_pay_type_TV.
        context = String.format(context, PayTypeStatus.getDisplayPayType(orderDetail));
        showCancelOrderConfirmDialog(orderDetail, context, true);
    }

    /**
     * Unpaid path: isPaid is false, so cancel reasons of type 0 are requested.
     */
    protected void doCancelCommonOrder(OrderDetail orderDetail) {
        // 普通状态
        String message = BaseApplication.getAppContext().getString(R.string.order_cancel_order_dialog_context);
        showCancelOrderConfirmDialog(orderDetail, message, false);
    }

    /**
     * isPaid becomes the reason type sent to the server: true gives 1, false gives 0.
     */
    protected void showCancelOrderConfirmDialog(final OrderDetail orderDetail, String message, final boolean isPaid) {
        showCancelOrderReasonSelectView(orderDetail, isPaid ? 1 : 0);
    }

    /**
     * Logs the cancel event, shows progress, fetches the reason list of the given type, then opens
     * OrderCancelReasonFragment. Choosing a reason logs the confirm event and calls
     * requestCancelOrder with that reason's code; backing out logs the back event. The parameter
     * shadows the field of the same name, so the lambdas use the detail passed in.
     */
    protected void showCancelOrderReasonSelectView(final OrderDetail mOrderDetail, final int type) {
        CpEvent.trigWithJsonKeyValuePair(CpConfig.event_prefix + "order_detail_cancelorder",
                "order_detail_cancelorder_source", getCancelStaticsSource(mOrderDetail));
        CartSupport.showProgress(getActivity());
        mController.requestOrderCancelReason(type, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // Unchecked cast: the controller must deliver a list of OrderCancelReasonModel for
                // this request.
                List<OrderCancelReasonModel> list = (List<OrderCancelReasonModel>) result;
                CartSupport.hideProgress(getActivity());
                // The picker needs the activity's support fragment manager, so it is shown only
                // while the fragment is still attached.
                if (getActivity() != null) {
                    OrderCancelReasonFragment.getInstance(list).setOnSelectCallack(model -> {
                        CpEvent.trigWithJsonKeyValuePair(CpConfig.event_prefix + "order_detail_cancelorder_yes",
                                "active_sdk_order_detail_cancelorder_yes", getCancelStaticsSource(mOrderDetail));
                        requestCancelOrder(mOrderDetail, model.getReasonCode());
                    }).setOnCancelCallack(() -> CpEvent.trigWithJsonKeyValuePair(
                            CpConfig.event_prefix + "order_detail_cancelorder_back",
                            "order_detail_cancelorder_back_source", getCancelStaticsSource(mOrderDetail)))
                            .show(getActivity().getSupportFragmentManager(), "");
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                CartSupport.hideProgress(getActivity());
                CartSupport.showError(getContext(), error.getMessage());
            }
        });

    }

    /**
     * Asks for confirmation in a two-button dialog and logs its own event for opening, declining
     * and confirming. Only the right button deletes, through a fresh
     * OrderCreator.getOrderController() call with the order number; success closes the activity
     * and failure shows the server message.
     */
    protected void doDeleteOrder(final OrderDetail orderDetail) {
        CpEvent.trig(CpConfig.event_prefix + "order_detail_deleteorder");
        CustomDialogBuilder builder = new CustomDialogBuilder(getActivity());
        builder.text(R.string.order_list_action_delete_tip);

        builder.leftBtn(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CpEvent.trig(CpConfig.event_prefix + "order_detail_deleteorder_no");
            }
        }).rightBtn(R.string.order_list_action_delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CpEvent.trig(CpConfig.event_prefix + "order_detail_deleteorder_yes");
                CartSupport.showProgress(getActivity());
                OrderCreator.getOrderController().deleteOrder(orderDetail.order.orderSn, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        CartSupport.hideProgress(getActivity());
                        finish();
                    }

                    @Override
                    public void onFailed(VipAPIStatus exception) {
                        super.onFailed(exception);
                        CartSupport.hideProgress(getActivity());
                        CartSupport.showError(getActivity(), exception.getMessage());
                    }
                });
            }
        }).show();
    }

    /**
     * Sets the controller's current order number before starting the return flow, so the flow
     * works on this order. Status "25" (拒签拒收 in the source helpers below) reports source "1" and
     * any other status "0"; orderStatus must be non-null.
     */
    protected void doApplyReturn(OrderDetail orderDetail) {
        mController.setCurrentSn(orderDetail.order.orderSn);
        ReturnCreator.getReturnFlow().showReturnApply(getActivity());
        String source = orderDetail.order.orderStatus.equals("25") ? "1" : "0";
        CpEvent.trigWithJsonKeyValuePair(CpConfig.event_prefix + "order_detail_returngoods",
                "order_detail_returngoods_source", source);

    }

    /**
     * The logistics screen receives only the activity and the source code from
     * getLogisticsStaticsSource for the current detail.
     */
    protected void enterLogistics() {
        LogisticsCreator.getLogisticsController().showLogistics(getActivity(),
                getLogisticsStaticsSource(mOrderDetail));
    }

    /**
     * Sends the cancel with the chosen reason code and the fourth argument false. Error code 16008
     * opens a dialog whose left button only dismisses and whose right button repeats the cancel
     * with a null reason and that argument true, routing the result to cancelOrderSuccess or
     * cancelOrderFailed. Any other error goes straight to cancelOrderFailed.
     */
    protected void requestCancelOrder(final OrderDetail orderDetail, final String reason) {
        final Context context = getActivity();
        mController.cancelOrder(context, orderDetail.order.orderSn, reason, false, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                CartSupport.hideProgress(context);
                cancelOrderSuccess(context, result);
            }

            @Override
            public void onFailed(VipAPIStatus exception) {
                CartSupport.hideProgress(context);
                if (exception.getCode() == 16008) {

                    CustomDialogBuilder builder = new CustomDialogBuilder(getActivity());
                    builder.title(R.string.order_cancel_exception_dialog_title);
                    builder.text(R.string.order_cancel_exception_dialog_content);

                    builder.leftBtn(R.string.order_cancel_exception_dialog_left, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).rightBtn(R.string.order_cancel_exception_dialog_right, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The repeated request neither shows nor hides a progress indicator.
                            mController.cancelOrder(context, orderDetail.order.orderSn, null, true,
                                    new VipAPICallback() {
                                        @Override
                                        public void onFailed(VipAPIStatus error) {
                                            cancelOrderFailed(context, error);
                                        }

                                        @Override
                                        public void onSuccess(Object result) {
                                            cancelOrderSuccess(context, result);
                                        }
                                    });
                        }
                    }).show();

                } else {
                    cancelOrderFailed(context, exception);
                }
            }
        });
    }

    /**
     * Broadcasts the orders refresh action before closing so listening screens can reload; both
     * the first cancel and the repeated one end here on success.
     */
    protected void cancelOrderSuccess(Context context, Object object) {
        LocalBroadcasts.sendLocalBroadcast(OrderActionConstants.ORDERS_REFRESH_ACTION);
        finish();
    }

    /**
     * Shows the server message and leaves the screen open.
     */
    protected void cancelOrderFailed(Context context, VipAPIStatus exception) {
        CartSupport.showError(context, exception.getMessage());
    }

    /**
     * 供子类覆盖，更新余额使用信息到钱包部分UI
     *
     * @param orderDetail
     */
    protected void updateWalletAmountInfoToUI(OrderDetail orderDetail) {
        // The base version only hides the wallet row, matching its hidden start in initView;
        // overriding this is the way to show wallet usage.
        ViewUtils.setViewGone(wallet_money_LL);
    }

    /**
     * Title左侧按钮点击事件响应
     */
    @Override
    public void onLeftClicked() {
        finish();
    }

    /**
     * Title右侧按钮点击事件响应
     */
    @Override
    public void onRightClicked() {
        // The right title button starts the same cancel flow as the in-page cancel button.
        doCancelOrder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        // getActivity returns null once the fragment is detached, so closing is skipped then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /////////////////统计部分//////////////

    /**
     * 处于orderDetail页面的时候设置页面标示，cp会根据页面标示实现统计
     * */
    protected void enterCpPage(String pageName) {
        // The page id joins the page prefix with the subclass's name, and the order source from
        // getStaticsSource is attached as a JSON key-value property before the page is entered.
        CpPage page = new CpPage(CpConfig.page_prefix + pageName, true);
        CpPage.property(page, CpEvent.JsonKeyValuePairToString("order_detail_source", getStaticsSource(mOrderDetail)));
        CpPage.enter(page);
    }

    /**
     * 获取订单详情的来源统计值
     */
    protected String getStaticsSource(OrderDetail orderDetail) {
        // Branches are tested in order and the first match wins: status "1" unpaid gives "0" while
        // "1" paid gives "1", and "24" stops at the "3" branch so it never reaches "9". A missing
        // detail or order, or a status matching nothing, stays "0". orderStatus must be non-null.
        String result = "0";
        if (orderDetail == null || orderDetail.order == null) {
            return result;
        }

        OrderDetail.Order order = orderDetail.order;
        // 未支付
        if ((order.orderStatus.equals("0") || order.orderStatus.equals("1"))
                && !OrderStatus.isOrderPaid(orderDetail)) {
            result = "0";
        }
        // 点击“继续支付”
        else if (order.orderStatus.equals("1") || order.orderStatus.equals("10")) {
            result = "1";
        }
        // 待送货商品
        else if (order.orderStatus.equals("11") || order.orderStatus.equals("12") || order.orderStatus.equals("13")
                || order.orderStatus.equals("14") || order.orderStatus.equals("15") || order.orderStatus.equals("20")
                || order.orderStatus.equals("21") || order.orderStatus.equals("28") || order.orderStatus.equals("71")) {
            result = "2";
        }
        // 交易成功，评价，晒单
        else if (order.orderStatus.equals("22") || order.orderStatus.equals("24")) {
            result = "3";
        }
        // 拒签拒收
        else if (order.orderStatus.equals("25")) {
            result = "4";
        }
        // 要后在发货
        else if (order.orderStatus.equals("60")) {
            result = "5";
        }
        // 货到付款
        else if (order.orderStatus.equals("97") && !OrderStatus.isOrderPaid(orderDetail)) {
            result = "6";
        }
        // 货到付款订单已支付
        else if (order.orderStatus.equals("97") && OrderStatus.isOrderPaid(orderDetail)) {
            result = "7";
        }
        // 我的退/取款页
        else if (OrderStatus.isRejection(orderDetail)) {
            // isRejection is checked before the return-status list, so a rejected order gets "8"
            // even when its status appears in that list.
            result = "8";
        }
        // 申请退款, 审核通过/退款成功 ,申请退货, 审核通过,待商品寄回,商品已收回, 待补退款,商品已收回,待补退款,
        // 待退货,已入库,待补退款, 占用已释放, 已关账, 商品修复出库 ,待商家同意,
        // 填写快递单号,待商家收货,待商家发货
        else if (order.orderStatus.equals("23") || order.orderStatus.equals("24") || order.orderStatus.equals("46")
                || order.orderStatus.equals("53") || order.orderStatus.equals("51") || order.orderStatus.equals("54")
                || order.orderStatus.equals("57") || order.orderStatus.equals("40") || order.orderStatus.equals("58")
                || order.orderStatus.equals("41") || order.orderStatus.equals("42") || order.orderStatus.equals("48")
                || order.orderStatus.equals("56") || order.orderStatus.equals("100") || order.orderStatus.equals("45")
                || order.orderStatus.equals("47") || order.orderStatus.equals("52") || order.orderStatus.equals("59")) {
            result = "9";
        }
        // 配货前退货
        else if (order.orderStatus.equals("49")) {
            result = "10";
        }

        return result;
    }

    /**
     * 获取物流页的来源统计值
     */
    protected String getLogisticsStaticsSource(OrderDetail orderDetail) {
        // Same first-match scheme with its own numbering: "10" unpaid gives "2", while "10" paid
        // falls to the next branch and gives "3"; "24" again stops at the success branch with "4".
        // Missing data or no match gives "0"; orderStatus must be non-null.
        String result = "0";
        if (orderDetail == null || orderDetail.order == null) {
            return result;
        }

        OrderDetail.Order order = orderDetail.order;
        // 未开始支付（暂时理解为未提交订单）
        if ((order.orderStatus.equals("1") || order.orderStatus.equals("10")) && !OrderStatus.isOrderPaid(orderDetail)) {
            result = "2";
        }
        // 待送货商品
        else if (order.orderStatus.equals("10") || order.orderStatus.equals("11") || order.orderStatus.equals("12")
                || order.orderStatus.equals("13") || order.orderStatus.equals("14") || order.orderStatus.equals("15")
                || order.orderStatus.equals("20") || order.orderStatus.equals("21") || order.orderStatus.equals("28")
                || order.orderStatus.equals("71")) {
            result = "3";
        }
        // 交易成功，评价，晒单
        else if (order.orderStatus.equals("22") || order.orderStatus.equals("24")) {
            result = "4";
        }
        // 拒签拒收
        else if (order.orderStatus.equals("25")) {
            result = "5";
        }
        // 要后在发货
        else if (order.orderStatus.equals("60")) {
            result = "6";
        }
        // 我的退/取款页
        else if (OrderStatus.isRejection(orderDetail)) {
            // As in getStaticsSource, isRejection wins over the return-status list that follows.
            result = "7";
        }
        // 申请退款, 审核通过/退款成功,申请退货, 审核通过,待商品寄回,商品已收回, 待补退款,商品已收回,待补退款, 待退货,已入
        // 库,待补退款, 占用已释放, 已关账, 商品修复出库 ,待商家同意, 填写快递单号,待商家收货,待商家发货
        else if (order.orderStatus.equals("23") || order.orderStatus.equals("24") || order.orderStatus.equals("46")
                || order.orderStatus.equals("53") || order.orderStatus.equals("51") || order.orderStatus.equals("54")
                || order.orderStatus.equals("57") || order.orderStatus.equals("40") || order.orderStatus.equals("58")
                || order.orderStatus.equals("41") || order.orderStatus.equals("42") || order.orderStatus.equals("48")
                || order.orderStatus.equals("56") || order.orderStatus.equals("100") || order.orderStatus.equals("45")
                || order.orderStatus.equals("47") || order.orderStatus.equals("52") || order.orderStatus.equals("59")) {
            result = "8";
        }

        return result;
    }

    /**
     * 获取退货页面的来源统计值
     */
    protected String getReturngoodsStaticsSource(OrderDetail orderDetail) {
        // Only return-related statuses map here: "23", "24", "46" and "53" give "1", the online
        // refund group "2", the online return group "3", "49" gives "4", and anything else "0";
        // payment state is not consulted.
        String result = "0";
        if (orderDetail == null || orderDetail.order == null) {
            return result;
        }

        OrderDetail.Order order = orderDetail.order;
        // 申请退款, 审核通过/退款成功 ,申请退货, 审核通过,待商品寄回,商品已收回, 待补退款,商品已收回,待补退款,
        // 待退货,已入库,待补退款, 占用已释放, 已关账, 商品修复出库 ,待商家同意,
        // 填写快递单号,待商家收货,待商家发货
        if (order.orderStatus.equals("23") || order.orderStatus.equals("24") || order.orderStatus.equals("46")
                || order.orderStatus.equals("53")) {
            result = "1";
        }
        // 在线退款流程开始，展示在线退款申请和处理进度，退货流程
        else if (order.orderStatus.equals("51") || order.orderStatus.equals("54") || order.orderStatus.equals("57")) {
            result = "2";
        }
        // 在线退货流程开始，展示在线退货申请和处理进度，退款流程
        else if (order.orderStatus.equals("40") || order.orderStatus.equals("58") || order.orderStatus.equals("41")
                || order.orderStatus.equals("42") || order.orderStatus.equals("48") || order.orderStatus.equals("56")
                || order.orderStatus.equals("100") || order.orderStatus.equals("45") || order.orderStatus.equals("47")
                || order.orderStatus.equals("52") || order.orderStatus.equals("59")) {
            result = "3";
        }
        // 配货前退货
        else if (order.orderStatus.equals("49")) {
            result = "4";
        }

        return result;
    }

    /**
     * 获取退款页面的来源统计值
     */
    protected String getRefundStaticsSource(OrderDetail orderDetail) {
        // Checks canceled, then rejection, then status "49", giving "1", "2", "3" or "0".
        // orderDetail and its order must be non-null when neither of the first two checks holds,
        // since orderStatus is read directly.
        return OrderStatus.isCanceled(orderDetail) ? "1" : (OrderStatus.isRejection(orderDetail) ? "2"
                : (orderDetail.order.orderStatus.equals("49") ? "3" : "0"));
    }

    /**
     * 获取取消订单（包括取消dialog）的来源统计值
     */
    protected String getCancelStaticsSource(OrderDetail orderDetail) {
        // Unpaid gives "0", paid "1"; the open, confirm and back events of the cancel flow all use
        // this value.
        return !OrderStatus.isOrderPaid(orderDetail) ? "0" : "1";
    }

    /**
     * Shows the delete button and binds it to this detail only when the OrderConfig.sEnableDelete
     * switch is on, the button exists and OrderStatus.deleteable agrees; it never hides the
     * button. The listener captures the detail passed in, so each later redraw rebinds it to the
     * newer one.
     */
    protected void updateUIByDeleteStatus(final OrderDetail orderDetail) {
        // 是否可以删除
        if (OrderConfig.sEnableDelete && order_delete_BTN != null && OrderStatus.deleteable(orderDetail)) {
            order_delete_BTN.setVisibility(View.VISIBLE);
            order_delete_BTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doDeleteOrder(orderDetail);
                }
            });
        }
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent in) {
        // Handles a payer chosen on another screen: the broadcast must carry this order's number,
        // and a payer equal to the one the panel already holds is ignored. Otherwise the payer is
        // changed on the server by its unique code; on success the detail is refetched with
        // progress and the payer is stored with PayerEntityKeeper.saveAES, and on failure the code
        // and message are toasted.
        if ("action_selected_payer".equals(action) && checkoutIdcardView != null) {
            // payerModel is dereferenced for its unique code once the order number matches, so a
            // matching broadcast must include payer_selected.
            final PayerModel payerModel = (PayerModel) in.getSerializableExtra("payer_selected");
            String ordersn = in.getStringExtra("payer_orderSn");
            if (!TextUtils.isEmpty(ordersn)) {
                if (mOrderDetail != null && mOrderDetail.order != null && ordersn.equals(mOrderDetail.order.orderSn)) {
                    PayerManager payerManager = new PayerManager();
                    PayerModifyParam param = new PayerModifyParam();
                    param.payerUniqueCode = payerModel.payerUniqueCode;
                    param.ordersn = mOrderDetail.order.orderSn;
                    if (checkoutIdcardView != null) {
                        PayerModel payer = checkoutIdcardView.getPayer();
                        // Equality is decided by PayerModel.equals against the panel's current
                        // payer; an equal payer sends no request.
                        if (payer != null && payer.equals(payerModel)) {
                            return;
                        }
                    }
                    payerManager.modifyPayer(param, new VipAPICallback() {
                        @Override
                        public void onSuccess(Object obj) {
                            // The refetch redraws the whole screen through setData, which refills
                            // the identity panel from the updated order.
                            requestOrderDetail(true);
                            PayerEntityKeeper.saveAES(getActivity(), payerModel);
                            super.onSuccess(obj);
                        }

                        @Override
                        public void onFailed(VipAPIStatus exception) {
                            super.onFailed(exception);
                            ToastUtils.showToast(exception.getCode(), exception.getMessage());
                        }
                    });
                }
            }
        }
    }
}
