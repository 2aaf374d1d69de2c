/*
 * Compound view that counts down the minute and second digits of a remaining time, ticking once
 * per second. setLeavingTime records the start point on the elapsedRealtime clock together with
 * the total duration, then starts a CountDownTimer. Detaching cancels that timer. On attach,
 * startCompat subtracts the elapsed time from the saved duration and starts a new timer for
 * whatever is left. This resume path runs only above API 23, and a zero or expired duration starts
 * nothing.
 */
package com.jalsalia.vshhc.base.widget.timeTickerView;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.LogUtils;

public class AgioTimeTickerLayout extends LinearLayout {
    static final String TAG = "AgioTimeTickerLayout";
    private LocalCountDownTimer mLocalCountDownTimer;
    private TextView mMinuteF;
    private TextView mMinuteS;
    private TextView mSecondF;
    private TextView mSecondS;

    private static final int MM = 1000 * 60;
    private static final int HH =  MM * 60;
    private static final int SS =  1000;

    // 开始计时时间
    private long mLastUptimeMillis;
    // 剩余时间多少毫秒
    private long mCountDownTime;
    public AgioTimeTickerLayout(Context context) {
        super(context);
        init(context);
    }

    public AgioTimeTickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AgioTimeTickerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_agio_timer,this);

        mMinuteF = (TextView) findViewById(R.id.minute_f);
        mMinuteS = (TextView) findViewById(R.id.minute_s);
        mSecondF = (TextView) findViewById(R.id.second_f);
        mSecondS = (TextView) findViewById(R.id.second_s);
    }

    /**
     *
     * @param leavingTime 剩余时间秒
     */
    public void setLeavingTime(long leavingTime) {
        // A zero or negative value cancels a running timer, clears the baseline and zeroes the
        // digits.
        if(leavingTime <= 0) {
            stopCountDownTimer();
            // Zeroing the duration also stops startCompat from restarting a countdown on the next
            // attach.
            mCountDownTime = 0;
            resetTime();
            return;
        }

        stopCountDownTimer();
        if(leavingTime > 0) {
            // 记录开机启动时间和倒计时时间
            mLastUptimeMillis = SystemClock.elapsedRealtime();
            mCountDownTime = leavingTime * 1000;
            // 重置
            mLocalCountDownTimer = new LocalCountDownTimer(mCountDownTime, 1000);
            mLocalCountDownTimer.start();
        }
    }


    public void stopCountDownTimer() {
        if(mLocalCountDownTimer != null) {
            mLocalCountDownTimer.cancel();
            mLocalCountDownTimer = null;
        }
    }


    // Resumes the countdown with the remaining time after re-attach (API > 23 only)
    private void startCompat() {
        // A timer that is still held is not replaced; this covers one started by setLeavingTime
        // before the view was attached.
        if(mLocalCountDownTimer != null) return;

        // On API 23 and below, the digits keep their last values after re-attach and no countdown
        // resumes.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            long curTime = SystemClock.elapsedRealtime();
            // Example: 120 s started at elapsed realtime 10,000 and re-attached at 40,000 gives 120,000 -
            // 30,000 = 90,000 ms left.
            long changeTime = curTime - mLastUptimeMillis;
            long remainingTime = mCountDownTime - changeTime;
            // A duration never set or zeroed gives a non-positive value here, as does one that has
            // already run out. In those cases nothing starts and the digits are not touched.
            if(remainingTime > 0) {
                mLocalCountDownTimer = new LocalCountDownTimer(remainingTime, 1000);
                mLocalCountDownTimer.start();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startCompat();
    }

    /**
     * Stopping and nulling the timer here is what lets startCompat rebuild it from the saved
     * baseline when the view returns.
     */
    @Override
    protected void onDetachedFromWindow() {
        // 释放制定移除掉
        stopCountDownTimer();
        super.onDetachedFromWindow();
    }

    private void resetTime() {
        mMinuteF.setText(String.valueOf(0));
        mMinuteS.setText(String.valueOf(0));
        mSecondF.setText(String.valueOf(0));
        mSecondS.setText(String.valueOf(0));
    }

    class LocalCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                             until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                             {@link #onTick(long)} callbacks.
         */
        public LocalCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining time into hours, minutes and seconds. Hours are dropped from
            // the display; for example, 3,725,000 ms shows 0 2 0 5.
            int h = (int) (millisUntilFinished / (HH));
            int m = (int) ((millisUntilFinished - (HH * h)) / (MM));
            int s = (int) ((millisUntilFinished - (HH * h + MM * m)) / SS);
            LogUtils.debug(TAG, "hms ---> " + h + "" + m + "" + s);

            mMinuteF.setText(String.valueOf(m / 10));
            mMinuteS.setText(String.valueOf(m % 10));
            mSecondF.setText(String.valueOf(s / 10));
            mSecondS.setText(String.valueOf(s % 10));
        }

        @Override
        public void onFinish() {
            LogUtils.debug(TAG, "hms --->  onFinish() ");
            // Reached only on natural expiry. The finished timer stays in mLocalCountDownTimer
            // until stopCountDownTimer or setLeavingTime clears it.
            resetTime();
        }
    }
}
