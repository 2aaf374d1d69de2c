/*
 * Declares local broadcast action names for coupon events, each prefixed with this class's fully
 * qualified name; CouponController sends COUPON_LIST_REFRESH and COUPON_USE_STATE_CHANGED.
 */
package com.synerel.sdk.vippms;

/**
 * 优惠券广播
 * 
 */
public class CouponActionConstants {
    private static final String PREFIX = CouponActionConstants.class.getName() + ".";

    /**
     * 优惠券列表发生变更
     */
    public static final String COUPON_LIST_REFRESH = PREFIX + "COUPON_LIST_REFRESH";

    /**
     * 优惠券使用状态发生变更
     */
    public static final String COUPON_USE_STATE_CHANGED = PREFIX + "COUPON_USE_STATE_CHANGED";
    
    /**
     * 优惠券指引完成提示
     */
    public static final String COUPON_CUSTOMER_GUIDE_SHOWN = PREFIX + "COUPON_CUSTOMER_GUIDE_SHOWN";
}
