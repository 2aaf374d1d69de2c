/*
 * Payment-method change request carrying orderSn, payId and payType as public strings over
 * VipBaseSecretParam.
 */
package com.synerel.sdk.order.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 修改订单支付方式Param
 * 
 */
public class PostEditOrderPaymentParam extends VipBaseSecretParam {

    public String orderSn;
    public String payId;
    public String payType;
}
