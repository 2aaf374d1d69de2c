/*
 * Binds BaseResult's type argument to V2GoodsFavListResponse as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class V2GoodsFavListResult extends BaseResult<V2GoodsFavListResponse> {

}
