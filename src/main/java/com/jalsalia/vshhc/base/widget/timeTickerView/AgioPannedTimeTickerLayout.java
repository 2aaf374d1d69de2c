/*
 * Compound view that shows an activity name and a minutes:seconds countdown using four
 * single-digit text views. setLeavingTime converts seconds to milliseconds and replaces any
 * running CountDownTimer with a new one that ticks every second. Each tick splits the remaining
 * time into hours, minutes and seconds, then writes the minute and second digits. When the
 * countdown runs out, the digits drop to zero and EventHandlerManager is notified through
 * onAgioTickFinish. Detaching from the window cancels the timer without sending that notification.
 */
package com.jalsalia.vshhc.base.widget.timeTickerView;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.event.EventHandlerManager;

public class AgioPannedTimeTickerLayout extends LinearLayout {
    static final String TAG = AgioTimeTickerLayout.class.getSimpleName();
    private LocalCountDownTimer mLocalCountDownTimer;

    private TextView mActiveName;
    private TextView mMinuteF;
    private TextView mMinuteS;
    private TextView mSecondF;
    private TextView mSecondS;

    /**
     * Milliseconds per minute, hour and second, used by onTick to split the remaining time.
     */
    private static final int MM = 1000 * 60;
    private static final int HH =  MM * 60;
    private static final int SS =  1000;

    public AgioPannedTimeTickerLayout(Context context) {
        super(context);
        init(context);
    }

    public AgioPannedTimeTickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AgioPannedTimeTickerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_agio_panned_timer,this);

        mActiveName = (TextView) findViewById(R.id.active_name);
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
        // A zero or negative value cancels a timer that is already running and zeroes the
        // digits.
        if(leavingTime <= 0) {
            stopCountDownTimer();
            resetTime();
            return;
        }

        // Any running timer is cancelled first, so only one countdown ever writes to the digits.
        stopCountDownTimer();
        if(leavingTime > 0) {
            // 重置
            mLocalCountDownTimer = new LocalCountDownTimer(leavingTime * 1000, 1000);
            mLocalCountDownTimer.start();
        }
    }

    public void setAgioTitle(String activeName) {
        // Null and empty names both clear the text.
        if (!TextUtils.isEmpty(activeName)) {
            mActiveName.setText(activeName);
        } else {
            mActiveName.setText("");
        }
    }

    /**
     * CountDownTimer.cancel does not call onFinish, so stopping here sends no finish event.
     * Clearing the field lets the next setLeavingTime start from scratch.
     */
    public void stopCountDownTimer() {
        if(mLocalCountDownTimer != null) {
            mLocalCountDownTimer.cancel();
            mLocalCountDownTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // 释放制定移除掉
        stopCountDownTimer();
        // Nothing in this class restarts the timer on re-attach; the countdown resumes only
        // through another setLeavingTime call.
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
            // 3,725,000 ms splits into h = 1, m = 2, s = 5, shown as 0 2 0 5. Hours are never
            // displayed, so only the minutes within the current hour appear.
            int h = (int) (millisUntilFinished / (HH));
            int m = (int) ((millisUntilFinished - (HH * h)) / (MM));
            int s = (int) ((millisUntilFinished - (HH * h + MM * m)) / SS);

            // m and s are already below 60, so the two-digit cap changes only h, and h is not
            // displayed.
            h = segment(h);
            m = segment(m);
            s = segment(s);

            mMinuteF.setText(String.valueOf(m / 10));
            mMinuteS.setText(String.valueOf(m % 10));
            mSecondF.setText(String.valueOf(s / 10));
            mSecondS.setText(String.valueOf(s % 10));
        }

        @Override
        public void onFinish() {
            resetTime();
            // Reached only when the countdown expires on its own, never after cancel.
            EventHandlerManager.getInstance().onAgioTickFinish();
        }
    }

    /**
     * Keeps the last two decimal digits; for example, 123 becomes 23.
     */
    private int segment(int t) {
        return t % 100;
    }
}
