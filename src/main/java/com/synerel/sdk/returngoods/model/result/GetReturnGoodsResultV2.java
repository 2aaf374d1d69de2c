/*
 * Typed result wrapper whose data payload is a ReturnApplyGoodsList of returnable goods.
 */
package com.synerel.sdk.returngoods.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.returngoods.model.entity.ReturnApplyGoodsList;

public class GetReturnGoodsResultV2 extends BaseResult<ReturnApplyGoodsList> {

}
