/*
 * Result handed to onCouponActivated; the final field keeps the caller's list itself, not a copy.
 */
package com.synerel.sdk.vippms.control.callback;

import java.util.List;

/**
 * 本次激活成功的优惠券
 */
public class ActivatedCouponInfo {

    /** 激活成功的优惠券号 */
    public final List<String> couponSns;

    public ActivatedCouponInfo(List<String> couponSns) {
        this.couponSns = couponSns;
    }
}
