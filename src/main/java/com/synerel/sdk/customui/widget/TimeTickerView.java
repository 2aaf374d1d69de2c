/*
 * Shows a countdown as minutes and seconds text, driven by an Android CountDownTimer. The start
 * methods take seconds or milliseconds, cancel any running countdown and launch a TickTimer. On
 * each tick the TickTimer rewrites the text, adding tenths of a second once less than five minutes
 * remain, and it passes ticks and the finish to an optional TimerListener. Detaching from the
 * window cancels the timer, and reattaching starts a new one for the time left before the original
 * end. Destroying the hosting activity stops it.
 */
package com.synerel.sdk.customui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.synerel.sdk.base.utils.NumberUtils;

import java.text.DecimalFormat;

public class TimeTickerView extends TextView implements LifecycleObserver {
    public static final int CART_FLAG = 0;
    public static final int ORDER_FLAG = 1;

    public static final int TICK_FORMAT_0 = 0;
    public static final int TICK_FORMAT_1 = 1;
    private int mTextSyle = 0; 

    private static long DEFAULT_INTERVAL = 100;//default interval为100ms
    /**
     * Threshold below which the text gains a tenths-of-a-second digit.
     */
    private static long FIVE_MIMUTES = 5 * 60 * 1000;
    private int type = CART_FLAG;
    private String flag = "";
	private long totalLeavingTime;     //Tick总时长  
	private TickTimer timer;    //倒计时器  
	private int TICK_FORMAT = TICK_FORMAT_0;
	/**
	 * Indexed by TICK_FORMAT; each pattern takes the minutes first, then the seconds.
	 */
	private String[] FORMAT_ARRAY = new String[] {"%s分%s秒", "%s:%s"};

	private TimerListener timerListener;
	private static DecimalFormat mDecimalFormat = new DecimalFormat("0.0");

    private Context mContext;
	private long lastReadTime;
	/**
	 * Set only when detaching cancelled an existing timer, so reattaching knows to resume it.
	 */
	private boolean tickPaused;

