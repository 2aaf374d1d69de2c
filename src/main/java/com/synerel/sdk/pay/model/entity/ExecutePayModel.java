/*
 * Wraps the orders string, set once by the constructor and left public and writable afterwards.
 */
package com.synerel.sdk.pay.model.entity;

import java.io.Serializable;

/**
 * 执行支付的参数：要支付的订单号（多个以逗号分隔）
 */
public class ExecutePayModel implements Serializable {
    public String orders;

    public ExecutePayModel(String orders) {
        this.orders = orders;
    }
}
