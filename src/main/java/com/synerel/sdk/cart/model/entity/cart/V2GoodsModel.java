/*
 * One goods entry in the newer cart response: ids, prices before and after discount, checkout
 * selection, selling-point text and stock state.
 */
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
	// 活动名称
	public String activeName;
	// 商品可用的优惠券
	public String couponSn;
	// 是否勾选结算
	public boolean isChecked;
	// 卖点文案及类型（0 无，1、2 不同样式）
	public String sellPointMsg;
	public String sellPointMsg4nDaysMinPrice;
	public int sellPointType;
	// 库存状态：0 有货，其他为售罄/下架等
	public int stockState;
	// 库存提示文案
	public String stockView;
	
	/**
	 * True only when the string available is exactly "1", independent of the int stockState;
	 * CartInfo's availability scans rely on this check.
	 */
	public boolean isAvailable() {
		return "1".equals(available);
	}
}
