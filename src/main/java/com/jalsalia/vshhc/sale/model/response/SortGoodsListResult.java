/*
 * Binds BaseResult's type argument to SortGoodsListResponse as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class SortGoodsListResult extends BaseResult<SortGoodsListResponse> {
}
