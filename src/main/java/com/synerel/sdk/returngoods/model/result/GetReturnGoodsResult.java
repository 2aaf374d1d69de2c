package com.synerel.sdk.returngoods.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.returngoods.model.entity.ReturnGoodsList;

/**
 * 可退商品及退货原因
 */
public class GetReturnGoodsResult extends BaseResult<ReturnGoodsList> {
}
