/*
 * Binds BaseResult's type argument to AllowanceResponse as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class AllowanceResult extends BaseResult<AllowanceResponse> {
}
