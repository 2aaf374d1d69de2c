/*
 * Binds BaseResult's type argument to V2GoodsCollectCateResponse as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class V2GoodCollectCateResult extends BaseResult<V2GoodsCollectCateResponse> {
}
