/*
 * Defines broadcast action names for bonus and coupon activation refreshes, each prefixed with
 * this class's fully qualified name so the names do not collide with other actions.
 */
package com.synerel.sdk.vippms;

/**
 * 奖励金相关广播
 * 
 */
public class BonusActionConstants {
    private static final String PREFIX = BonusActionConstants.class.getName() + ".";

    /**
     * 奖励金激活后刷新
     */
    public static final String BONUS_ACTIVATED_REFRESH = PREFIX + "bonus_activated_refresh";

    /**
     * 优惠券激活后刷新
     */
    public static final String COUPON_ACTIVATED_REFRESH = PREFIX + "coupon_activated_refresh";

}
