/*
 * Wraps three return-shipment endpoints as static calls: the carrier list and a return's transport
 * detail are fetched with GET, and a transport update is sent with POST. Each method just pairs a
 * fixed endpoint with a result class and hands the request to AQueryCallbackUtil, which reports
 * back through the given VipAPICallback.
 */
package com.jalsalia.vshhc.sdk.order.control;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.api.NewApiParam;
import com.synerel.sdk.api.VipAPICallback;
import com.jalsalia.vshhc.sdk.order.model.GetLogisticsListResult;
import com.jalsalia.vshhc.sdk.order.model.GetReturnTransportDetailParam;
import com.jalsalia.vshhc.sdk.order.model.GetReturnTransportDetailResult;
import com.jalsalia.vshhc.sdk.order.model.UpdateReturnTransportParam;

public class FlowerLogisticsManager {

    /**
     * The constructor is private and every member is static, so the class is never instantiated.
     */
    private FlowerLogisticsManager() {
    }

    public static void getCarriersList(NewApiParam param, VipAPICallback callback) {
        String url = "https://shop-api.example/app/order/order_return/carriers_list/v1";
        AQueryCallbackUtil.get(url, param, GetLogisticsListResult.class, callback);
    }

    public static void getReturnTransportDetail(GetReturnTransportDetailParam param, VipAPICallback callback) {
        String url = "https://shop-api.example/app/order/order_return/transport_detail/v1";
        AQueryCallbackUtil.get(url, param, GetReturnTransportDetailResult.class, callback);
    }

    public static void updateReturnTransport(UpdateReturnTransportParam param, VipAPICallback callback) {
        String url = "https://shop-api.example/app/order/order_return/update_return_transport/v1";
        // The update result is parsed only as BaseResult, so callers get a status but no extra
        // payload.
        AQueryCallbackUtil.post(url, param, BaseResult.class, callback);
    }
}
