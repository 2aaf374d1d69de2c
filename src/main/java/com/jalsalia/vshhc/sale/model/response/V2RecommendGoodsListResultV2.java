/*
 * Binds BaseResult's type argument to RecommendGoodsListResponseV2 as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class V2RecommendGoodsListResultV2 extends BaseResult<RecommendGoodsListResponseV2> {
}
