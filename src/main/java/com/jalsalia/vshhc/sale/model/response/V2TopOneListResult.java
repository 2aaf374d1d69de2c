/*
 * Binds BaseResult's type argument to TopOneListResponse as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class V2TopOneListResult extends BaseResult<TopOneListResponse> {

}
