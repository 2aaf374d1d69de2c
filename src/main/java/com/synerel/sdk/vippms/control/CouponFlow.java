/*
 * Opens the coupon activation screen by passing the caller's context to
 * ActivateCouponActivity.startMe.
 */
package com.synerel.sdk.vippms.control;

import android.content.Context;

import com.synerel.sdk.vippms.ui.activity.ActivateCouponActivity;

/**
 * 优惠券模块的页面跳转
 */
public class CouponFlow {

    /** 激活优惠券界面 */
    public void enterActivateCoupon(Context context) {
        ActivateCouponActivity.startMe(context);
    }
}
