/*
 * Plain data holder for one promotion activity, with string-coded flags; isEnough turns the
 * threshold flag into a boolean.
 */
package com.synerel.sdk.cart.model.entity.cart;

public class ActiveInfo {
    public String activeNo;
    public String activeName;
    public boolean showCustomGuide;
    public String exFavMoney;
    public String activeField;
    public String activeType;
    public String activeGiveType;
    public String isEnough;
    public String needToBuyMore;
    public String namfd;
    public String mergeBrandIds;
    public String brandId;// 指定生成优惠券品牌Id
    public String mergeGoodsId;
    public String activeMsg;
    public String displayTitle; // 自定义组件——活动标题

	/**
	 * True only for the exact string "1"; null, empty, "0" or "true" all give false.
	 */
	public boolean isEnough() {
		return "1".equals(isEnough);
	}
}
