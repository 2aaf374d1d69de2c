package com.synerel.sdk.order.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 历史--获取经过拆分的订单信息--请求参数
 *
 */
public class SplitOrderDetailParam extends VipBaseSecretParam {
    /** 订单号 */
    public String ordersn;
}
