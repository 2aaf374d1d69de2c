/*
 * Carries a points payment: the count comes from the constructor, and the goods id stays null
 * until assigned.
 */
package com.synerel.sdk.point.model.entity;

/**
 * 兑换商品
 */
public class ExecutePointPayModel {

    /**
     * 积分支付的积份
     */
    public int count;
    /**
     * 商品id
     */
    public String goodsId;

    public ExecutePointPayModel(int count) {
        this.count = count;
    }

}
