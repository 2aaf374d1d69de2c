/*
 * Extends NewApiParam with user, warehouse, address, order, goods and brand fields, plus a flag
 * for filtering out cash on delivery.
 */
package com.synerel.sdk.pay.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * 获取支付方式的请求参数
 */
public class GetPayTypeRequest extends NewApiParam {
    public String appId;
    public String warehouse;
    public String userToken;
    public String userSecret;
    public String addressId;
    public boolean filterCashOnDelivery;
    public String orderSn;
    public String goodsId;
    public String brandId;
}
