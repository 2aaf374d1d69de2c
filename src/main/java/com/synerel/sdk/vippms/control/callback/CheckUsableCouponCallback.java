/*
 * One-method callback reporting whether the usable-coupon query succeeded, and the coupons found.
 */
package com.synerel.sdk.vippms.control.callback;

import com.synerel.sdk.vippms.model.CouponItem;

import java.util.List;

/**
 * 查询可用优惠券的结果回调
 */
public interface CheckUsableCouponCallback {

    void callback(boolean success, List<CouponItem> result);
}
