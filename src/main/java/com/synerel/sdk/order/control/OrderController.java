/*
 * Creates orders, starts payment for them, cancels and deletes them, refreshes the order list and
 * routes to order screens through the order flow. One controller keeps the "current" order in one
 * of three shapes (a list Order, a fetched OrderDetail or a freshly created CreateOrderEntity),
 * and it keeps currentSn in step with that shape. Each of the three setters clears the other two
 * shapes, so at most one is non-null after any setter call. Network work goes through the
 * OrderManager from OrderCreator. Results go back through VipAPICallback, and other screens learn
 * of changes through local broadcasts. Most actions that change orders end by re-fetching the
 * first page of orders.
 */
package com.synerel.sdk.order.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.synerel.sdk.api.NoData;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.base.utils.VSLog;
import com.synerel.sdk.cart.CartConfig;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.model.entity.cart.SizeInfo;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.order.OrderActionConstants;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.model.entity.CreateOrderEntity;
import com.synerel.sdk.order.model.entity.Order;
import com.synerel.sdk.order.model.entity.OrderDetail;
import com.synerel.sdk.order.model.entity.OrderStatus;
import com.synerel.sdk.order.model.request.CancelOrderParam;
import com.synerel.sdk.order.model.request.CreateOrderParam;
import com.synerel.sdk.order.model.request.DeleteOrderParam;
import com.synerel.sdk.order.model.request.GetOrderAllParam;
import com.synerel.sdk.order.model.request.PostEditOrderPaymentParam;
import com.synerel.sdk.order.model.request.SplitOrderDetailParam;
import com.synerel.sdk.order.model.request.V2CancelOrderParam;
import com.synerel.sdk.order.model.request.V2CreateOrderParam;
import com.synerel.sdk.order.model.request.V2OrderCancelReasonParam;
import com.synerel.sdk.order.model.request.V2OrderDetailParam;
import com.synerel.sdk.order.ui.OrderPayActivity;
import com.synerel.sdk.pay.control.ExecutePayCallback;
import com.synerel.sdk.pay.model.entity.ExecutePayModel;
import com.synerel.sdk.returngoods.ReturnActionConstants;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.vippms.VipPMSCreator;
import com.synerel.sdk.vippms.control.VipBonusController;
import com.synerel.sdk.vippms.control.callback.SelectPMSInfo;
import com.synerel.sdk.vippms.model.Bonus;

import java.util.List;

/**
 * Holds the per-controller order selection. Protected hooks (onRequestOrdersSuccess,
 * onRequestOrderDetailSuccess and the others) let subclasses add behaviour around the forwarded
 * callbacks.
 */
public class OrderController {
    /**
     * Order number of whichever order is current; the setters, order creation and the detail
     * lookups by number update it, and requestOrderDetail(Context, VipAPICallback) reads it.
     */
    protected String currentSn = null;
    /**
     * Set by createOrder and setCurrentOrder, cleared by setCurrentOrderDetail and
     * setCreateOrderEntity; cancelOrder updates its flags in place when its number matches.
     */
    protected Order currentOrder = null;
    /**
     * Fetched detail of the current order; set by setCurrentOrderDetail and by the
     * enterOrderDetail lookups that take an order number.
     */
    protected OrderDetail orderDetail = null;
    /**
     * Result of createOrderV2, whose list's first entry supplies currentSn.
     */
    protected CreateOrderEntity createOrderEntity;
    /**
     * All orders returned by the last createOrder call; none of the setters clear it.
     */
    protected List<Order> currentPayOrders = null;

    /**
     * Every request in this class goes through this accessor, so a subclass can override it to
     * supply another manager.
     */
    protected OrderManager getOrderManager() {
        return OrderCreator.getOrderManager();
    }

