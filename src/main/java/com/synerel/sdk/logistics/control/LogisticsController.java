/*
 * Drives the logistics screen and lookup for one order. showLogistics hands off to the current
 * flow. requestLogistics first goes through the session module's normal login; inside its callback
 * it builds a GetLogisticsParam from the order sn and the user's token and secret, then calls the
 * current manager. A subclass installed with LogisticsCreator.setLogisticsController can override
 * the protected hooks.
 */
package com.synerel.sdk.logistics.control;

import android.content.Context;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.logistics.LogisticsCreator;
import com.synerel.sdk.logistics.model.request.GetLogisticsParam;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;

public class LogisticsController {
    /**
     * Local broadcast action sent after each successful logistics request, once the caller's
     * callback has returned.
     */
    public static final String REQ_LOGISTICS_ACTION = "com.synerel.cart.REQ_LOGISTICS_ACTION";

    public void showLogistics(Context context,String orderSn) {
        LogisticsCreator.getLogisticsFlow().enterLogistics(context,orderSn);
    }

    public void requestLogistics(final Context context, final String orderSn, final VipAPICallback callback) {
        // Nothing is requested until this session callback runs; its UserEntity supplies the
        // credentials.
        InternalModuleRegister.getSession().startNormalLogin(context, new SessionCallback() {
            @Override
            public void callback(UserEntity successEntity) {
                final GetLogisticsParam param = new GetLogisticsParam();
                param.ordersn = orderSn;
                param.userToken = successEntity.getUserToken();
                param.userSecret = successEntity.getUserSecret();
                LogisticsCreator.getLogisticsManager().requestLogistics(param, new VipAPICallback() {
                    @Override
                    public void onSuccess(Object result) {
                        onRequestLogisticsSuccess(context, param, callback, result);
                    }

                    @Override
                    public void onFailed(VipAPIStatus status) {
                        onRequestLogisticsFailed(context, param, callback, status);
                    }
                });
            }
        });
    }

    /**
     * With the default LogisticsManager, result is the first Logistics of the list or null.
     * callback must be non-null, since it is called directly.
     */
    protected void onRequestLogisticsSuccess(Context context, GetLogisticsParam param, VipAPICallback callback, Object result) {
        callback.onSuccess(result);
        LocalBroadcasts.sendLocalBroadcast(REQ_LOGISTICS_ACTION);
    }

    protected void onRequestLogisticsFailed(Context context, GetLogisticsParam param, VipAPICallback callback, VipAPIStatus status) {
        callback.onFailed(status);
    }

}
