/*
 * Serializable promotion tag for a cart item: type, related coupon id and display text.
 */
package com.synerel.sdk.cart.model.entity.cart;

import java.io.Serializable;

/**
 * PMS活动类型model
 *
 */
public class PMSModel implements Serializable{

     public String type;
	/**
	 *  优惠券对应的id
	 */
	public String typeId;

	/**
	 * 文案
	 */
	public String msg;

}
