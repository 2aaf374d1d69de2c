/*
 * Binds BaseResult's type argument to V2GoodsDetailResponse as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class V2GoodsDetailResult extends BaseResult<V2GoodsDetailResponse> {

}
