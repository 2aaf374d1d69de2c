package com.synerel.sdk.order.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.order.model.entity.CreateOrderEntity;

/**
 * 新版本-订单：创建一般商品订单返回的结果
 */
public class V2CreateOrderResult extends BaseResult<CreateOrderEntity> {
}
