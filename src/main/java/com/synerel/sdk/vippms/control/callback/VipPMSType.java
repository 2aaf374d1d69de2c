package com.synerel.sdk.vippms.control.callback;

/**
 * 优惠信息类型
 */
public enum VipPMSType {
    /** 未使用优惠 */
    None,
    /** 优惠券 */
    Coupon
}
