/*
 * Abstract coupon-code countdown whose factory always returns the AlarmManager subclass; holds the
 * controller and the five- and ten-minute thresholds in milliseconds.
 */
package com.synerel.sdk.cart.control;

import android.content.Context;

/**
 * 优惠码倒计时器
 */
abstract class AgioTimer {

    protected long mFiveTime=1000*60*5;

    protected long mTenTime=1000*60*10;

    protected CartController mCartController;

    public AgioTimer(CartController controller) {
        mCartController = controller;
    }

    public static AgioTimer createInstance(CartController controller) {

        return new AlarmAgioTimer(controller);
    }


    /**
     * 启动定时器
     */
 abstract void startTickTimer(Context context);

    /**
     * 停止定时器
     */
    abstract void stopCountDownTimer();

}
