/*
 * Flat holder for one product's details; nearly all values, including prices, stock and flags,
 * stay strings.
 */
package com.synerel.sdk.cart.model.entity.cart;

/**
 * 商品详情
 *
 */
public class GoodsModel {
	//isEffect为1 时，该批次商品下不允许继续购买
	public String isEffect;
	public String isOnline;
	public String supplierName;
	public String brandId;
	public String warehouse;
	/**
	 * Discount, price and stock values are strings, so any arithmetic or comparison needs parsing
	 * first, and an empty string must be handled by the caller.
	 */
	public String agio;
	public String icon;
	public String hasInvoice;
	public String sn;
	public String sizeId;
	//库存，如果是0，就是没有货了
	public String leavings;
	public String state;
	//弹层页面“现在购买”是否显示
	public String saleStyle;
	//商品名称
	public String name;
	public String marketPrice;//	市场价

	public String jalsaliaPrice;//	唯品价
	public String preName;
	public String image;
	public String id;
	public String title;
	public String standard;
	public String smallImage;
	//重量
	public String weight;
	
	/**
	 * Purchase limits are strings too; compare them only after parsing, e.g. "1" and "10" as 1 and
	 * 10.
	 */
	public String buyNumMin;
	public String buyNumMax;
	public String groupPrice;
	public String color;
	public String litterImage;

	// 购物车Id
	public String cartId;
	
	//是否参加秒杀、闪购, 1---参加， 0---不参加
	public String miaosha;
	public String flashPurchase;

	public String brandStoreName;

	/**
	 * 是否是组合购商品
	 */
	public String isBundle;
	public String sizeName;
	public String cateId;
	public boolean isHaitao; //是否是海淘
	public String gangAoTai; //境外品(1)、中国大陆品(2)
	public String airForbit;	// 该商品是否在购物车列表中不允许切换运输方式。1为不允许，默认0为允许。
	public String brandName;
	public String jitType;
	public String supplierId;
	public String supplierShippingFee;
	public String verId;

	/**
	 * Only the exact string "1" forbids switching transport; null, empty or "0" all allow it.
	 */
	public boolean isAirForbit() {
		return "1".equals(airForbit);
	}
}
