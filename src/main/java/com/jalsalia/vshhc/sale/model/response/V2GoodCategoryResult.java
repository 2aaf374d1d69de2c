/*
 * Result wrapper whose payload is a GoodCategoryResponse list of categories.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class V2GoodCategoryResult extends BaseResult<GoodCategoryResponse> {


}
