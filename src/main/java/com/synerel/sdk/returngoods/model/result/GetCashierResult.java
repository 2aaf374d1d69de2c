package com.synerel.sdk.returngoods.model.result;

import com.synerel.sdk.api.BaseResult;

/**
 * 获取支付gatway
 */
public class GetCashierResult extends BaseResult<GetCashierResponse> {

}
