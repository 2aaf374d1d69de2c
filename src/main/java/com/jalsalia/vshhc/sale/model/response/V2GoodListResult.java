/*
 * Result wrapper whose payload is one V2GoodsListResponse page.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class V2GoodListResult extends BaseResult<V2GoodsListResponse> {


}
