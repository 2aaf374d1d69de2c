/*
 * Wraps a list of OrderCancelReasonModel entries in one public field.
 */
package com.synerel.sdk.order.model.entity;

import com.synerel.sdk.cart.model.entity.cart.OrderCancelReasonModel;

import java.util.List;

public class OrderCancelReasonEntity {
	public List<OrderCancelReasonModel> orderCancelReasonVoList;
}
