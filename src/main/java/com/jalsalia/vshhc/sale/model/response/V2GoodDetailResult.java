/*
 * Result wrapper whose payload is one V2GoodDetailResponse.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class V2GoodDetailResult extends BaseResult<V2GoodDetailResponse> {


}
