/*
 * Broadcast action names for the coupon module, each prefixed with this class's fully qualified
 * name and a dot.
 */
package com.synerel.sdk.vippms;

/**
 * 优惠信息广播
 *
 */
public class VipPMSActionConstants {

    private static final String PREFIX = VipPMSActionConstants.class.getName() + ".";

    /**
     * 优惠信息使用状态发生变更
     */
    public static final String PMS_USE_STATE_CHANGED = PREFIX + "PMS_USE_STATE_CHANGED";
}
