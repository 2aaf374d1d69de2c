/*
 * Shows a countdown in a TextView as minutes and seconds, using a caller-set format or "%s:%s",
 * and adds a tenths digit once under five minutes remain. A caller stores the seconds with
 * init(long) and calls start(), or uses a start overload; each start cancels any running TickTimer
 * and builds a new CountDownTimer that ticks every 10 ms and rewrites the label. On detach, a
 * timer that has ticked is cancelled, its remaining seconds are kept and the elapsed-realtime
 * instant is noted; on reattach the time away is subtracted and the count restarts or stops.
 * stop(), the timer finishing, and the hosting AppCompatActivity's ON_DESTROY all zero the time
 * and hide the view.
 */
package com.jalsalia.vshhc.base.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class TimeTickerView extends TextView implements LifecycleObserver {

    private static final String TICK_FORMAT = "%s:%s";

    /**
     * Five minutes in milliseconds; onTick shows whole seconds at or above it and adds a tenths
     * digit below it.
     */
    private static long FIVE_MIMUTES = (5 * 60 * 1000);


    private Context mContext;

    private TickTimer timer;
    /** 剩余倒计时时间，单位秒*/
    private long totalLeavingTime = 0;

    private String mTickFormat;

    /**
     * Elapsed-realtime millis when the view was detached mid-count; 0 means there is nothing to
     * resume on the next attach.
     */
    private long pausedAt;

    public TimeTickerView(Context context) {
        super(context);
        init(context);
    }

    public TimeTickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeTickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Only an AppCompatActivity context registers the view as a lifecycle observer; with any other
     * context onActivityDestroy is never called.
     */
    private void init(Context context) {
        this.mContext = context;
        // obtain life cycle
        if (context instanceof AppCompatActivity) {
            Lifecycle lifecycle = ((AppCompatActivity)context).getLifecycle();
            lifecycle.addObserver(this);
        }
    }

    /**
     * Init data
     *
     * @param leavingTime The unit of seconds
     */
    public void init(long leavingTime) {
        this.totalLeavingTime = leavingTime;
    }


    /**
     * Clearing pausedAt stops a later attach from resuming a stale count. The timer gets two extra
     * seconds: 90 seconds become 92,000 ms, first shown as 01:32. A non-positive time cancels the
     * old timer and starts nothing.
     */
    public void start() {
        pausedAt = 0;
        if (timer != null) {
            timer.cancel();
        }
        if (totalLeavingTime > 0) {
            timer = new TickTimer(2 * 1000 + totalLeavingTime * 1000, 10);
            timer.start();
        }
    }

    /**
     * Init attribute and then start count down
     * @param leavingTime The unit of seconds
     */
    public void start(long leavingTime) {
        init(leavingTime);
        start();
    }

    public void start(long leavingTime, int sceneType, String tickFormat) {
        setTickFormart(tickFormat);
        start(leavingTime);
    }

    /**
     * GONE is the end state; start() does not make the view visible again.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        totalLeavingTime = 0;
        setVisibility(GONE);
    }


    /**
     * Saves what is left so start() can resume from it; e.g. leaving 61,500 ms gives 61 − 2 = 59
     * seconds. With no timer the stored time is untouched.
     */
    public void cancel() {
        if (timer != null) {
            // leaving is in milliseconds, totalLeavingTime is in seconds without the two extra seconds
            totalLeavingTime = Math.max(0, timer.leaving / 1000 - 2);
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Before its first tick a timer holds no remaining time to resume from, so it runs on.
        if (timer != null && timer.leaving > 0) {
            cancel();
            // Marks when counting stopped so onAttachedToWindow can subtract the time spent
            // detached.
            pausedAt = SystemClock.elapsedRealtime();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pausedAt > 0) {
            // Whole seconds away are subtracted: 59 saved and 20.4 s detached give 39; a result of
            // 0 makes stop() hide the view instead.
            init(Math.max(0, totalLeavingTime - (SystemClock.elapsedRealtime() - pausedAt) / 1000));
            pausedAt = 0;
            if (totalLeavingTime > 0) {
                start();
            } else {
                stop();
            }
        }
    }

    public void setTickFormart(String format) {
        this.mTickFormat = format;
    }

    /**
     * A null or empty custom format falls back to "%s:%s".
     */
    private String getTickFormat() {
        if (!TextUtils.isEmpty(mTickFormat)) {
            return mTickFormat;
        }
        return TICK_FORMAT;
    }

    private class TickTimer extends CountDownTimer {

        int sec;
        int min;

        /**
         * Last millisUntilFinished from onTick; stays 0 until the first tick.
         */
        long leaving;

        public TickTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

            long totalSeconds = millisInFuture / 1000;
            sec = (int)(totalSeconds%60);
            // Minutes wrap at 60, so whole hours drop out of the label.
            min = (int)(totalSeconds/60%60);
            setText(getHeader(min, sec));
        }

        private SpannableString getHeader(int min, double sec) {
            String dis = String.format(getTickFormat(), formatInt(min), formatDouble(sec));
            SpannableString ss = new SpannableString(dis);
            return ss;
        }

        private SpannableString getHeader(int min, int sec) {
            String dis = String.format(getTickFormat(), formatInt(min), formatInt(sec));
            SpannableString ss = new SpannableString(dis);
            return ss;
        }


        @Override
        public void onTick(long millisUntilFinished) {
            leaving = millisUntilFinished;
            long totalSeconds = millisUntilFinished / 1000;

            if (millisUntilFinished >= TimeTickerView.FIVE_MIMUTES) {
                int sec = (int)(totalSeconds%60);
                int min = (int)(totalSeconds/60%60);
                setText(getHeader(min, sec));
            } else {
                int sec = (int)(totalSeconds%60);
                int min = (int)(totalSeconds/60%60);
                // Long integer division keeps only the tenths digit: 125,678 ms gives min 2, sec
                // 5, m1 6, and the label "02:05.6".
                double m1 = millisUntilFinished%1000/100;
                setText(getHeader(min, sec + m1*1.0/10));
            }

        }

        @Override
        public void onFinish() {
            // Running out behaves as stop(): the time is zeroed and the view hidden.
            stop();
        }

    }

    /**
     * Pads to two digits, e.g. 7 becomes "07".
     */
    public static String formatInt(int num) {
        return num < 10 ? "0" + num : Integer.toString(num);
    }

    /**
     * Prefixes a zero below 10, so 5.6 becomes "05.6" while 12.3 stays "12.3".
     */
    public static String formatDouble(double num) {
        return num < 10 ? "0" + num : String.valueOf(num);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onActivityDestroy() {
        stop();
    }
}
