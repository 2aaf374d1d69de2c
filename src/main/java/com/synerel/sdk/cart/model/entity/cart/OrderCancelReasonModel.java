/*
 * A reason for cancelling an order, as a code and its display text, both read-only.
 */
package com.synerel.sdk.cart.model.entity.cart;

import java.io.Serializable;

/**
 * 取消订单的原因
 */
public class OrderCancelReasonModel implements Serializable {
    private String reasonCode;
    private String reasonDesc;

    public String getReasonCode() {
        return reasonCode;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }
}
