/*
 * Result wrapper whose payload is a GoodBrandResponse list of brands.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class V2GoodBrandResult extends BaseResult<GoodBrandResponse> {


}
