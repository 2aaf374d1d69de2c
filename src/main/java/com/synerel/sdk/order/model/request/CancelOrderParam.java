/*
 * Request fields for cancelling an order, on top of the secret-bearing base parameters.
 */
package com.synerel.sdk.order.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 取消订单参数
 *
 */
public class CancelOrderParam extends VipBaseSecretParam {

    /** 订单ID */
    public String ordersn;
    public String reasonChoice;
    /** 是否是合并支付下的订单 */
    public boolean cancelAll;

}
