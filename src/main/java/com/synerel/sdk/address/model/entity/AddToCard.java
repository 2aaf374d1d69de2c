package com.synerel.sdk.address.model.entity;

/**
 * 加入购物车
 */
public class AddToCard {
}
