/*
 * Pairs a cart item's sizeId with a relative countdown time.
 */
package com.synerel.sdk.cart.model.entity.cart;

/**
 * 购物车商品倒计时
 *
 */
public class CountDownTimeInfo {
	//sizeId
	public String sizeId;
	public int relativeCountDownTime;
}
