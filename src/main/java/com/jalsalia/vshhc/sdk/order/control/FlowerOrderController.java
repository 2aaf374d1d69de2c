/*
 * Overrides order submission so that the create-order request is sent from inside the
 * startNormalLogin callback, with a statistics event timed around the request. When it succeeds,
 * the flow either goes on to payment or finishes the purchase immediately. createOrder fills
 * promotion and bonus fields before login, then adds session and app fields once the callback
 * runs; createOrderV2 adds only the app name. On success, both methods store the result in
 * inherited fields (currentSn and the order list or entity). Both then call the caller's callback
 * and broadcast ORDER_CREATE_ACTION before the payment decision, so listeners see the order before
 * any payment screen starts.
 */
package com.jalsalia.vshhc.sdk.order.control;

import android.content.Context;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.cart.CartConfig;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.order.OrderActionConstants;
import com.synerel.sdk.order.control.OrderController;
import com.synerel.sdk.order.model.entity.CreateOrderEntity;
import com.synerel.sdk.order.model.entity.Order;
import com.synerel.sdk.order.model.request.CreateOrderParam;
import com.synerel.sdk.order.model.request.V2CreateOrderParam;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;
import com.synerel.sdk.statistics.CpEvent;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.vippms.VipPMSCreator;
import com.synerel.sdk.vippms.control.VipBonusController;
import com.synerel.sdk.vippms.control.callback.SelectPMSInfo;
import com.synerel.sdk.vippms.model.Bonus;
import com.jalsalia.vshhc.R;

import java.util.List;

/**
 * 封装主要方法
 */
public class FlowerOrderController extends OrderController {

