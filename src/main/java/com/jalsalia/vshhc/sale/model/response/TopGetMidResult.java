/*
 * Binds BaseResult's type argument to TopGetMidResponse as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class TopGetMidResult extends BaseResult<TopGetMidResponse> {
}
