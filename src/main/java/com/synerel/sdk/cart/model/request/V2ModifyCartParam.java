/*
 * Cart-modify request for one size: the new quantity plus the warehouse, favourable, channel and
 * coupon choices sent with it.
 */
package com.synerel.sdk.cart.model.request;

import com.synerel.sdk.api.NewApiParam;

public class V2ModifyCartParam extends NewApiParam {
	public String source;
	// 尺码Id
	public String sizeId;
	// 购买数量
	public String sizeNum;
	public String favourableId;
	// 出库ID
	public String warehouse;
	//优惠券类型 0代表未知类型，默认为此值, 1为已领现金券，2为未领现金券
	public String couponType;
	public String vipChannel;
	// 急速现券Id
	public String brandCoupon;
}
