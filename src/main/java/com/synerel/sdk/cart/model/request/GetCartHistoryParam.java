/*
 * Cart history request that by default asks for 20 items and the types list "1,2".
 */
package com.synerel.sdk.cart.model.request;

import com.synerel.sdk.api.NewApiParam;

public class GetCartHistoryParam extends NewApiParam {
	// 需要返回的商品数量
	public String num = "20";
	public String getTypes = "1,2";
}
