package com.synerel.sdk.cart.model.entity.cart;

import java.io.Serializable;

/**
 * 价格锚点
 */
public class PriceMarkUpInfo implements Serializable {
    /**
     * 是否有价格标点 ：true 有价格标点提示  false 没有价格锚点提示
     * */
    public boolean isPriceMarkUp;
    /**
     * 价格标点提示
     * */
    public String priceMarkTips;
    /**
     * 购物车是否满足价格标点
     * true 已满足  false 未满足
     * */
    public boolean isCartSatisfy;

    /**
     * 跳转品牌页BrandId
     * */
    public String jumpBrandId;
}
