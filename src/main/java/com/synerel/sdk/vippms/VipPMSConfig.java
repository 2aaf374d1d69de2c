/*
 * Global static switches; CouponController reads useNewUsableCouponAPI on every usable-coupon
 * compat request.
 */
package com.synerel.sdk.vippms;

/**
 * 扩展配置
 *
 */
public class VipPMSConfig {
    private VipPMSConfig() {
    }

    // Coupon.requestUsableCoupon接口客户端升级
    public static boolean useNewUsableCouponAPI = false;

    // 是否使用激活兑换券
    public static boolean useActivateCoupon = false;
}
