/*
 * Reports a ScrollView's scrolling to one ObservableScrollViewCallbacks: each scroll change with
 * whether it is the first since the touch went down and whether a finger is down, the touch going
 * down, the last scroll direction when the touch ends, and each arrival at the top. When no
 * callbacks are set, none of the state is kept.
 */
package com.jalsalia.vshhc.base.widget.pulltozoom.strip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its callbacks of each scroll change, of a touch going down, of the
 * direction of the drag when the touch ends and of coming back to the top.
 */
public class ObservableScrollView extends ScrollView {
    private ObservableScrollViewCallbacks mCallbacks;
    private int mPrevScrollY;
    private ScrollState mScrollState = ScrollState.STOP;
    /**
     * True from a touch going down until the first scroll change after it, or until the touch
     * ends.
     */
    private boolean mFirstScroll;
    private boolean mDragging;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        mCallbacks = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mCallbacks != null) {
            // The callback is told before the flag is cleared, so the first change after a down is
            // reported with firstScroll true.
            mCallbacks.onScrollChanged(t, mFirstScroll, mDragging);
            if (mFirstScroll) {
                mFirstScroll = false;
            }
            if (mPrevScrollY < t) {
                mScrollState = ScrollState.UP;
            } else if (t < mPrevScrollY) {
                mScrollState = ScrollState.DOWN;
                // Covers reaching 0 when the previous y was already at or below 0, such as coming
                // back from an overscroll; the check below covers arriving from above 0, so one
                // change fires onTopEvent at most once.
                if (t == 0 && oldt <= 0) {
                    mCallbacks.onTopEvent();
                }
            }
            mPrevScrollY = t;
            if (t == 0 && oldt > 0) {
                mCallbacks.onTopEvent();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Interception sees the down before any child, so it is reported even when a child goes on
        // to handle the touch.
        if (mCallbacks != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mFirstScroll = mDragging = true;
            mCallbacks.onDownMotionEvent();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mCallbacks != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mDragging = false;
                mFirstScroll = false;
                // The state is the direction of the last scroll change: UP means scroll y grew.
                mCallbacks.onUpOrCancelMotionEvent(mScrollState);
            }
        }
        return super.onTouchEvent(ev);
    }
}
