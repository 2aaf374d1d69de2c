/*
 * A TextView that counts down and shows minutes and seconds, adding tenths of a second in the last
 * five minutes. Each start cancels the current inner CountDownTimer and creates a new one, and
 * each tick updates the text and notifies an optional TimerListener. stop cancels the timer and
 * hides the view; it runs when the timer finishes, when the view is detached and when a hosting
 * AppCompatActivity is destroyed.
 */
package com.synerel.sdk.cart.common.view;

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

import com.synerel.sdk.base.utils.NumberUtils;

import java.text.DecimalFormat;

public class TimeTickerView extends TextView implements LifecycleObserver {
    private static long DEFAULT_INTERVAL = 100;//默认间隔100ms
    /**
     * Remaining-time threshold in ms (300000) below which ticks show tenths of a second.
     */
    private static long FIVE_MIMUTES = 5 * 60 * 1000;
    public static final int TICK_FORMAT_0 = 0;//按照：mm分ss秒刷新
    public static final int TICK_FORMAT_1 = 1;//按照：mm:ss刷新
    public static final int CART_FLAG = 0;
    public static final int ORDER_FLAG = 1;

    private int mTextSyle = 0;

    private int type = CART_FLAG;
    private String flag = "";
    /**
     * Index into FORMAT_ARRAY; setTickFormat only accepts values inside the array's bounds.
     */
    private int TICK_FORMAT = TICK_FORMAT_0;//默认按照mm分ss秒格式刷新
    private TickTimer timer;
    private String[] FORMAT_ARRAY = {"%s分%s秒", "%s:%s"};
    /**
     * Formats the tenths fraction with exactly one decimal digit.
     */
    private static DecimalFormat mDecimalFormat = new DecimalFormat("0.0");

    private long totalLeavingTime;

    private TimerListener timerListener;
    private String mTickFormat;
    private Context mContext;
    private long lastReadTime;

    public TimeTickerView(Context context) {
        super(context);
        init(context);
    }

