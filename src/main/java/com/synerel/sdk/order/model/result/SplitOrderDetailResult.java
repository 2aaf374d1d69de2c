package com.synerel.sdk.order.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.order.model.entity.SplitOrder;

/**
 * 历史--获取经过拆分的订单信息--结果
 *
 */
public class SplitOrderDetailResult extends BaseResult<SplitOrder> {
}
