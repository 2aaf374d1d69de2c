/*
 * Auto-advances a ViewPager: a main-thread Handler runs scrollRunnable after each interval, which
 * moves one page ahead and posts itself again while auto scroll is on. A touch going down pauses
 * it and letting go restarts it with the same interval. Leaving the window drops the pending post;
 * coming back reposts it if auto scroll is still on.
 */
package com.jalsalia.vshhc.base.widget.vp_autoscroll;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A banner pager that turns to the next page every interval (after the last page it starts over),
 * pauses while touched and goes on when let go.
 */
public class AutoScrollViewPager extends ViewPager {
    /**
     * In milliseconds.
     */
    public static final int DEFAULT_INTERVAL = 1500;

    private long interval = DEFAULT_INTERVAL;
    private boolean isAutoScroll;
    private boolean isStoppedByTouch;
    private boolean needCp;
    private boolean needBaoGuang;
    private boolean needZaoWanChang;
    /**
     * Bound to the main looper, so page changes run on the UI thread whatever thread starts the
     * scrolling.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself only while isAutoScroll is true, so stopAutoScroll ends the loop after at
     * most the run in progress.
     */
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            if (isAutoScroll) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        startAutoScroll((int) interval);
    }

    public void startAutoScroll(int delayTimeInMills) {
        interval = delayTimeInMills;
        isAutoScroll = true;
        // Removing first keeps repeated starts from stacking several runnables that would turn
        // pages faster than the interval.
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, interval);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollRunnable);
    }

    /** The pages are ads whose clicks are counted (statistics). */
    public void setNeedCp(boolean needCp) {
        this.needCp = needCp;
    }

    /** The pages are ads whose showing is counted (statistics). */
    public void setNeedBaoGuang(boolean needBaoGuang) {
        this.needBaoGuang = needBaoGuang;
    }

    /** The pages are the morning/evening session banners. */
    public void setNeedZaoWanChang(boolean needZaoWanChang) {
        this.needZaoWanChang = needZaoWanChang;
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count;
        // With no adapter, or zero or one page, there is nothing to turn to, but the runnable
        // keeps being posted.
        if (adapter == null || (count = adapter.getCount()) <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // Wraps around without animation: with 3 pages on page 2, next is 3, so the pager jumps
        // straight to page 0.
        if (next >= count) {
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // isStoppedByTouch makes an up or cancel resume scrolling only if this touch paused it; a
        // pager that was stopped by code stays stopped.
        if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
            isStoppedByTouch = true;
            stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isStoppedByTouch) {
            isStoppedByTouch = false;
            startAutoScroll((int) interval);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // isAutoScroll is left as it is so onAttachedToWindow can resume.
        handler.removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoScroll) {
            handler.removeCallbacks(scrollRunnable);
            handler.postDelayed(scrollRunnable, interval);
        }
    }
}
