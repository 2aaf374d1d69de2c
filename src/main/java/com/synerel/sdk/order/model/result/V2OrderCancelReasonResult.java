package com.synerel.sdk.order.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.order.model.entity.OrderCancelReasonEntity;

/**
 * 新版本订单/取消原因返回结果
 */
public class V2OrderCancelReasonResult extends BaseResult<OrderCancelReasonEntity> {
}
