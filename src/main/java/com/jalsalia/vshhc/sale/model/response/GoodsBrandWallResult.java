/*
 * Binds BaseResult's type argument to GoodsBrandWallResponse as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class GoodsBrandWallResult extends BaseResult<GoodsBrandWallResponse> {

}