    /**
     * 提交普通订单
     *
     * @param context  上下文
     * @param param    请求参数对象
     * @param isCod    是否货到付款
     * @param callback 回调
     */
    @Override
    public void createOrder(final Context context, final CreateOrderParam param, final boolean isCod, final VipAPICallback callback) {
        // The current promotion choice is read once, before login, and copied into finals so that
        // the login callback applies these same values.
        SelectPMSInfo selectPMSInfo = VipPMSCreator.getVipPMSController().getCurrentUsedSelectPMSInfo();
        final String couponType = selectPMSInfo != null ? selectPMSInfo.couponType : null;
        final String favourableId = selectPMSInfo != null ? selectPMSInfo.favourableId : null;
        final String brandCoupon = selectPMSInfo != null ? selectPMSInfo.brandCoupon : null;
        // A bonus code is applied only when no promotion info is selected and the selected bonus
        // reports isSatisfy. Otherwise codeBonus keeps whatever the caller set.
        if (selectPMSInfo == null) { //只可用红包和代金券
            Bonus selectedBonus = VipBonusController.getInstance().getSelectedBonus();
            if (selectedBonus != null && selectedBonus.isSatisfy()) {
                param.codeBonus = selectedBonus.codeBonus;
            }
        }
        InternalModuleRegister.getSession().startNormalLogin(context, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                // The event starts before the request and is ended in onSuccess or onFailed with
                // the matching status.
                final CpEvent event = new CpEvent(CpConfig.event_prefix + "pay_submit_order");
                CpEvent.start(event);
                param.couponType = couponType;
                param.favourableId = favourableId;
                param.brandCoupon = brandCoupon;
                param.source = CartSupport.getSource();
                // Token and secret come from the session's current user entity, not from the
                // userEntity passed to this callback.
                param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
                param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
                param.unionMark = CartConfig.unionMark;
                param.appName = CartSupport.getAppName();
                FlowerOrderController.this.getOrderManager().createOrder(param, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The data is cast unchecked to List<Order>. The first order becomes
                        // currentOrder, and its orderSn becomes currentSn.
                        currentPayOrders = (List<Order>) data;
                        currentOrder = currentPayOrders.get(0);
                        currentSn = currentOrder.orderSn;
                        String orderSns = FlowerOrderController.getOrderSns(currentPayOrders);
                        // The joined order numbers from getOrderSns are recorded as the
                        // order_sn_list property of the event.
                        CpEvent.property(event, CpEvent.JsonKeyArrayValuePairToString("order_sn_list", orderSns));
                        CpEvent.status(event, true);
                        CpEvent.describe(event, BaseApplication.getAppContext().getString(R.string.order_request_success));
                        CpEvent.end(event);

                        // The caller is notified before the broadcast and before any payment step
                        // starts.
                        callback.onSuccess(data);

                        LocalBroadcasts.sendLocalBroadcast(OrderActionConstants.ORDER_CREATE_ACTION);

                        //如果是货到付款，不需要继续支付
                        float payTotal = getOrderPayTotal(currentPayOrders);//只有实付总金额大于0才需要继续支付
                        // Payment continues only for a non-COD order with a positive paid total.
                        // For example, an online order whose total is 0 because coupons cover it
                        // takes the else branch, as does a COD order of 120. That branch refreshes
                        // orders, reports pay success and broadcasts ORDER_PAY_DONE_ACTION.
                        if (!isCod && payTotal > 0) {
                            // The "1" argument is passed to executePayJustCreated unchanged,
                            // together with the joined order numbers of every created order.
                            executePayJustCreated(context, "1", getOrderSns(currentPayOrders));
                        } else {
                            requestOrders(context);
                            CartSupport.onPaySuccess(context);
                            LocalBroadcasts.sendLocalBroadcast(OrderActionConstants.ORDER_PAY_DONE_ACTION);
                        }
                    }

                    @Override
                    public void onFailed(VipAPIStatus error) {
                        // On failure there are no order numbers, so the property is set to an
                        // empty string before the event is closed as failed.
                        CpEvent.property(event, "");
                        CpEvent.status(event, false);
                        CpEvent.describe(event, BaseApplication.getAppContext().getString(R.string.order_request_fail));
                        CpEvent.end(event);

                        // The caller's onFailed runs only after the statistics event has been
                        // ended.
                        callback.onFailed(error);
                    }
                });
            }
        });
    }

    /**
     * Unlike createOrder, the payment decision below checks only isCod and not the paid total, so
     * a non-COD order with nothing to pay still goes to executePayJustCreated.
     */
    @Override
    public void createOrderV2(final Context context, final V2CreateOrderParam param, final boolean isCod, final VipAPICallback callback) {
        // Unlike createOrder, no promotion, session or source fields are set here, only appName.
        // On success, payment starts unless the order is cash on delivery.
        InternalModuleRegister.getSession().startNormalLogin(context, new SessionCallback() {
            @Override
            public void callback(UserEntity userEntity) {
                final CpEvent event = new CpEvent(CpConfig.event_prefix + "pay_submit_order");
                CpEvent.start(event);
                param.appName = CartSupport.getAppName();
                FlowerOrderController.this.getOrderManager().createOrderV2(param, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // Only createOrderEntity and currentSn are updated here, with currentSn
                        // taken from the first entry of its list; currentPayOrders and
                        // currentOrder keep their earlier values.
                        createOrderEntity = (CreateOrderEntity) data;
                        currentSn = createOrderEntity.list.get(0).orderSn;
                        String orderSns = FlowerOrderController.getOrderSnsByEntity(createOrderEntity.list);
                        CpEvent.property(event, CpEvent.JsonKeyArrayValuePairToString("order_sn_list", orderSns));
                        CpEvent.status(event, true);
                        CpEvent.describe(event, BaseApplication.getAppContext().getString(R.string.order_request_success));
                        CpEvent.end(event);

                        callback.onSuccess(data);
                        LocalBroadcasts.sendLocalBroadcast(OrderActionConstants.ORDER_CREATE_ACTION);

                        //如果是货到付款，不需要继续支付
                        if (!isCod) {
                            //去付款
                            executePayJustCreated(context, "1", getOrderSnsByEntity(createOrderEntity.list));
                        } else {
                            // The COD path finishes the purchase the same way as createOrder: it
                            // refreshes orders, reports pay success and broadcasts pay done.
                            requestOrders(context);
                            CartSupport.onPaySuccess(context);
                            LocalBroadcasts.sendLocalBroadcast(OrderActionConstants.ORDER_PAY_DONE_ACTION);
                        }
                    }

                    @Override
                    public void onFailed(VipAPIStatus error) {
                        CpEvent.property(event, "");
                        CpEvent.status(event, false);
                        CpEvent.describe(event, BaseApplication.getAppContext().getString(R.string.order_request_fail));
                        CpEvent.end(event);

                        // The caller's onFailed runs after the failed statistics event is closed.
                        callback.onFailed(error);
                    }
                });
            }
        });
    }


}
