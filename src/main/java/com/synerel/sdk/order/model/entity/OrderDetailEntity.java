/*
 * Wraps a list of OrderDetail objects in one public field.
 */
package com.synerel.sdk.order.model.entity;

import java.util.List;

public class OrderDetailEntity {
	public List<OrderDetail> orderDetailList;
}
