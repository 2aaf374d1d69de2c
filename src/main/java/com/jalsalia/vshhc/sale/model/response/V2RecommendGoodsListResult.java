/*
 * Binds BaseResult's type argument to RecommendGoodsListResponse as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class V2RecommendGoodsListResult extends BaseResult<RecommendGoodsListResponse> {
}
