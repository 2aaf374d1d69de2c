/*
 * Binds BaseResult's type argument to RecommendCategoryResponse as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class RecommendHotSaleCategoryResult extends BaseResult<RecommendCategoryResponse> {

}
