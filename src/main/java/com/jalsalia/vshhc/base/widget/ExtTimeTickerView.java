/*
 * Shows a countdown as "mm:ss" text on a TextView, driven by an inner CountDownTimer. Every start
 * variant ends in startInTimeMillis, which cancels any running timer before creating and starting
 * a new one. Each tick rewrites the text and forwards the raw remaining milliseconds to an
 * optional TimerListener. stop() cancels and clears the timer; it is also called on finish and
 * when the view is detached from its window.
 */
package com.jalsalia.vshhc.base.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倒计时挂件
 */
public class ExtTimeTickerView extends TextView {

    /**
     * Minutes and seconds, each already padded to two digits by formatTime.
     */
    protected static final String TICK_FORMAT = "%s:%s";

    private TickTimer timer;

    private long totalLeavingTime;

    private TimerListener timerListener;

    public ExtTimeTickerView(Context context) {
        super(context);
    }

    public ExtTimeTickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtTimeTickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void start(long seconds) {
        start(seconds, 1000);
    }

    public void startInTimeMillis(long timeMillis) {
        startInTimeMillis(timeMillis, 1000);
    }

    public void start(long seconds, long interval) {
        // Seconds are turned into milliseconds here, so 90 seconds becomes 90000 ms.
        startInTimeMillis(seconds * 1000, interval);
    }

    /**
     * @param timeMillis 毫秒数
     * @param interval 间隔毫秒数，不大于0时取1000
     */
    public void startInTimeMillis(long timeMillis, long interval) {
        // Cancelling first keeps a single timer writing to the text. If timeMillis is not
        // positive, the old timer is still cancelled, but no new one starts and the text is left
        // unchanged.
        if (timer != null) {
            timer.cancel();
        }
        totalLeavingTime = timeMillis;
        interval = (interval > 0) ? interval : 1000;
        if (totalLeavingTime > 0) {
            timer = new TickTimer(totalLeavingTime, interval);
            timer.start();
        }
    }

    /**
     * maxCount and text are ignored; only seconds is used.
     */
    @Deprecated
    public void start(long seconds, int maxCount, String text) {
        start(seconds);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        totalLeavingTime = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown so the timer no longer calls setText or the listener once the view
        // has left the window.
        stop();
    }

    public void setTimerListener(TimerListener timerListener) {
        this.timerListener = timerListener;
    }

    private class TickTimer extends CountDownTimer {

        int min;
        int sec;


        public TickTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // The first text truncates to whole seconds, and minutes wrap at 60, so hours are
            // dropped: 3700500 ms gives 3700 s, shown as "01:40".
            long seconds = millisInFuture / 1000;
            sec = (int)(seconds % 60);
            min = (int)((seconds / 60) % 60);

            setText(getHeader(min, sec));
        }

        private SpannableString getHeader(int minute, int second) {
            String header = String.format(TICK_FORMAT, formatTime(minute), formatTime(second));
            return new SpannableString(header);
        }

        private String formatTime(int time) {

            // Pads single digits, so 5 becomes "05".
            if (time < 10) {
                return "0" + time;
            } else {
                return Integer.toString(time);
            }
        }

        @Override
        public void onTick(long leaveTime) {

            int _min, _sec;

            // Reads the remaining time from leaveTime, rounded up to whole seconds.
            long seconds = (leaveTime + 999) / 1000;
            // For example, 61500 ms rounds up to 62 s, giving "01:02".
            _sec = (int) (seconds % 60);
            _min = (int) ((seconds / 60) % 60);

            setText(getHeader(_min, _sec));
            sec = _sec;
            min = _min;

            if (timerListener != null) {
                // The listener gets the unrounded milliseconds, not the displayed seconds.
                timerListener.onTick(leaveTime);
            }
        }

        @Override
        public void onFinish() {

            // Forces "00:00" as the final text. stop() then clears the timer and the remaining
            // time before the listener is told.
            setText(getHeader(0, 0));
            stop();

            if (timerListener != null) {
                timerListener.onFinish();
            }
        }
    }

    public interface TimerListener {

        public abstract void onTick(long leaveTime);

        public abstract void onFinish();
    }

    /**
     * No-op listener, so callers override only the callbacks they need.
     */
    public static class SimpleTimerListener implements TimerListener {

        @Override
        public void onTick(long leaveTime) {
        }

        @Override
        public void onFinish() {
        }
    }
}
