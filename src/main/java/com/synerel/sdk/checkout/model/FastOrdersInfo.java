package com.synerel.sdk.checkout.model;

/**
 * 详情页的购买的流程
 */
public class FastOrdersInfo extends CheckoutGoodsInfo
{
    /**
     * Plain public fields, filled in by the caller and passed through without validation.
     */
    public int checkoutType;//普通：0，VIP：1,   默认：0 (如果是会员请求商品详情时传2)
    public String goods;//商品id
    public int goodsNum;//商品数量
    public String brandId; //品牌id
    public String sizeId;//尺码id
    public String buyType;//如果是现货：1，预售：2'
    public String configureId; //配件id,为空时传""
    public String actNo; //业务类型
    public String groupId; //拼团id
}
