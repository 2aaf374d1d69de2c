/*
 * Per-size stock-up purchase marker with an int availability value and a fixed-price flag.
 */
package com.synerel.sdk.cart.model.entity.cart;

/**
 * HHCSizeInfo
 * 
 * 囤货购购物车列表Model
 *
 */
public class HHCSizeInfo {
	public String sizeId;
	public int available;
	public boolean isFixedPrice;
}
