/*
 * Turns vertical drags on the wrapped child into a scroll of this layout: onInterceptTouchEvent
 * decides when to take a gesture from the child, onTouchEvent moves the scroll by a damped delta
 * through pullBy, and release decides on lift whether to refresh. A negative scrollY means the
 * header is pulled into view and a positive one means the footer is. mRefreshing is set in release
 * and cleared by finishRefreshing, and while it is set no gesture is intercepted. Subclasses
 * supply the child and the readiness checks, and the header and footer default to none.
 */
package com.synerel.vcsp.common.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical wrapper around one refreshable view (made by createRefreshableView): pulling it down
 * while isReadyForPullDown (or up while isReadyForPullUp, when pull-up is enabled) and releasing
 * past the loading layout's size, or past a default distance without one, calls the listener.
 * The content stays offset until onPullDownRefreshComplete / onPullUpRefreshComplete.
 */
public abstract class VCSPPullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(VCSPPullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(VCSPPullToRefreshBase<V> refreshView);
    }

    /**
     * Damping: a finger move of d pixels scrolls the layout by d / 2.5, so a 100-pixel drag moves
     * it 40 pixels (pullBy truncates to int).
     */
    private static final float OFFSET_RADIO = 2.5f;
    /**
     * Used when a loading layout is missing or reports size 0; the constructor converts it to
     * pixels, so at density 2.0 it is 128 px.
     */
    private static final int DEFAULT_TRIGGER_DP = 64;

    public T mRefreshableView;
    private VCSPLoadingLayout mHeaderLayout;
    private VCSPLoadingLayout mFooterLayout;
    private OnRefreshListener<T> mRefreshListener;

    private boolean mPullRefreshEnabled = true;
    private boolean mPullLoadEnabled = false;
    private boolean mRefreshing = false;
    /**
     * True once the current gesture has been taken for pulling; intercept then keeps returning
     * true for later events, and onTouchEvent only releases on up or cancel while it is set.
     */
    private boolean mIsHandledTouchEvent = false;
    /**
     * Y of the last move that was acted on; intercept updates it only past touch slop, while
     * onTouchEvent updates it on every move.
     */
    private float mLastMotionY = -1;
    private final int mTouchSlop;
    private final int mDefaultTrigger;

    public VCSPPullToRefreshBase(Context context) {
        this(context, null);
    }

    public VCSPPullToRefreshBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The create methods run here, before a subclass's constructor body and field initialisers, so
     * overrides must not rely on those fields. The child gets height 0 with weight 1 so that it
     * fills whatever the header and footer leave.
     */
    public VCSPPullToRefreshBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultTrigger = (int) (DEFAULT_TRIGGER_DP * context.getResources().getDisplayMetrics().density);

        mHeaderLayout = createHeaderLoadingLayout(context);
        mFooterLayout = createFooterLoadingLayout(context);
        mRefreshableView = createRefreshableView(context, attrs);

        if (mHeaderLayout != null) {
            addView(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        if (mFooterLayout != null) {
            addView(mFooterLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullDown();

    protected abstract boolean isReadyForPullUp();

    protected VCSPLoadingLayout createHeaderLoadingLayout(Context context) {
        return null;
    }

    protected VCSPLoadingLayout createFooterLoadingLayout(Context context) {
        return null;
    }

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        mRefreshListener = refreshListener;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        mPullRefreshEnabled = pullRefreshEnabled;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        mPullLoadEnabled = pullLoadEnabled;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void onPullDownRefreshComplete() {
        finishRefreshing(mHeaderLayout);
    }

    public void onPullUpRefreshComplete() {
        finishRefreshing(mFooterLayout);
    }

    /**
     * Clears the refreshing flag and snaps the scroll back to 0, which hides the header or footer
     * again; a null layout only skips the state reset.
     */
    private void finishRefreshing(VCSPLoadingLayout layout) {
        mRefreshing = false;
        if (layout != null) {
            layout.setState(VCSPLoadingLayout.State.RESET);
        }
        scrollTo(0, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The header and footer sit outside the visible area until pulled in.
        int top = mHeaderLayout != null ? -mHeaderLayout.getMeasuredHeight() : 0;
        int bottom = mFooterLayout != null ? -mFooterLayout.getMeasuredHeight() : 0;
        setPadding(getPaddingLeft(), top, getPaddingRight(), bottom);
    }

    private boolean canPullDown() {
        return mPullRefreshEnabled && isReadyForPullDown();
    }

    private boolean canPullUp() {
        return mPullLoadEnabled && isReadyForPullUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mRefreshing || (!mPullRefreshEnabled && !mPullLoadEnabled)) {
            return false;
        }
        int action = event.getAction();
        // Up and cancel end the gesture and are never intercepted here, so a plain tap still
        // reaches the child.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsHandledTouchEvent = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && mIsHandledTouchEvent) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = event.getY();
                mIsHandledTouchEvent = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getY() - mLastMotionY;
                if (Math.abs(deltaY) > mTouchSlop) {
                    mLastMotionY = event.getY();
                    // A move past slop in a direction that can't pull, for example while the child
                    // can still scroll, sets the flag back to false.
                    mIsHandledTouchEvent = (deltaY > 0 && canPullDown()) || (deltaY < 0 && canPullUp());
                }
                break;
            default:
                break;
        }
        return mIsHandledTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on down means this view only gets a gesture's later events after
                // onInterceptTouchEvent has taken it.
                mLastMotionY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getY() - mLastMotionY;
                mLastMotionY = event.getY();
                // The header moves while scrollY <= 0 and either the finger goes down with
                // canPullDown, or it goes up while the header is still showing, so the user can
                // push the header back. The footer branch below mirrors this.
                if (getScrollY() <= 0 && (deltaY > 0 ? canPullDown() : getScrollY() < 0)) {
                    pullBy(deltaY / OFFSET_RADIO, mHeaderLayout);
                    return true;
                }
                if (getScrollY() >= 0 && (deltaY < 0 ? canPullUp() : getScrollY() > 0)) {
                    pullBy(deltaY / OFFSET_RADIO, mFooterLayout);
                    return true;
                }
                // A move that fits neither branch clears the flag, so a later up or cancel won't
                // release.
                mIsHandledTouchEvent = false;
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsHandledTouchEvent) {
                    mIsHandledTouchEvent = false;
                    release();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private int triggerDistance(VCSPLoadingLayout layout) {
        // A header that reports 0 uses mDefaultTrigger instead, which is 192 px for 64 dp at
        // density 3.
        return layout != null && layout.getContentSize() > 0 ? layout.getContentSize() : mDefaultTrigger;
    }

    private void pullBy(float delta, VCSPLoadingLayout layout) {
        // The scroll is the negative of the finger delta: a downward delta of 40 at scrollY -100
        // gives -140, which shows more header.
        int newScrollY = getScrollY() - (int) delta;
        // A pull never crosses from one end to the other.
        if ((getScrollY() < 0 && newScrollY > 0) || (getScrollY() > 0 && newScrollY < 0)) {
            // At scrollY -10, an upward delta of -30 would give +20, so the scroll stops at 0 and
            // the footer isn't pulled out in the same step.
            newScrollY = 0;
        }
        scrollTo(0, newScrollY);
        if (layout != null) {
            layout.setState(Math.abs(newScrollY) > triggerDistance(layout)
                    ? VCSPLoadingLayout.State.RELEASE_TO_REFRESH : VCSPLoadingLayout.State.PULL_TO_REFRESH);
        }
    }

    /**
     * Refreshes only if the scroll passed the trigger distance of the end that is showing. The
     * layout then parks at exactly its content size until a Complete call scrolls it back;
     * otherwise it just snaps back. At scrollY 0, down is false and the footer is picked, but the
     * scrollY != 0 test sends that case to the snap-back branch.
     */
    private void release() {
        int scrollY = getScrollY();
        boolean down = scrollY < 0;
        VCSPLoadingLayout layout = down ? mHeaderLayout : mFooterLayout;
        if (scrollY != 0 && Math.abs(scrollY) > triggerDistance(layout)) {
            mRefreshing = true;
            if (layout != null) {
                layout.setState(VCSPLoadingLayout.State.REFRESHING);
                scrollTo(0, down ? -layout.getContentSize() : layout.getContentSize());
            }
            if (mRefreshListener != null) {
                if (down) {
                    mRefreshListener.onPullDownToRefresh(this);
                } else {
                    mRefreshListener.onPullUpToRefresh(this);
                }
            }
            // Without a loading layout there is nothing to show while refreshing.
            if (layout == null) {
                finishRefreshing(null);
            }
        } else {
            finishRefreshing(layout);
        }
    }
}
