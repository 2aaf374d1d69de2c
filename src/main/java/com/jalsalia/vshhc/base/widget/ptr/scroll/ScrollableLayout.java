/*
 * Makes the first child a collapsible header: vertical drags and flings scroll the whole layout
 * before the list below it moves, and a downward drag brings the header back only once the list
 * reports it is at its top. onMeasure finds the header, works out maxY and makes the rest of the
 * content taller by maxY so nothing is cut off when scrolled. dispatchTouchEvent sees every event
 * before the children, decides whether to scroll, and asks the shared ScrollableHelper whether the
 * current page's list is at its top. Every scroll, from a drag or from the Scroller during a
 * fling, goes through scrollTo, which clamps y to 0..maxY, stores it in mCurY and tells the
 * listener.
 */
package com.jalsalia.vshhc.base.widget.ptr.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A vertical layout whose first child (the header) scrolls away before the list below it scrolls,
 * and comes back when the list is pulled down at its top. The header can scroll up by its height
 * less the extend scroll height (that much of it stays, e.g. a tab strip); once it is all the way
 * up the layout is "sticked".
 */
public class ScrollableLayout extends LinearLayout {

    /**
     * Called from scrollTo with the already clamped y on every scroll, from drags, flings and the
     * clamp in onMeasure alike.
     */
    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    /**
     * Runs flings; computeScroll reads its position each frame until it finishes.
     */
    private final Scroller mScroller;
    private final ScrollableHelper mHelper = new ScrollableHelper();
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    /**
     * Obtained on the first down or move and recycled on up or cancel, so it holds one gesture's
     * samples at a time.
     */
    private VelocityTracker mVelocityTracker;
    private OnScrollListener onScrollListener;
    private View mHeadView;
    private int mHeadHeight;
    private int mExtendScrollHeight;
    /**
     * How far the header can scroll up: header height minus extend height, never below 0. For
     * example, a 600px header with 120px extend gives 480, leaving 120px of it on screen when
     * sticked.
     */
    private int maxY;
    /**
     * Mirrors the clamped scroll y set in scrollTo; isSticked and the drag rules compare it with 0
     * and maxY.
     */
    private int mCurY;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    /**
     * Set once a move passes the touch slop and is more vertical than horizontal; until then moves
     * go to the children untouched.
     */
    private boolean mDragging;
    private boolean mDirectionUp;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public int getExtendScrollHeight() {
        return mExtendScrollHeight;
    }

    public void setExtendScrollHeight(int extendScrollHeight) {
        mExtendScrollHeight = extendScrollHeight;
        requestLayout();
    }

    public int getMaxY() {
        return maxY;
    }

    public boolean isSticked() {
        return mCurY == maxY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The header is looked up on every measure, so it is whatever view is child 0 at that
        // time.
        mHeadView = getChildCount() > 0 ? getChildAt(0) : null;
        if (mHeadView != null) {
            // An unspecified height lets the header take its full natural height, which is what
            // maxY is based on.
            measureChildWithMargins(mHeadView, widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
            mHeadHeight = mHeadView.getMeasuredHeight();
            maxY = Math.max(0, mHeadHeight - mExtendScrollHeight);
        }
        // the content below the header is as tall as the layout plus what the header gives up
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
        // If the header got shorter or the extend height grew, the old scroll position could lie
        // past the new maxY, so it is clamped back.
        if (mCurY > maxY) {
            scrollTo(0, maxY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float currentX = ev.getX();
        float currentY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = false;
                mDownX = currentX;
                mDownY = currentY;
                mLastY = currentY;
                // A touch stops a running fling at once, so the finger takes over from where the
                // header is.
                mScroller.forceFinished(true);
                obtainVelocityTracker(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                obtainVelocityTracker(ev);
                // Positive when the finger moves up: from y 500 to 480 it is 20, so the content
                // scrolls up 20px.
                float deltaY = mLastY - currentY;
                // The slop is measured from the down point, not from the last move, and the
                // vertical distance must beat the horizontal one, so sideways swipes stay with the
                // children.
                if (!mDragging && Math.abs(currentY - mDownY) > mTouchSlop
                        && Math.abs(currentY - mDownY) > Math.abs(currentX - mDownX)) {
                    mDragging = true;
                }
                if (mDragging) {
                    mDirectionUp = deltaY > 0;
                    // up: the header goes first; down: it comes back once the list is at its top
                    if ((mDirectionUp && !isSticked()) || (!mDirectionUp && mCurY > 0 && mHelper.isTop())) {
                        // Adding 0.5 before the cast rounds instead of truncating for upward
                        // moves: 20.6 becomes 21.
                        scrollBy(0, (int) (deltaY + 0.5f));
                        mLastY = currentY;
                        if (mCurY > 0 && mCurY < maxY) {
                            // While the header is partway, the children receive a cancel instead
                            // of this move, so they do not act on the same drag; once mCurY
                            // reaches 0 or maxY the move goes through unchanged.
                            ev.setAction(MotionEvent.ACTION_CANCEL);
                        }
                        super.dispatchTouchEvent(ev);
                        return true;
                    }
                }
                mLastY = currentY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging && mVelocityTracker != null) {
                    mVelocityTracker.addMovement(ev);
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    // VelocityTracker reports downward as positive, so the sign is flipped to
                    // match scroll y: a fast upward flick gives a positive value.
                    int yVelocity = (int) -mVelocityTracker.getYVelocity();
                    // Flings only when fast enough and the direction can still move the header: up
                    // while not sticked, or down while the list is at its top.
                    if (Math.abs(yVelocity) > mMinimumVelocity
                            && ((yVelocity > 0 && !isSticked()) || (yVelocity < 0 && mHelper.isTop()))) {
                        // The fling is bounded to 0..maxY, so it cannot overshoot; invalidate
                        // starts the computeScroll loop.
                        mScroller.fling(0, getScrollY(), 0, yVelocity, 0, 0, 0, maxY);
                        invalidate();
                    }
                }
                recycleVelocityTracker();
                mDragging = false;
                break;
        }
        // Every event, scrolled or not, still reaches the children, and the layout always reports
        // it as handled.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        // Returns true while the fling runs; each frame moves to its position and asks for another
        // frame.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        // Goes through scrollTo so clamping, mCurY and the listener apply; the x argument is
        // dropped and 0 is used.
        scrollTo(0, getScrollY() + y);
    }

    @Override
    public void scrollTo(int x, int y) {
        // For example, with maxY 480 a request for 500 becomes 480 and one for -30 becomes 0.
        if (y >= maxY) {
            y = maxY;
        } else if (y <= 0) {
            y = 0;
        }
        mCurY = y;
        if (onScrollListener != null) {
            onScrollListener.onScroll(y, maxY);
        }
        super.scrollTo(x, y);
    }

    private void obtainVelocityTracker(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
