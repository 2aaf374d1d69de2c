package com.synerel.sdk.order.model.result;

import com.synerel.sdk.api.BaseResult;

/**
 * 修改订单支付方式Result
 * 
 */
public class PostEditOrderPaymentResult extends BaseResult<Object> {

}
