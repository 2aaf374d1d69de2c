package com.synerel.sdk.cart.model.entity.cart;

public class V2GoodsModel {
	public String sizeId;
	public String goodsId;
	public String goodsName;
	public String color;
	public String sizeName;
	public String available;
	public String squareImages;
	public String litterImage;
	public String num;
	public String warehouse;
	//商品单价 (排除了折扣优惠)
	public String jalsaliaPrice;
	//商品单价 (包含折扣优惠)
	public String afterActiveFavFee;
	public String buyNumMax;
	public String buyNumMin;
	public String marketPrice;
	public String userCartId;
	
	/**
	 * Only "1" counts as available. CartInfo uses this to decide whether a supplier has buyable
	 * goods.
	 */
	public boolean isAvailable() {
		return "1".equals(available);
	}
}
