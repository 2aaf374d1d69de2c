/*
 * Order detail request carrying only an ordersn on top of VipBaseSecretParam.
 */
package com.synerel.sdk.order.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 订单详情Param
 * 
 */
public class OrderDetailParam extends VipBaseSecretParam {
	public String ordersn;

}
