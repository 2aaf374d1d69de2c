package com.synerel.sdk.returngoods.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.returngoods.model.entity.CancelOrderReturnDetail;

/**
 * 取消订单 返回钱的额度明细
 * 
 */
public class GetCancelOrderReturnMoneyResult extends BaseResult<CancelOrderReturnDetail> {

}
