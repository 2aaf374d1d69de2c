/*
 * Adds ordersn and warehouse public fields to the inherited VipBaseSecretParam request parameters.
 */
package com.synerel.sdk.order.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 订单新增商品Param
 * 
 */
public class AddOrderGoodsParam extends VipBaseSecretParam {
	public String ordersn;
	public String warehouse;
}
