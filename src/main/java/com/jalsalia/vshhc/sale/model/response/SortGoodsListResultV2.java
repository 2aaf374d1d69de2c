/*
 * Binds BaseResult's type argument to SortGoodsListResponseV2 as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class SortGoodsListResultV2 extends BaseResult<SortGoodsListResponseV2> {
}
