/*
 * Cancel-order fields for the newer API: the order number and the chosen reason.
 */
package com.synerel.sdk.order.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * 新版本-订单：取消订单参数
 *
 */
public class V2CancelOrderParam extends NewApiParam {

    public String orderSn;
    public String reasonChoice;
}
