/*
 * Counts down in whole seconds as text in a TextView. start replaces any running TickTimer with a
 * new one that ticks every second and writes the remaining seconds. On finish it shows zero,
 * notifies the listener and clears the timer.
 */
package com.jalsalia.vshhc.base.widget.timeTickerView;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 验证码倒计时的view
 */

public class VerifyCodeCountDownTimerView extends TextView {
    private TickTimer timer; // if >1,we should stop the old one first
    private Context mContext = null;
    private ICountDownTimerListener mICountDownTimerListener;

    public VerifyCodeCountDownTimerView(Context context) {
        super(context);
        mContext = context;
    }

    public VerifyCodeCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public VerifyCodeCountDownTimerView(Context context, AttributeSet attrs,
                                        int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    // interval 倒计时总时长 单位毫秒
    public void start(long interval) {
        if (timer != null) {
            timer.cancel();
        }
        // A non-positive interval only cancels the old timer, and the field still refers to it.
        if (interval > 0) {
            timer = new TickTimer(interval, 1000);
            timer.start();
        }
    }

    public void stop() {
        // Cancels and drops the timer without calling the listener; cancel does the same.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels on detach but keeps the reference, and the listener is not notified.
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }

    private class TickTimer extends CountDownTimer {

        public TickTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down, so 59,500 ms left shows 59.
            long second_finish = millisUntilFinished / 1000;
            setText(new StringBuffer().append(String.valueOf(second_finish)).append("秒").toString());
        }

        @Override
        public void onFinish() {
            setText(new StringBuffer().append(String.valueOf(0)).append("秒").toString());
            if(mICountDownTimerListener != null){
                mICountDownTimerListener.onFinish();
            }
            // Clears the field, so a later stop or cancel does nothing.
            VerifyCodeCountDownTimerView.this.stop();
        }
    }

    public void setICountDownTimerListener(ICountDownTimerListener timerListener){
        mICountDownTimerListener = timerListener;
    }

    public interface ICountDownTimerListener{
        void onFinish();
    }
}
