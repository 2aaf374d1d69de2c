/*
 * Groups cart goods under one promotion activity and carries its texts and thresholds; helpers
 * turn string-coded fields into booleans.
 */
package com.synerel.sdk.cart.model.entity.cart;

import android.text.TextUtils;

import java.util.List;

public class CartActiveWrapper {
	public String activeNo;
	public String activeField;
	public String activeType;
    public String displayTitle;
	public String isEnough;
	public String activeName;
	public String needToBuyMore;
	public String namfd;
	public String exFavMoney;
	public String brandId;
	public String activeGiveType;
	public int actPiece; // 满件活动需要购买的件数
	public String activeMsg; // pms活动配置的文案
	public List<V2GoodsModel> goodsList;

	public boolean isEnough() {
		return "1".equals(isEnough);
	}

	/**
	 * 是否有PMS活动
	 */
	public boolean hasPMSActive() {
		// A null or empty activeNo gives false, meaning the goods in this wrapper sit under no
		// promotion.
		return !TextUtils.isEmpty(activeNo);
	}

}
