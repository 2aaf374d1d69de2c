/*
 * Tracks a countdown in whole seconds. setHourglass stores a starting value, and getHourglass
 * subtracts the seconds that have passed on the wall clock since that value last changed.
 */
package com.synerel.sdk.cart.common;

/**
 * 计时器
 */
public class Timer {
    private long hourglass; //沙漏
    private long recordTime; //记录时间
    private long differenceTime; //(减少)之差时间


    public Timer() {
        recordTime = System.currentTimeMillis();
    }

    /**
     * 获取当前倒计时刻度
     */
    public long getHourglass() {
        differenceTime = (System.currentTimeMillis() - recordTime) / 1000;
        return hourglass - differenceTime;
    }

    public void setHourglass(long time) {
        // The reference time restarts only when the value changes, so setting the same number
        // again keeps counting; e.g. set 60, wait 5 s, set 60 again, and get returns 55.
        if (hourglass != time) {
            recordTime = System.currentTimeMillis();
        }
        hourglass = time;
    }


}
