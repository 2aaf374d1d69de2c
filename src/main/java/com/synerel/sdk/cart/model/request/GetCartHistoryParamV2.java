/*
 * Second cart-history request type with the same 20-item and "1,2" defaults.
 */
package com.synerel.sdk.cart.model.request;

import com.synerel.sdk.api.NewApiParam;

public class GetCartHistoryParamV2 extends NewApiParam {
	// 需要返回的商品数量
	public String num = "20";
	public String getTypes = "1,2";
}