    public TimeTickerView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public TimeTickerView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Only an AppCompatActivity context is observed, so with any other context only detaching
        // stops the timer.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }
    }

    /**
     * 传入秒单位，以间隔100ms刷新
     *
     * @param totalSec
     */
    public void start(long totalSec) {
        start(totalSec, DEFAULT_INTERVAL);
    }

    /**
     * 传入毫秒时间
     *
     * @param leftTimeMillis
     */
    public void startInTimeMillis(long leftTimeMillis) {
        startInTimeMillis(leftTimeMillis, DEFAULT_INTERVAL);
    }

    /**
     * 传入秒单位，按照间隔刷新
     *
     * @param totalSec
     * @param interval 刷新间隔,单位ms
     */
    public void start(long totalSec, long interval) {
        // Seconds become milliseconds; e.g. 90 becomes 90000.
        startInTimeMillis(totalSec * 1000, interval);
    }

    /**
     * @param leftTimeMillis 单位ms
     * @param interval
     */
    public void startInTimeMillis(long leftTimeMillis, long interval) {
        // Cancelling first keeps a single timer driving the text when start is called repeatedly.
        if (timer != null) {
            timer.cancel();
        }
        totalLeavingTime = leftTimeMillis;
        lastReadTime = SystemClock.elapsedRealtime();
        // A non-positive interval falls back to the 100 ms default.
        if (interval <= 0) {
            interval = DEFAULT_INTERVAL;
        }

        // With zero or negative time, no new timer starts and the current text is left as it is.
        if (totalLeavingTime > 0) {
            // The countdown runs 2000 ms longer than requested, and the constructor shows that
            // value at once; e.g. 60 s gives 62000 ms, shown as 01分02秒.
            timer = new TickTimer(totalLeavingTime + 2000, interval);
            timer.start();
        }
    }

    @Deprecated
    public void start(long totalSec, int type, String flag) {
        this.type = type;
        this.flag = flag;
        start(totalSec);
    }


    /**
     * This sets the view to GONE, and no start method makes it visible again, so callers must show
     * it themselves.
     */
    public void stop() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        totalLeavingTime = 0;
        setVisibility(GONE);
    }

    /**
     * 默认格式为TICK_FORMAT_0
     *
     * @param tickFormat
     */
    public void setTickFormat(int tickFormat) {
        if (tickFormat >= 0 && tickFormat < FORMAT_ARRAY.length) {
            TICK_FORMAT = tickFormat;
        }
    }

    /**
     * 设置tick显示格式，默认是%s分%s秒
     *
     * @param tickFormart
     */
    public void setTickFormart(String tickFormart) {
        // A custom format overrides the index-based one and must take two %s arguments, minutes
        // then seconds.
        this.mTickFormat = tickFormart;
    }

    /**
     * A null or empty custom format falls back to the built-in format at TICK_FORMAT.
     */
    private String getTickFormat() {
        if (!TextUtils.isEmpty(mTickFormat)) {
            return mTickFormat;
        } else {
            return FORMAT_ARRAY[TICK_FORMAT];
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-adds the observer that onDetachedFromWindow removed, so a reattached view reacts to
        // ON_DESTROY again.
        if (mContext instanceof AppCompatActivity) {
            ((AppCompatActivity) mContext).getLifecycle().addObserver(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching stops the countdown, and reattaching does not resume it; start must be called
        // again.
        stop();
        if (mContext instanceof AppCompatActivity) {
            ((AppCompatActivity) mContext).getLifecycle().removeObserver(this);
        }
    }

    public void setTimerListener(TimerListener timerListener) {
        this.timerListener = timerListener;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onActivityDestroy() {
        stop();
    }

    private class TickTimer extends CountDownTimer {
        private int min;
        private int sec;
        long leaving;

        public TickTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Hours are dropped by the % 60 on minutes; e.g. 3725000 ms gives 3725 s, so sec = 5
            // and min = 62 % 60 = 2.
            sec = (int) (millisInFuture / 1000 % 60);
            min = (int) (millisInFuture / 1000 / 60 % 60);
            CharSequence header = getHeader(min, sec);
            TimeTickerView.this.setText(header);
        }

        private SpannableString getHeader(int min, int sec) {
            String format = getTickFormat();
            String content = String.format(format, formatTime(min), formatTime(sec));
            return new SpannableString(content);
        }

        private String formatTime(int time) {
            if (time < 10) {
                return "0" + time;
            } else {
                return Integer.toString(time);
            }
        }

        public String formatInt(int count) {
            if (count < 10) {
                return "0" + count;
            } else {
                return Integer.toString(count);
            }
        }

        /**
         * Values below 10 are given a leading zero; e.g. 5.3 becomes "05.3", while 12.0 stays
         * "12.0".
         */
        public String formatDouble(double count) {
            if (count < 10) {
                return "0" + count;
            } else {
                return String.valueOf(count);
            }
        }

        /**
         * This overload is chosen when the seconds carry the tenths fraction, as in the
         * under-five-minute branch of onTick.
         */
        private SpannableString getHeader(int min, double sec) {
            String format = getTickFormat();
            String content = String.format(format, formatInt(min), formatDouble(sec));
            return new SpannableString(content);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            leaving = millisUntilFinished;
            int time = (int) (millisUntilFinished / 1000);
            if (millisUntilFinished >= FIVE_MIMUTES) {
                int sec = (time % 60);
                int min = (time / 60 % 60);
                TimeTickerView.this.setText(getHeader(min, sec));
            } else {//5分钟之内, 显示到0.1秒
                int sec = (time % 60);
                int min = (time / 60 % 60);
                // Integer division keeps the hundreds digit of the milliseconds, 0 to 9, and
                // dividing by 10.0 turns it into tenths; e.g. 125750 ms gives min 2, sec 5 and
                // increment "0.7".
                String increment = mDecimalFormat.format((millisUntilFinished % 1000) / 100 / 10.0);
                TimeTickerView.this.setText(getHeader(min, sec + NumberUtils.getDouble(increment)));
            }

            if (timerListener != null) {
                // The listener gets the raw remaining milliseconds, including the extra 2000 ms
                // added at start.
                timerListener.onTick(millisUntilFinished);
            }

        }

        @Override
        public void onFinish() {
            CharSequence header = getHeader(0, 0);
            TimeTickerView.this.setText(header);
            // stop hides the view, so the zero text set just above is not visible; the listener is
            // notified after the timer is cleared.
            stop();
            if (timerListener != null) {
                timerListener.onFinish();
            }
        }

    }

    /**
     * A no-op TimerListener, so callers can override only the callback they need.
     */
    public static class SimpleTimerListener implements TimerListener {

        @Override
        public void onTick(long remainTime) {

        }

        @Override
        public void onFinish() {

        }
    }

    public interface TimerListener {
        void onTick(long remainTime);

        void onFinish();
    }
}
