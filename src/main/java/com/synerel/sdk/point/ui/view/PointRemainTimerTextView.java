/*
 * Text view showing an allowance-expiry countdown that refreshes once per second. startTimer
 * cancels any running ticker and starts a new CountDownTimer. Each tick splits the remaining
 * milliseconds into days, hours, minutes and seconds, stores them in the fields, and refresh
 * formats them. When created from an AppCompatActivity, the view observes that lifecycle and stops
 * the timer on destroy.
 */
package com.synerel.sdk.point.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class PointRemainTimerTextView extends TextView implements LifecycleObserver {

    TimeTicker countDownTimer;
    int second;
    int minutes;
    int hour;
    int day;


    public PointRemainTimerTextView(Context context) {
        super(context);
        init(context);
    }

    public PointRemainTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    void init(Context context) {
        if (context instanceof AppCompatActivity) {
            try {
                ((AppCompatActivity) context).getLifecycle().addObserver(this);
            } catch (Exception e) {
            }
        }
    }

    public void setRemainText(long timeLearing) {
    }

    public void stopTimer() {
        day = 0;
        hour = 0;
        second = 0;
        minutes = 0;
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void startTimer(long leaving) {
        stopTimer();
        // A zero duration only clears the fields and leaves the current text as it was.
        if (leaving != 0) {
            countDownTimer = new TimeTicker(leaving, 1000);
            countDownTimer.start();
        }
    }

    class TimeTicker extends CountDownTimer {
        long leaving;

        public TimeTicker(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            leaving = millisUntilFinished;
            long timeLearing = millisUntilFinished / 1000;
            // Example: 90061000 ms gives 90061 s, so second is 1, minutes is 1, day is 1, and hour
            // is 25 minus 24, which is 1. This is shown as 1天 01:01:01.
            second = (int) (timeLearing % 60);
            minutes = (int) (timeLearing / 60 % 60);
            day = (int) (timeLearing / (3600 * 24));
            hour = (int) (timeLearing / 3600) - day * 24;
            refresh();
        }

        @Override
        public void onFinish() {
        }
    }

    private void refresh(){
        // The day part appears only when at least one day remains. Hours, minutes and seconds are
        // padded to two digits, and hours stay below 24 because whole days are subtracted.
        String text = String.format("津贴过期倒计时%s  %s:%s:%s",
                day > 0 ? String.format("%d天", day) : "",
                hour < 10 ? "0" + hour : "" + hour,
                minutes < 10 ? "0" + minutes : "" + minutes,
                second < 10 ? "0" + second : "" + second);
        setText(text);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        stopTimer();
    }
}
