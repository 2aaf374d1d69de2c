/*
 * Runs the return-goods operations for the current order. Each request reads the user token and
 * secret from the session and takes the order sn or goods ids from the order controller. It then
 * passes a request param to the ReturnManager obtained from ReturnCreator. Results go back through
 * the caller's VipAPICallback. Commits, creations and cancellations also post local broadcasts,
 * and commit results pass through protected hooks that subclasses can override.
 */
package com.synerel.sdk.returngoods.control;

import com.synerel.sdk.returngoods.model.request.ReturnCreateParam;
import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.order.OrderActionConstants;
import com.synerel.sdk.order.OrderCreator;
import com.synerel.sdk.order.model.entity.OrderStatus;
import com.synerel.sdk.returngoods.ReturnActionConstants;
import com.synerel.sdk.returngoods.ReturnCreator;
import com.synerel.sdk.returngoods.model.request.CancelReturnParam;
import com.synerel.sdk.returngoods.model.request.CommitReturnParam;
import com.synerel.sdk.returngoods.model.request.GetReturnDetailParam;
import com.synerel.sdk.returngoods.model.request.GetReturnGoodsParam;

/**
 * 退货相关操作类
 */
public class ReturnController {

    public void requestReturnGoodsList(final Context context, final VipAPICallback callback) {
        // The session must have a user entity, or this chain throws before any request is sent.
        GetReturnGoodsParam param = new GetReturnGoodsParam(InternalModuleRegister.getSession().getUserEntity()
                .getUserToken(), InternalModuleRegister.getSession().getUserEntity().getUserSecret(), getGoodsIdListFromOrder());
        ReturnCreator.getReturnManager().requestReturnGoodsList(param, callback);
    }

    public String getOrderSnFromOrder() {
        String orderSn = "";
        // Any exception from the order controller is swallowed, so callers get an empty string
        // instead of a failure when no sn is available.
        try {
            orderSn = OrderCreator.getOrderController().getCurrentSn();
        } catch (Exception e) {
        }
        return orderSn;
    }

    protected String getGoodsIdListFromOrder() {
        String goodsIdList = "";
        try {
            // The current order takes priority, and the order detail is consulted only when there
            // is no current order; with neither, or on any exception, the result stays empty.
            if (OrderCreator.getOrderController().getCurrentOrder() != null) {
                goodsIdList = OrderCreator.getOrderController().getCurrentOrder().getGoodsIdListFromOrder();
            } else if (OrderCreator.getOrderController().getCurrentOrderDetail() != null) {
                goodsIdList = OrderCreator.getOrderController().getCurrentOrderDetail().getGoodsIdListFromOrder();
            }
        } catch (Exception e) {
        }
        return goodsIdList;
    }

    public void commitReturn(final Context context, String returnGoodsList, final VipAPICallback callback) {
        // This overload builds the param from the session and the current order's sn, while the
        // other overload sends a caller-built param unchanged; both end in the same success and
        // failure hooks.
        final CommitReturnParam param = new CommitReturnParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        param.ordersn = getOrderSnFromOrder();
        param.returnGoodsList = returnGoodsList;
        ReturnCreator.getReturnManager().commitReturn(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object returnDataInfo) {
                onCommitReturnSuccess(context, param, callback, returnDataInfo);
            }

            @Override
            public void onFailed(VipAPIStatus returnDataInfo) {
                onCommitReturnFailed(context, param, callback, returnDataInfo);
            }
        });
    }

    public void commitReturn(final Context context, final CommitReturnParam param, final VipAPICallback callback) {

        ReturnCreator.getReturnManager().commitReturn(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object returnDataInfo) {
                onCommitReturnSuccess(context, param, callback, returnDataInfo);
            }

            @Override
            public void onFailed(VipAPIStatus returnDataInfo) {
                onCommitReturnFailed(context, param, callback, returnDataInfo);
            }
        });
    }

    protected void onCommitReturnSuccess(final Context context, final CommitReturnParam param, final VipAPICallback callback,
            Object returnDataInfo) {
        // The caller is told first; then the current order is marked as returned locally and
        // RETURN_COMMIT is broadcast, so listeners see the updated local status.
        callback.onSuccess(returnDataInfo);
        // 本地的状态也要改变下
        OrderStatus.setReturnSuccessStatusLocal(OrderCreator.getOrderController().getCurrentOrder());
        LocalBroadcasts.sendLocalBroadcast(ReturnActionConstants.RETURN_COMMIT);
    }

    protected void onCommitReturnFailed(final Context context, final CommitReturnParam param, final VipAPICallback callback,
            VipAPIStatus apiResultStatus) {
        // Failures are passed straight through, with no local status change and no broadcast.
        callback.onFailed(apiResultStatus);
    }

    public void getReturnDetail(final Context context, final VipAPICallback callback) {
        final GetReturnDetailParam param = new GetReturnDetailParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        param.ordersn = getOrderSnFromOrder();

        ReturnCreator.getReturnManager().getReturnDetail(param, callback);
    }


    public void requestCancelReturn(final VipAPICallback callback) {
        final CancelReturnParam param = new CancelReturnParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        param.ordersn = getOrderSnFromOrder();

        ReturnCreator.getReturnManager().requestCancelReturn(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object cancelReturnResult) {
                // The cancel broadcast carries the order sn under the "orderSn" extra and is sent
                // before the caller's callback runs.
                LocalBroadcasts.sendLocalBroadcast(new Intent(OrderActionConstants.ORDER_CANCEL_RETURN).putExtra("orderSn",
                        param.ordersn));
                callback.onSuccess(cancelReturnResult);
            }

            @Override
            public void onFailed(VipAPIStatus cancelReturnResult) {
                callback.onFailed(cancelReturnResult);
            }
        });
    }

    public void requestCancelOrderReturnMoney(final VipAPICallback callback) {
        // The cancel-order refund query reuses GetReturnDetailParam, with the same token, secret
        // and sn fields as the detail request.
        final GetReturnDetailParam param = new GetReturnDetailParam();
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        param.ordersn = getOrderSnFromOrder();

        ReturnCreator.getReturnManager().requestCancelOrderReturnMoney(param, callback);
    }

    /**
     * 创建退货单。成功后与申请退货一样通知退货已提交。
     */
    public void createReturn(final ReturnCreateParam param, final VipAPICallback callback) {
        // Unlike the commit hooks, creation leaves the local order status untouched; it calls back
        // first and then broadcasts RETURN_COMMIT.
        ReturnCreator.getReturnManager().createReturn(param, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
                LocalBroadcasts.sendLocalBroadcast(ReturnActionConstants.RETURN_COMMIT);
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                callback.onFailed(status);
            }
        });
    }
}
