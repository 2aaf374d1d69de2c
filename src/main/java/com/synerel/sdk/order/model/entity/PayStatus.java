/*
 * Payment states, each holding a string key; PAID_STATUS carries "1", returned by getKey.
 */
package com.synerel.sdk.order.model.entity;

/**
 * 订单支付状态（payStatus）
 */
public enum PayStatus {
    PAID_STATUS("1");

    private String key;

    private PayStatus(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
