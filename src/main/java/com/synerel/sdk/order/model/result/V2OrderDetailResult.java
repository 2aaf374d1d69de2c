package com.synerel.sdk.order.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.order.model.entity.OrderDetailEntity;

/**
 * 新版本订单/详情返回结果
 */
public class V2OrderDetailResult extends BaseResult<OrderDetailEntity>{
}
