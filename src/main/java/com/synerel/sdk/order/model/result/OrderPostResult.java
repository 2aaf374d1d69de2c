package com.synerel.sdk.order.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.order.model.entity.Order;

import java.util.List;

//POST模式订单列表
public class OrderPostResult extends BaseResult<List<Order>> {

}
