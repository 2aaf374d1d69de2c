/*
 * Add-to-cart request: one size id and its quantity, both sent as strings.
 */
package com.synerel.sdk.cart.model.request;

import com.synerel.sdk.api.NewApiParam;

public class V2AddToCartParam extends NewApiParam {
	public String source;
	// 尺码Id
	public String sizeId;
	// 购买数量
	public String sizeNum;
}
