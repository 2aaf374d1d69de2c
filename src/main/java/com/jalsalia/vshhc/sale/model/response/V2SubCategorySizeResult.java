package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

/**
 * Answer of search/size/v1; the payload is a V2SubCategorySizeResponse.
 */
public class V2SubCategorySizeResult extends BaseResult<V2SubCategorySizeResponse> {


}