    /**
     * Each new controller registers its own receiver, and that receiver is never unregistered
     * here. A committed return or a delete broadcast makes it re-fetch the first page of orders.
     */
    public OrderController() {
        LocalBroadcasts.registerLocalReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (ReturnActionConstants.RETURN_COMMIT.equals(action)) {
                    requestOrders(context);
                } else if (OrderActionConstants.ORDER_DELETE_HHC_ACTION
                        .equals(action)) {
                    requestOrders(context);
                }
            }
        }, ReturnActionConstants.RETURN_COMMIT,
                OrderActionConstants.ORDER_DELETE_HHC_ACTION);
    }

    /**
     * The flow reads the selected promotion, makes sure a session exists, and then creates the
     * order. On success it either starts payment or refreshes orders and shows a result screen.
     * The caller's callback hears the create result before payment starts, and it hears nothing
     * about the payment outcome.
     */
    public void createOrder(final Context context, final CreateOrderParam param,
            final boolean isCod, final VipAPICallback callback) {
        SelectPMSInfo selectPMSInfo = VipPMSCreator.getVipPMSController()
                .getCurrentUsedSelectPMSInfo();
        // Promotion fields are read now, before login, and copied into param only inside the
        // session callback; when no promotion is selected all three stay null.
        final String couponType = selectPMSInfo == null ? null
                : selectPMSInfo.couponType;
        final String favourableId = selectPMSInfo == null ? null
                : selectPMSInfo.favourableId;
        final String brandCoupon = selectPMSInfo == null ? null
                : selectPMSInfo.brandCoupon;
        // The bonus code is used only when no promotion info is selected and the selected bonus
        // reports isSatisfy; otherwise codeBonus keeps whatever the caller set.
        if (selectPMSInfo == null) {
            // 红包的传码值
            Bonus bonus = VipBonusController.getInstance().getSelectedBonus();
            if (bonus != null && bonus.isSatisfy()) {
                param.codeBonus = bonus.codeBonus;
            }
        }
        // The rest of the request is built inside the session callback, so the user secret and
        // token read there come from the session's user entity at that time rather than at call
        // time.
        InternalModuleRegister.getSession().startNormalLogin(context,
                new SessionCallback() {
                    @Override
                    public void callback(UserEntity entity) {
                        // One analytics event spans the request: it is started here and ended on
                        // both the success and the failure path, with the outcome and a localized
                        // description.
                        final CpEvent event = new CpEvent(CpConfig.event_prefix
                                + "pay_submit_order");
                        CpEvent.start(event);
                        param.couponType = couponType;
                        param.favourableId = favourableId;
                        param.brandCoupon = brandCoupon;
                        param.source = CartSupport.getSource();
                        param.userSecret = InternalModuleRegister.getSession()
                                .getUserEntity().getUserSecret();
                        param.userToken = InternalModuleRegister.getSession()
                                .getUserEntity().getUserToken();
                        param.unionMark = CartConfig.unionMark;
                        param.appName = CartSupport.getAppName();
                        getOrderManager().createOrder(param, new VipAPICallback() {
                            @SuppressWarnings("unchecked")
                            @Override
                            public void onSuccess(Object data) {
                                // The response must be a non-empty list of Order; its first
                                // element becomes the current order and its number becomes
                                // currentSn.
                                currentPayOrders = (List<Order>) data;
                                currentOrder = currentPayOrders.get(0);
                                currentSn = currentOrder.orderSn;
                                // Joins every created order number, so a split order with two
                                // sub-orders is reported as one list on the event.
                                String orderSnList = getOrderSns(currentPayOrders);
                                CpEvent.property(event, CpEvent
                                                .JsonKeyArrayValuePairToString("order_sn_list",
                                                        orderSnList)
                                );
                                CpEvent.status(event, true);
                                CpEvent.describe(event, BaseApplication
                                        .getAppContext()
                                        .getString(R.string.order_request_success));
                                CpEvent.end(event);
                                // The caller is notified and ORDER_CREATE_ACTION is broadcast
                                // before any payment starts.
                                callback.onSuccess(data);
                                LocalBroadcasts
                                        .sendLocalBroadcast(OrderActionConstants.ORDER_CREATE_ACTION);

                                // 货到付款不需要处理支付
                                float totalpay = OrderController
                                        .getOrderPayTotal(currentPayOrders);
                                // Payment runs only for a non-COD order with a positive summed
                                // payTotal. Example: payTotals "0" and "0" give 0, so orders are
                                // refreshed and the pay-success path runs without paying. A COD
                                // order always goes to the COD result screen.
                                if (!isCod && totalpay > 0) {
                                    executePayJustCreated(context, "1", getOrderSns(currentPayOrders));
                                } else {
                                    requestOrders(context);
                                    if (isCod) {
                                        enterOrderCodResult(context);
                                    } else {
                                        CartSupport.onPaySuccess(context);
                                    }
                                    LocalBroadcasts
                                            .sendLocalBroadcast(OrderActionConstants.ORDER_PAY_DONE_ACTION);
                                }
                            }

                            @Override
                            public void onFailed(VipAPIStatus errorStatus) {
                                CpEvent.property(event, "");
                                CpEvent.status(event, false);
                                CpEvent.describe(event, BaseApplication
                                        .getAppContext()
                                        .getString(R.string.order_request_fail));
                                CpEvent.end(event);
                                callback.onFailed(errorStatus);
                            }
                        });
                    }
                });
    }

    /**
     * Same login and analytics flow as createOrder, but it fills no user token, secret or bonus
     * code. The response is a CreateOrderEntity, and payment is started right after creation
     * without checking isCod or the total.
     */
    public void createOrderV2(final Context context, final V2CreateOrderParam param,
                              final boolean isCod,
                              final VipAPICallback callback) {
        SelectPMSInfo selectPMSInfo = VipPMSCreator.getVipPMSController()
                .getCurrentUsedSelectPMSInfo();
        final String couponType = selectPMSInfo == null ? null
                : selectPMSInfo.couponType;
        final String favourableId = selectPMSInfo == null ? null
                : selectPMSInfo.favourableId;
        final String brandCoupon = selectPMSInfo == null ? null
                : selectPMSInfo.brandCoupon;
        InternalModuleRegister.getSession().startNormalLogin(context,
                new SessionCallback() {
                    @Override
                    public void callback(UserEntity entity) {
                        final CpEvent event = new CpEvent(CpConfig.event_prefix
                                + "pay_submit_order");
                        CpEvent.start(event);
                        param.couponType = couponType;
                        param.favourableId = favourableId;
                        param.brandCoupon = brandCoupon;
                        param.source = CartSupport.getSource();
                        param.unionMark = CartConfig.unionMark;
                        param.appName = CartSupport.getAppName();
                        getOrderManager().createOrderV2(param, new VipAPICallback() {
                            @Override
                            public void onSuccess(Object data) {
                                // The field is assigned before setCreateOrderEntity, which then
                                // clears currentOrder and orderDetail and sets the same currentSn
                                // from the first list entry, so the list must not be empty.
                                createOrderEntity = (CreateOrderEntity) data;
                                currentSn = createOrderEntity.list.get(0).orderSn;
                                setCreateOrderEntity(createOrderEntity);

                                String orderSnList = getOrderSnsByEntity(createOrderEntity.list);
                                CpEvent.property(event, CpEvent
                                                .JsonKeyArrayValuePairToString("order_sn_list", orderSnList)
                                );

                                CpEvent.status(event, true);
                                CpEvent.describe(event, BaseApplication
                                        .getAppContext()
                                        .getString(R.string.order_request_success));
                                CpEvent.end(event);

                                callback.onSuccess(data);
                                LocalBroadcasts
                                        .sendLocalBroadcast(OrderActionConstants.ORDER_CREATE_ACTION);

                                // "1" is the page source handed to the pay-failed result screen if
                                // this payment fails.
                                executePayJustCreated(context, "1", getOrderSnsByEntity(createOrderEntity.list));
                            }

                            @Override
                            public void onFailed(VipAPIStatus errorStatus) {
                                CpEvent.property(event, "");
                                CpEvent.status(event, false);
                                CpEvent.describe(event, BaseApplication
                                        .getAppContext()
                                        .getString(R.string.order_request_fail));
                                CpEvent.end(event);
                                callback.onFailed(errorStatus);
                            }
                        });
                    }
                });
    }

    /**
     * 新建订单后执行支付
     */
    protected void executePayJustCreated(final Context context,
                                         final String pageSource, final String orderSns) {
        // Wraps executePay so that each payment outcome for a just-created order lands on a
        // screen. On success it runs the cart's pay-success handling. On failure it shows the
        // failed result for pageSource. On cancel it shows the cancel result.
        // hasPaySuccessForSomeOrder is not used on either path.
        executePay(context, orderSns, new ExecutePayCallback() {
            @Override
            public void onPaySuccess() {
                CartSupport.onPaySuccess(context);
            }

            @Override
            public void onPayFailed(VipAPIStatus errorStatus,
                                    boolean hasPaySuccessForSomeOrder) {
                OrderCreator.getOrderFlow().enterPayFailedResult(context, pageSource);
            }

            @Override
            public void onUserCanceled(boolean hasPaySuccessForSomeOrder) {
                OrderCreator.getOrderFlow().enterPayCancelResult(context);
            }

        });
    }

    /**
     * 执行待支付
     *
     * @param context
     * @param orderSns
     */
    public void executePay(final Context context, String orderSns,
                           final ExecutePayCallback callback) {
        // orderSns is the joined string from getOrderSns or getOrderSnsByEntity, passed unchanged
        // to the pay module.
        VSLog.info("orders: " + orderSns);
        final ExecutePayModel model = new ExecutePayModel(orderSns);
        // All three outcomes do the same steps in the same order: show a tip, refresh orders,
        // forward to the caller's callback if it is non-null, then broadcast
        // ORDER_PAY_DONE_ACTION. So listeners of that broadcast run after the caller has been
        // told.
        InternalModuleRegister.getPay().executePay(context, model,
                new ExecutePayCallback() {
                    @Override
                    public void onPaySuccess() {
                        String msg = context
                                .getString(R.string.order_pay_success_common_msg);
                        CartSupport.showTip(context, msg);
                        requestOrders(context);
                        if (callback != null) {
                            callback.onPaySuccess();
                        }
                        LocalBroadcasts
                                .sendLocalBroadcast(OrderActionConstants.ORDER_PAY_DONE_ACTION);
                    }

                    @Override
                    public void onPayFailed(VipAPIStatus errorStatus,
                                            boolean hasPaySuccessForSomeOrder) {
                        String msg = context
                                .getString(R.string.order_pay_failed_common_msg);
                        CartSupport.showTip(context, msg);
                        requestOrders(context);
                        if (callback != null) {
                            callback.onPayFailed(errorStatus,
                                    hasPaySuccessForSomeOrder);
                        }
                        LocalBroadcasts
                                .sendLocalBroadcast(OrderActionConstants.ORDER_PAY_DONE_ACTION);
                    }

                    @Override
                    public void onUserCanceled(boolean hasPaySuccessForSomeOrder) {
                        String msg = context
                                .getString(R.string.order_pay_cancel_common_msg);
                        CartSupport.showTip(context, msg);
                        requestOrders(context);
                        if (callback != null) {
                            callback.onUserCanceled(hasPaySuccessForSomeOrder);
                        }
                        LocalBroadcasts
                                .sendLocalBroadcast(OrderActionConstants.ORDER_PAY_DONE_ACTION);
                    }
                });
    }

    /**
     * 待支付更改支付方式
     */
    public void updateOrderPayment(final Context context, final String orderSn,
            final String payType, final String payId, final VipAPICallback callback) {
        // Token and secret come from the session's current user entity, so a user must be present
        // when this is called.
        final PostEditOrderPaymentParam param = new PostEditOrderPaymentParam();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity()
                .getUserSecret();
        param.userToken = InternalModuleRegister.getSession().getUserEntity()
                .getUserToken();
        param.orderSn = orderSn;
        param.payType = payType;
        param.payId = payId;
        getOrderManager().updateOrderPayment(param, new VipAPICallback() {
            @Override
            public void onSuccess(final Object updateOrderPaymentData) {
                // After the payment type changes, orders are refreshed before the caller is
                // answered. The caller gets the update's own result whether or not that refresh
                // succeeds; the refresh data and its error are dropped.
                requestOrders(context, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object data) {
                        callback.onSuccess(updateOrderPaymentData);
                    }

                    @Override
                    public void onFailed(VipAPIStatus errorStatus) {
                        callback.onSuccess(updateOrderPaymentData);
                    }
                });
            }

            @Override
            public void onFailed(VipAPIStatus errorStatus) {
                // Only a failure of the update itself reaches the caller as a failure.
                callback.onFailed(errorStatus);
            }
        });
    }

    /**
     * 进入订单详情页
     *
     * @param context
     */
    public void enterOrderDetail(Context context) {
        // Uses the list-shaped current order; with none set it logs and opens nothing.
        if (currentOrder == null) {
            VSLog.error("enterOrderDetail current order is null!");
            return;
        }
        // Routing order matters. Unpaid wins first. Next, an order with an after-sale request goes
        // to the common detail even if it is also unreceived or complete. Only after that do
        // unreceived or complete orders get the unreceived detail, and every other state falls
        // back to the common detail.
        if (OrderStatus.isUnPaid(currentOrder)) {
            VSLog.info(" show UnPaidOrderDetail ");
            enterOrderUnPaidDetail(context);
        } else {
            if (OrderStatus.hasOrderApplyedReturn(currentOrder)) {
                // 已申请售后
                VSLog.info(" show OrderDetail ");
                enterOrderCommonDetail(context);
            } else {
                if (OrderStatus.isUnReceive(currentOrder)
                        || OrderStatus.isComplete(currentOrder)) {
                    VSLog.info(" show UnReceiveOrderDetail ");
                    enterOrderUnReceiveDetail(context);
                } else {
                    VSLog.info(" show OrderDetail ");
                    enterOrderCommonDetail(context);
                }
            }
        }
    }

    /**
     * Same routing as the no-argument version. It first makes the given detail the current one,
     * which clears currentOrder and createOrderEntity, so the detail screens read it through
     * getCurrentOrderDetail.
     */
    public void enterOrderDetail(Context context, OrderDetail orderDetail) {
        if (orderDetail == null) {
            VSLog.error("enterOrderDetail current order is null!");
            return;
        }
        setCurrentOrderDetail(orderDetail);

        if (OrderStatus.isUnPaid(orderDetail)) {
            VSLog.info(" show UnPaidOrderDetail ");
            enterOrderUnPaidDetail(context);
        } else {
            if (OrderStatus.hasOrderApplyedReturn(orderDetail)) {
                // 已申请售后
                VSLog.info(" show OrderDetail ");
                enterOrderCommonDetail(context);
            } else {
                if (OrderStatus.isUnReceive(orderDetail)
                        || OrderStatus.isComplete(orderDetail)) {
                    VSLog.info(" show UnReceiveOrderDetail ");
                    enterOrderUnReceiveDetail(context);
                } else {
                    VSLog.info(" show OrderDetail ");
                    enterOrderCommonDetail(context);
                }
            }
        }
    }

    /**
     * Fetches the detail by number with a progress indicator that is hidden on both outcomes. On
     * failure the server message is shown. On success the detail is stored, and if the returned
     * order number is non-empty it is routed through enterOrderDetail(Context, OrderDetail).
     */
    public void enterOrderDetail(final Context context, final String orderSn) {
        CartSupport.showProgress(context);
        V2OrderDetailParam param = new V2OrderDetailParam();
        param.orderSn = orderSn;
        getOrderManager().requestOrderDetailV2(param, new VipAPICallback() {

            @Override
            public void onFailed(VipAPIStatus errorStatus) {
                super.onFailed(errorStatus);
                CartSupport.hideProgress(context);
                CartSupport.showError(context, errorStatus.getMessage());
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                CartSupport.hideProgress(context);
                orderDetail = (OrderDetail) data;
                // The response is expected to carry a non-null order; currentSn is overwritten
                // with the returned number before it is checked for emptiness.
                currentSn = orderDetail.order.orderSn;
                if (TextUtils.isEmpty(currentSn)) {
                    VSLog.error("enterOrderDetail current order is null!");
                } else {
                    enterOrderDetail(context, orderDetail);
                }
            }
        });
    }

    /**
     * Behaves exactly like enterOrderDetail(Context, String); isFromMsg is not read.
     */
    public void enterOrderDetail(final Context context, final String orderSn, boolean isFromMsg) {
        CartSupport.showProgress(context);
        V2OrderDetailParam param = new V2OrderDetailParam();
        param.orderSn = orderSn;
        getOrderManager().requestOrderDetailV2(param, new VipAPICallback() {

            @Override
            public void onFailed(VipAPIStatus errorStatus) {
                super.onFailed(errorStatus);
                CartSupport.hideProgress(context);
                CartSupport.showError(context, errorStatus.getMessage());
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                CartSupport.hideProgress(context);
                orderDetail = (OrderDetail) data;
                currentSn = orderDetail.order.orderSn;
                if (TextUtils.isEmpty(currentSn)) {
                    VSLog.error("enterOrderDetail current order is null!");
                } else {
                    enterOrderDetail(context, orderDetail);
                }
            }
        });
    }

    /**
     * Despite the name, opens the unpaid order list screen, not a detail.
     */
    public void enterOrderUnPaid(final Context context) {
        enterOrderUnPaidList(context);
    }

    private void enterOrderUnPaidDetail(Context context) {
        OrderCreator.getOrderFlow().enterOrderUnPaidDetail(context);
    }

    private void enterOrderUnPaidList(Context context) {
        OrderCreator.getOrderFlow().enterOrderUnPaidList(context);
    }

    private void enterOrderUnReceiveDetail(Context context) {
        OrderCreator.getOrderFlow().enterOrderUnReceiveDetail(context);
    }

    private void enterOrderCommonDetail(Context context) {
        OrderCreator.getOrderFlow().enterOrderCommonDetail(context);
    }

    public void enterOrderAllList(final Context context) {
        OrderCreator.getOrderFlow().enterOrderAllList(context);
    }

    public void enterOrderUnReceiveList(Context context) {
        OrderCreator.getOrderFlow().enterOrderUnReceiveList(context);
    }

    public void enterOrderPostList(Context context) {
        OrderCreator.getOrderFlow().enterOrderPostList(context);
    }

    public void enterOrderCodResult(Context context) {
        OrderCreator.getOrderFlow().enterOrderCodResult(context);
    }

    /**
     * Refresh whose result is discarded: a plain VipAPICallback receives the outcome.
     */
    public void requestOrders(Context context) {
        requestOrders(context, new VipAPICallback());
    }

    /**
     * Always asks for page 1 with the current session's token and secret. The outcome goes through
     * the protected hooks so subclasses can change what happens; by default success also
     * broadcasts ORDERS_REFRESH_ACTION.
     */
    public void requestOrders(final Context context,
            final VipAPICallback callback) {
        final GetOrderAllParam param = new GetOrderAllParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity()
                .getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        param.page = 1;
        getOrderManager().requestOrders(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                onRequestOrdersSuccess(context, param, callback, data);
            }

            @Override
            public void onFailed(VipAPIStatus errorStatus) {
                onRequestOrdersFailed(context, param, callback, errorStatus);
            }
        });
    }

    /*
         * 请求所有订单接口
         */
    public void requestOrders(GetOrderAllParam param, VipAPICallback callback) {
        // Passes the caller's own param straight through; no session fields are filled in and no
        // broadcast follows.
        getOrderManager().requestOrders(param, callback);
    }

    public void requestPostOrders(GetOrderAllParam param, VipAPICallback callback) {
        getOrderManager().requestPostOrders(param, callback);
    }

    protected void onRequestOrdersSuccess(Context context,
            GetOrderAllParam param, VipAPICallback callback, Object data) {
        // The caller is answered before ORDERS_REFRESH_ACTION is broadcast.
        callback.onSuccess(data);
        LocalBroadcasts.sendLocalBroadcast(OrderActionConstants.ORDERS_REFRESH_ACTION);
    }

    protected void onRequestOrdersFailed(Context context,
            GetOrderAllParam param, VipAPICallback callback,
            VipAPIStatus errorStatus) {
        callback.onFailed(errorStatus);
    }

    public void setCurrentSn(String orderSn) {
        this.currentSn = orderSn;
    }

    public void requestOrderDetail(String orderSn, VipAPICallback callback) {
        V2OrderDetailParam param = new V2OrderDetailParam();
        param.orderSn = orderSn;
        getOrderManager().requestOrderDetailV2(param, callback);
    }

    /**
     * Unlike requestOrderDetail(String, VipAPICallback), this request carries the session token
     * and secret along with the order number.
     */
    public void requestSplitOrderDetail(String ordersn, VipAPICallback callback) {
        SplitOrderDetailParam param = new SplitOrderDetailParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.ordersn = ordersn;
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        getOrderManager().requestSplitOrderDetail(param, callback);
    }

    /**
     * Loads the detail for currentSn. With an empty or null number it fails right away with status
     * -1 and makes no request.
     */
    public void requestOrderDetail(final Context context, final VipAPICallback callback) {
        if (TextUtils.isEmpty(currentSn)) {
            VSLog.error("orderSn == null");
            callback.onFailed(new VipAPIStatus(-1, "没有订单号！"));
            return;
        }
        V2OrderDetailParam param = new V2OrderDetailParam();
        param.orderSn = currentSn;
        getOrderManager().requestOrderDetailV2(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                // 返回数据为空时不回调
                if (data != null) {
                    // currentOrder is passed so subclasses can compare it with the fresh detail;
                    // the default hook ignores it and forwards only data.
                    onRequestOrderDetailSuccess(context, param, callback, data,
                            currentOrder);
                }
            }

            @Override
            public void onFailed(VipAPIStatus errorStatus) {
                onRequestOrderDetailFailed(context, callback, errorStatus);
            }
        });
    }

    protected void onRequestOrderDetailSuccess(Context context,
            V2OrderDetailParam param, final VipAPICallback callback,
            Object data, Order newOrder) {
        callback.onSuccess(data);
    }

    protected void onRequestOrderDetailFailed(Context context, VipAPICallback callback,
            VipAPIStatus errorStatus) {
        callback.onFailed(errorStatus);
    }

    /**
     * 取消订单原因请求
     */
    public void requestOrderCancelReason(int source, final VipAPICallback callback) {
        // The caller's source number is sent unchanged as the reason type, and the response goes
        // straight to the caller.
        final V2OrderCancelReasonParam param = new V2OrderCancelReasonParam();
        param.type = source;
        getOrderManager().requestOrderCancelReason(param, callback);
    }

    /**
     * Cancels by order number. reasonChoice defaults to "1" when null. callback may be null, in
     * which case every outcome is silent.
     */
    public void cancelOrder(final Context context, final String ordersn, final String reasonChoice, final boolean canceledByUser, final VipAPICallback callback) {
        final V2CancelOrderParam param = new V2CancelOrderParam();
        param.orderSn = ordersn;
        param.reasonChoice = reasonChoice == null ? "1" : "" + reasonChoice;
        getOrderManager().cancelOrderV2(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object data) {
                // 取消成功
                if ((data instanceof NoData) && ((NoData) data).result) {
                    // When the cancelled order is the current list order, its flags are updated in
                    // place, so screens holding it see it as cancelled, no longer cancellable and
                    // with hourglass "0" without a refetch.
                    if (currentOrder != null && currentOrder.orderSn.equals(ordersn)) {
                        currentOrder.canceledOrderFlag = true;
                        currentOrder.eligibleToCancelFlag = false;
                        currentOrder.setHourglass("0");
                    }
                    // The broadcast carries the number under the "orderSn" extra so receivers can
                    // tell which order changed.
                    LocalBroadcasts.sendLocalBroadcast(new Intent(
                            OrderActionConstants.ORDER_CANCEL_ACTION).putExtra(
                            "orderSn", ordersn));
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                } else if (callback != null) {
                    callback.onFailed(new VipAPIStatus(-1, "取消订单失败"));
                }
            }

            @Override
            public void onFailed(VipAPIStatus errorStatus) {
                if (callback != null) {
                    callback.onFailed(errorStatus);
                }
            }
        });
    }

    /**
     * On a cancel, refreshes orders and answers the caller with the refresh result instead of the
     * cancel result.
     */
    protected void onCancelOrderSuccess(Context context, CancelOrderParam param,
            VipAPICallback callback, Object data) {
        requestOrders(context, callback);
    }

    protected void onCancelOrderFailed(Context context, CancelOrderParam param,
            VipAPICallback callback, VipAPIStatus errorStatus) {
        callback.onFailed(errorStatus);
    }

    /**
     * With no order argument this opens the pay-cancel result screen rather than the pay screen.
     */
    public void showOrderPay(Context context) {
        OrderCreator.getOrderFlow().enterPayCancelResult(context);
    }

    /**
     * The order is made current before the activity starts, so the pay screen can read it through
     * getCurrentOrder. FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an
     * Activity.
     */
    public void showOrderPay(Context context, Order order) {
        setCurrentOrder(order);
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Makes a list order current and clears the other two shapes; order must be non-null because
     * its number is read.
     */
    public void setCurrentOrder(Order order) {
        this.orderDetail = null;
        this.createOrderEntity = null;
        this.currentOrder = order;
        this.currentSn = order.orderSn;
    }

    public Order getCurrentOrder() {
        return currentOrder;
    }

    /**
     * Makes a detail current and clears the other two shapes; both orderDetail and its order must
     * be non-null.
     */
    public void setCurrentOrderDetail(OrderDetail orderDetail) {
        this.currentOrder = null;
        this.createOrderEntity = null;
        this.orderDetail = orderDetail;
        this.currentSn = orderDetail.order.orderSn;
    }

    public OrderDetail getCurrentOrderDetail() {
        return this.orderDetail;
    }

    public String getCurrentSn() {
        return currentSn;
    }


    /**
     * 设置当前订单实体
     *
     * @param createOrderEntity
     */
    public void setCreateOrderEntity(CreateOrderEntity createOrderEntity) {
        // Clears the other two shapes and takes currentSn from the first list entry, so the entity
        // and a non-empty list are required.
        currentOrder = null;
        orderDetail = null;
        this.createOrderEntity = createOrderEntity;
        currentSn = createOrderEntity.list.get(0).orderSn;
    }

    public CreateOrderEntity getCreateOrderEntity() {
        return createOrderEntity;
    }


    /**
     * True only when the manager's request status equals 0; the status is read twice, once for the
     * log and once for the result.
     */
    public boolean isReqOrders() {
        VSLog.info("isReqOrders :" + getOrderManager().getRequestOrderStatus());
        return getOrderManager().getRequestOrderStatus() == 0;
    }

    /**
     * 获取订单字段
     */
    public static float getOrderPayTotal(List<Order> orders) {
        // Sums payTotal over all orders. Example: "12.50" and "7.5" give 20.0. An order whose
        // payTotal cannot be parsed, or whose amounts is null, is skipped after its stack trace is
        // printed. A null or empty list gives 0.
        float totalpay = 0.0f;
        if (orders == null || orders.isEmpty()) {
            return totalpay;
        }

        for (Order order : orders) {
            try {
                totalpay += Float.parseFloat(order.amounts.payTotal);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return totalpay;
    }


    /**
     * 获取订单供应商ID
     */
    public static String getOrderSuppliers(List<Order> orders) {
        // For each order, takes its own supplierId, or, when that is empty, the first non-empty
        // supplierId among its products. Example: products with no info, "S2", then "S3" give
        // "S2". The values are joined by Utils.appendExtraCommaInListItem.
        String suppliers = Utils.appendExtraCommaInListItem(orders, new Utils.IListItemPropertyGetter<Order>() {
            @Override
            public String getInterestProperty(Order item) {
                String supplierId = item.supplierId;
                if (TextUtils.isEmpty(supplierId)) {
                    if (item.productList != null) {
                        for (int i = 0; i < item.productList.size(); i++) {
                            SizeInfo pro = item.productList.get(i);
                            if (pro != null && pro.productInfo != null) {
                                supplierId = pro.productInfo.supplierId;
                            }
                            if (!TextUtils.isEmpty(supplierId)) {
                                break;
                            }
                        }
                    }
                }
                return supplierId;
            }
        });
        return suppliers;
    }

    /**
     * 获取订单字段
     */
    public static String getOrderSns(List<Order> orders) {
        // Joins each order's number through the same utility; createOrder uses this both for the
        // analytics list and for the payment request.
        String orderSns = Utils.appendExtraCommaInListItem(orders, new Utils.IListItemPropertyGetter<Order>() {
            @Override
            public String getInterestProperty(Order item) {
                return item.orderSn;
            }
        });
        return orderSns;
    }

    /**
     * 获取订单字段
     */
    public static String getOrderSnsByEntity(List<CreateOrderEntity.Entity> orders) {
        // Same joining as getOrderSns but for the entries of a CreateOrderEntity list, as used by
        // createOrderV2.
        String orderSns = Utils.appendExtraCommaInListItem(orders, new Utils.IListItemPropertyGetter<CreateOrderEntity.Entity>() {
            @Override
            public String getInterestProperty(CreateOrderEntity.Entity item) {
                return item.orderSn;
            }
        });
        return orderSns;
    }

    /**
     * True as soon as one order reports isUsePurse. Any exception during the scan, such as a null
     * element, is swallowed and gives false.
     */
    public static boolean isUseWallet(List<Order> orders) {
        try {
            if (orders == null || orders.isEmpty()) {
                return false;
            }
            for (Order order : orders) {
                if (order.isUsePurse()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Sums each order's surplus through NumberUtils.getFloat; an order that throws is skipped
     * after its stack trace is printed, and a null or empty list gives 0.
     */
    public static float getOrderWalletPay(List<Order> orders) {
        float walletPay = 0;
        if (orders == null || orders.isEmpty()) {
            return walletPay;
        }
        for (Order order : orders) {
            try {
                walletPay += NumberUtils.getFloat(order.amounts.surplus);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return walletPay;
    }

    /**
     * Gives exactly the summed payTotal from getOrderPayTotal; no wallet amount is subtracted.
     */
    public static float getOrderRemainPay(List<Order> orders) {
        float fRemainPay = 0;
        fRemainPay = getOrderPayTotal(orders);
        return fRemainPay;
    }

    public static void enterCart(Context context) {
        OrderCreator.getOrderFlow().enterCart(context);
    }

    /**
     * 删除订单
     *
     * @param ordersn
     */
    public void deleteOrder(String ordersn, final VipAPICallback callback) {
        DeleteOrderParam orderParam = new DeleteOrderParam(ordersn);
        getOrderManager().deleteOrder(orderParam, new VipAPICallback() {

            @Override
            public void onSuccess(Object data) {
                LocalBroadcasts.sendLocalBroadcast(OrderActionConstants.ORDERS_REFRESH_ACTION);
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailed(VipAPIStatus errorStatus) {
                if (callback != null) {
                    callback.onFailed(errorStatus);
                }
            }
        });
    }

    /**
     * 删除订单，不刷新订单列表
     *
     * @param ordersn
     */
    public void deleteOrderNoRefresh(String ordersn, final VipAPICallback callback) {
        // The manager gets the caller's callback directly, so no refresh broadcast follows, and
        // the callback is passed as given, even when it is null.
        DeleteOrderParam orderParam = new DeleteOrderParam(ordersn);
        getOrderManager().deleteOrder(orderParam, callback);
    }
}
