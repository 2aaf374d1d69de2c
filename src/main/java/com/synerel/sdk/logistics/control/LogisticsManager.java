/*
 * Fetches logistics for one order. requestLogistics passes the endpoint APIConfig.GET_LOGISTICS,
 * the param and LogisticsResult as the result type to AQueryCallbackUtil.get. It then routes the
 * outcome to two protected hooks, which a subclass set through LogisticsCreator.setLogisticManager
 * can override.
 */
package com.synerel.sdk.logistics.control;

import com.synerel.sdk.api.APIConfig;
import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.logistics.model.entity.Logistics;
import com.synerel.sdk.logistics.model.request.GetLogisticsParam;
import com.synerel.sdk.logistics.model.result.LogisticsResult;

import java.util.List;

public class LogisticsManager {

    public void requestLogistics(final GetLogisticsParam param, final VipAPICallback callback) {
        // The param is kept and passed to both hooks so overrides can see which order was asked
        // for.
        AQueryCallbackUtil.get(APIConfig.GET_LOGISTICS, param, LogisticsResult.class, new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                onRequestLogisticsSuccess(param, callback, result);
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                onRequestLogisticsFailed(param, callback, status);
            }
        });
    }

    /**
     * The result is cast to List<Logistics> and only its first element is passed on. A null result
     * or an empty list gives onSuccess(null).
     */
    protected void onRequestLogisticsSuccess(GetLogisticsParam param, VipAPICallback callback, Object result) {
        Logistics logistics = null;
        if (result != null) {
            List<Logistics> list = (List<Logistics>) result;
            logistics = list.isEmpty() ? null : list.get(0);
        }
        callback.onSuccess(logistics);

    }

    /**
     * The status is passed to the caller unchanged.
     */
    protected void onRequestLogisticsFailed(GetLogisticsParam param, VipAPICallback callback, VipAPIStatus status) {
        callback.onFailed(status);
    }

}
