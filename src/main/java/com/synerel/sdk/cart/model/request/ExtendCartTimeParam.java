/*
 * Request parameters to extend the cart's hold time for a warehouse and source.
 */
package com.synerel.sdk.cart.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 延长购物车时间参数
 */
public class ExtendCartTimeParam extends VipBaseSecretParam {
	public String warehouse;
	public String source;
	// 延长的时间
	public String extendTime;
}
