/*
 * Binds BaseResult's type argument to EdlpCategoryResponse as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class EdlpCategoryResult extends BaseResult<EdlpCategoryResponse> {
}
