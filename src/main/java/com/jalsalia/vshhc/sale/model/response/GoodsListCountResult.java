/*
 * Binds BaseResult's type argument to GoodsListCountResponse as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class GoodsListCountResult extends BaseResult<GoodsListCountResponse> {
}
