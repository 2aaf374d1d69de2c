/*
 * Order detail result whose data is typed as a list of Order.
 */
package com.synerel.sdk.order.model.result;

import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.order.model.entity.Order;

import java.util.List;

public class OrderDetailResult extends BaseResult<List<Order>> {
}
