/*
 * Enum of goods-list origins, each with a numeric type and a description. V2SearchPropParam sends
 * the type, and V2GoodsBaseParam.Builder chooses among AD, BRAND, PMS and COUPON.
 */
package com.jalsalia.vshhc.sale.model.request;

public enum V2GoodsSource {
    UNKNOW(0, "未知来源 "),
    AD(1, "广告商品列表（普通商品列表）"),
    BRAND(2, "品牌商品列表"),
    PMS(3, "凑单商品列表（活动商品列表）"),
    COUPON(4, "优惠券商品列表"),
    CATEGORY(5, "分类商品列表"),
    SEARCH(6, "搜索商品列表"),
    HISTORY(7, "浏览记录商品列表"),
    GROUP_GOODS(9,"组货商品列表"),
    CPS_GOODS(10, "高佣专区商品列表"),
    EDLP(11, "高佣专区商品列表");

    public int type;
    public String desc;

    V2GoodsSource(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }
}
