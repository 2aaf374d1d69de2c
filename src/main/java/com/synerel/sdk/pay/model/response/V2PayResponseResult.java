/*
 * Binds BaseResult to V2PayResponse as its data type and adds nothing else.
 */
package com.synerel.sdk.pay.model.response;

import com.synerel.sdk.api.BaseResult;

public class V2PayResponseResult extends BaseResult<V2PayResponse> {

}
