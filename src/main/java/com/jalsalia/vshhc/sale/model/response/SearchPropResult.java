/*
 * Binds BaseResult's type argument to SearchPropResponse as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class SearchPropResult extends BaseResult<SearchPropResponse> {
}
