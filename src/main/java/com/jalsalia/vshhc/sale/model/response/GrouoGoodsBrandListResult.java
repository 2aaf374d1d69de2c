/*
 * Binds BaseResult's type argument to GroupGoodsBrandListResponse as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class GrouoGoodsBrandListResult extends BaseResult<GroupGoodsBrandListResponse>{
}
