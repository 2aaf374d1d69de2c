/*
 * Identifies one goods item removed from the cart by size, product and name.
 */
package com.synerel.sdk.cart.model.entity.cart;

/**
 * 購物車刪除商品信息
 *
 */
public class DelSizeInfo {
	//删除商品的sizeId
	public String sizeId;
	public String productId;
	public String productName;
}
