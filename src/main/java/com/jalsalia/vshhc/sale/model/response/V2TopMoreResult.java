/*
 * Binds BaseResult's type argument to TopMoreResponse as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class V2TopMoreResult extends BaseResult<TopMoreResponse> {

}
