/*
 * Cart-level summary: counts, expiry, selection state, coupons and the amounts object shared with
 * checkout.
 */
package com.synerel.sdk.cart.model.entity.cart;

import com.synerel.sdk.checkout.model.CheckoutInfo;
import com.synerel.sdk.vippms.model.V2CouponItem;

import java.util.List;

public class CartDetail {
	//sku总数
	public String skuCount;
	//是否有海购商品
	public boolean hasHaitao;
	//是否有供应商商品
	public boolean hasSupplier;
	//是否有近效期的商品
	public boolean hasGoodsLeft;
	//购物车id
	public String cartId;
	public String count;
	//商品总数
	public String total;
	//购物车有效期内时间毫秒数
	public String lifetime;
	//购物车过期时间（在有效期内显示剩余天数，过期显示已过期）
	public String aliveTime;
	public String expireTime;
	public String countLimit;
	public String num;
	// 购物车总金额信息
	public CheckoutInfo.AmountTotalInfo amounts;
	public List<V2CouponItem> couponList;
	public String savingGoodsTotal;
	// 是否全选
	public boolean isAllChecked;

	/**
	 * Reads the saving total from the nested amounts object, not from this class's own
	 * savingGoodsTotal field; returns null when amounts is absent.
	 */
	public String getSavingGoodsTotal() {
		if (this.amounts != null) {

			return this.amounts.savingGoodsTotal;
		}

		return null;
	}
}