	public TimeTickerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	public TimeTickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TimeTickerView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
	    mContext = context;
	    // The countdown is stopped on destroy when the context is an AppCompatActivity; it
	    // pauses while the view is detached from its window.
	    if (context instanceof AppCompatActivity) {
		    ((AppCompatActivity) context).getLifecycle().addObserver(this);
	    }
    }

	public void start(long totalLeavingTime) {
	    start(totalLeavingTime, DEFAULT_INTERVAL);
	}

    public void startInTimeMillis(long totalLeavingTime) {
        startInTimeMillis(totalLeavingTime, DEFAULT_INTERVAL);
    }
	/**
	 * 计时器开始倒计时
	 * @param totalLeavingTime      Tick总时长
	 * @param interval      Tick时间间隔
	 */
	public void start(long totalLeavingTime, long interval) {

        // Seconds become milliseconds here, so start(90) counts down 90000 ms.
        startInTimeMillis(totalLeavingTime * 1000, interval);
    }

    public void startInTimeMillis(long totalLeavingTime, long interval) {
        if (timer != null) {
            timer.cancel();
        }

        this.totalLeavingTime = totalLeavingTime;
        lastReadTime = SystemClock.elapsedRealtime();

        // A zero or negative interval falls back to 100 ms.
        if (interval <= 0) {
            interval = DEFAULT_INTERVAL;
        }

        // With zero or negative time no new timer starts and the text is left as it was.
        if (this.totalLeavingTime > 0) {
            //计时器设置Tick总时长和时间间隔
            timer = new TickTimer(this.totalLeavingTime + 2000, interval);
            timer.start();
        }
    }

    @Deprecated
    public void start(long totalLeavingTime, int type, String flag) {
	    this.type = type;
	    this.flag = flag;
	    start(totalLeavingTime);
    }
    
    /**
     * 停止定时
     */
    public void stop() {
        if (timer != null) {
        	timer.cancel();
        	timer = null;
        }
        totalLeavingTime = 0;
    }

    /**
     * 设置时间显示格式
     */
    public void setTickFormat(int format) {
    	// Out-of-range indexes are ignored; a new pattern applies from the next text update.
    	if (format < 0 || format >= FORMAT_ARRAY.length) {
    		return;
    	}
    	this.TICK_FORMAT = format;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            tickPaused = true;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (tickPaused) {
            tickPaused = false;
            if (timer != null) {
                timer.cancel();
                // endTime is on the elapsedRealtime clock, so time spent detached still counts
                // against the countdown.
                long remaining = timer.endTime - SystemClock.elapsedRealtime();
                if (remaining > 0) {
                    // The replacement keeps the old interval, and its constructor redraws the text
                    // for the time left.
                    timer = new TickTimer(remaining, timer.interval);
                    timer.start();
                } else {
                    // If the deadline passed while the view was detached, finishing at once shows
                    // zero, stops the countdown and notifies the listener.
                    timer.onFinish();
                }
            }
        }
    }

    public void setTimerListener(TimerListener listener) {
        this.timerListener = listener;
    }

    /**
     * Runs only when init registered the view with an AppCompatActivity lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onActivityDestroy() {
        stop();
    }
    
    public interface TimerListener {
    	public void onTick(long leavingTime);
    	public void onFinish();
    }
    
    /**
     * No-op TimerListener for callers that override just one of the callbacks.
     */
    public static class SimpleTimerListener implements TimerListener {

    	@Override
    	public void onTick(long leavingTime) {
    	}
    	
    	@Override
    	public void onFinish() {
    		
    	}
    }
    
    /**
     * 倒计时器类
     */
    private class TickTimer extends CountDownTimer {
    	long leaving;
    	int min;
    	int sec;
    	/**
    	 * Absolute deadline used to resume after the view reattaches.
    	 */
    	long endTime;
    	long interval;

    	public TickTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            endTime = SystemClock.elapsedRealtime() + millisInFuture;
            interval = countDownInterval;
            long seconds = millisInFuture / 1000;
            sec = (int) (seconds % 60);
            // Minutes wrap at 60, so hours are dropped: 3700 seconds show as 01 and 40.
            min = (int) (seconds / 60 % 60);
            setText(getHeader(min, sec));
        }
    	
		private SpannableString getHeader(int min, int sec) {
			String s = String.format(FORMAT_ARRAY[TICK_FORMAT], formatTime(min), formatTime(sec));
			return new SpannableString(s);
		}
		
		private String formatTime(int time) {
			// Pads to two digits, so 7 becomes 07.
			return time < 10 ? "0" + time : Integer.toString(time);
		}

		public String formatInt(int tag) {
			String time = null;
			if (tag < 10) {
				time = "0" + tag;
			} else {
				time = String.valueOf(tag);
			}
			return time;
		}

		public String formatDouble(double tag) {
			String time = null;
			// Pads the fractional seconds value: 5.3 becomes 05.3 and 12.3 stays 12.3.
			if (tag < 10) {
				time = "0" + tag;
			} else {
				time = String.valueOf(tag);
			}
			return time;
		}

		private SpannableString getHeader(int min, double sec) {
			String s = String.format(FORMAT_ARRAY[TICK_FORMAT], formatInt(min), formatDouble(sec));
			return new SpannableString(s);
		}

		@Override
		public void onTick(long leaving) {
			this.leaving = leaving;
			long seconds = leaving / 1000;
			// At five minutes or more only whole seconds are shown.
			if (leaving >= FIVE_MIMUTES) {
				int sec = (int) (seconds % 60);
				int min = (int) (seconds / 60 % 60);
				setText(getHeader(min, sec));
			} else {
				int sec = (int) (seconds % 60);
				int min = (int) (seconds / 60 % 60);
				// Keeps only the tenths digit of the milliseconds: for leaving 12345, 345/100
				// gives 3 by integer division, then 0.3, which goes through NumberUtils.getDouble
				// before being added to the 12 whole seconds.
				String le = mDecimalFormat.format(((double)((leaving % 1000) / 100)) / 10.0);
				setText(getHeader(min, sec + NumberUtils.getDouble(le)));
			}
			if (timerListener != null)
				timerListener.onTick(leaving);
		}
		
		@Override
		public void onFinish() {
		    //倒计时结束，置零
            setText(getHeader(0, 0));
            
            // stop clears the timer and the remaining time before the listener hears of the
            // finish.
            stop();
            if (timerListener != null)
                timerListener.onFinish();
		}
    }
}
