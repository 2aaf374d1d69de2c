/*
 * Serializable color variant of a product, with its image, stock state and the price summary type
 * nested in V2Goods.
 */
package com.jalsalia.vshhc.sale.model;

import java.io.Serializable;

public class V2GoodColor implements Serializable {

    public String color;
    public String goodsId;
    public String goodsImage;
    //0：有货，1：售完，2：无货
    public int stockState;
    //价格汇总对象
    public V2Goods.GoodsPriceSummary priceSummary;
}
