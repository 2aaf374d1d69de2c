/*
 * Maps three payment-type codes to enum constants and offers null-tolerant helpers that read an
 * order's payment display name and decide whether an order is paid from the wallet alone.
 */
package com.synerel.sdk.order.model.entity;

import android.text.TextUtils;

import com.synerel.sdk.base.utils.ObjectUtils;

public enum PayTypeStatus {
    NO_NEED_TO_PAY("0"),
    PAY_ON_DELIVERY_SATATUS("8"),
    PAY_CARD("-2");

    private String key;

    private PayTypeStatus(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Compares this constant's key with a payType string through ObjectUtils.equals; for example,
     * NO_NEED_TO_PAY.is("0") is true.
     */
    public boolean is(String payType) {
        return ObjectUtils.equals(key, payType);
    }

    public static String getDisplayPayType(Order order) {
        if (null == order) {
            return "";
        }
        return order.payTypeName;
    }

    public static String getDisplayPayType(OrderDetail order) {
        if (null == order) {
            return "";
        }
        return order.order.payTypeName;
    }

    /**
     * 判断是否只用钱包支付
     */
    public static boolean onlyUsePurse(Order order) {
        if (null == order) {
            return false;
        }
        if (!order.isUsePurse()) {
            return false;
        }

        // Wallet-only holds when no payment name is set or the pay type is "0"; for example, a
        // wallet order with payType "0" returns true even when it has a name.
        return TextUtils.isEmpty(order.payTypeName) || NO_NEED_TO_PAY.is(order.payType);
    }
}
