/*
 * Result wrapper whose payload is a PmsGoodCategoryResponse of categories and price tags.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;
import com.jalsalia.vshhc.sale.model.request.PmsGoodCategoryResponse;

public class PmsGoodCategoryResult extends BaseResult<PmsGoodCategoryResponse> {


}
