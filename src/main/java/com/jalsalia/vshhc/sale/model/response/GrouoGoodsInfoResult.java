/*
 * Binds BaseResult's type argument to GroupGoodsInfo as a concrete result class.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.api.BaseResult;

public class GrouoGoodsInfoResult extends BaseResult<GroupGoodsInfo>{
}
