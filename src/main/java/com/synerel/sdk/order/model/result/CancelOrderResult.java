package com.synerel.sdk.order.model.result;

import com.synerel.sdk.api.BaseResult;

/**
 * 订单取消Result
 * 
 */
public class CancelOrderResult extends BaseResult<Object> {

}
