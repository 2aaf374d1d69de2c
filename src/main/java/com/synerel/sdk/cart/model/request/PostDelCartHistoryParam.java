/*
 * Request that removes history entries by warehouse and a sizeIds string.
 */
package com.synerel.sdk.cart.model.request;

import com.synerel.sdk.api.NewApiParam;

/*
* 删除购物车背景历史
* */
public class PostDelCartHistoryParam extends NewApiParam {
	
	public String warehouse;
	public String sizeIds;
}
