/*
 * Serializable per-color variant of a goods item, holding its ID, image, price range and stock
 * state.
 */
package com.jalsalia.vshhc.sale.model;

import java.io.Serializable;

public class V2GoodsColor implements Serializable {
    public String goodsId;
    public String color;
    /**
     * 商品图片
     */
    public String goodsImage;
    /**
     * 价格区间
     */
    public V2Goods.GoodsPriceSummary priceSummary;
    /**
     * 库存状态：0：正常有货 1:紧张有货 21:无货 22:下柜
     */
    public int stockState;
}
