/*
 * Wraps the promotion activity that applies to a group of goods.
 */
package com.synerel.sdk.cart.model.entity.cart;

/**
 * 商品组上的优惠活动
 */
public class FavActiveInfo {
    public ActiveInfo activeInfo;
}
