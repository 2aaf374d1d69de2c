/*
 * Adds the order number field, ordersn, to the inherited VipBaseSecretParam request fields.
 */
package com.synerel.sdk.logistics.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 获取订单物流信息参数
 */
public class GetLogisticsParam extends VipBaseSecretParam {
    public String ordersn;
}
