package com.synerel.sdk.vippms.control.callback;

/**
 * 激活优惠券的结果回调
 */
public interface ActivateCouponCallback {

    /** 激活了优惠券 */
    void onCouponActivated(ActivatedCouponInfo activatedCouponInfo);

    /** 用户未激活就离开 */
    void onUserCancel();
}
