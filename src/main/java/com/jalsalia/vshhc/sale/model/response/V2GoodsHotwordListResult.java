/*
 * Binds BaseResult's type argument to V2GoodsHotwordListResponse as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class V2GoodsHotwordListResult extends BaseResult<V2GoodsHotwordListResponse> {

}
