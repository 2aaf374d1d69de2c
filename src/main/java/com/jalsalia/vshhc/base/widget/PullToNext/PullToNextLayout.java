/*
 * setAdapter puts each fragment into a container of its own, all stacked in this layout, and shows
 * one page by translating every container by its index distance from mCurrentPosition times the
 * layout's height. onInterceptTouchEvent claims a vertical drag once it passes the touch slop and
 * the page's scrolling view can't scroll further that way. onTouchEvent then moves the pages with
 * the finger and, on release, either changes page or animates the pages back. Each page change,
 * and setAdapter, reports the current container to the select listener.
 */
package com.jalsalia.vshhc.base.widget.PullToNext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages stacked one under the other, one shown at a time: pulling up at the bottom of a page past
 * a threshold turns to the next, pulling down at its top to the previous. A page's fragment may
 * name the view whose scrolling decides (CustomRefrechView); else the first scrolling view of its
 * layout does.
 */
public class PullToNextLayout extends FrameLayout {
    /**
     * Milliseconds for each page-settling animation.
     */
    private static final long ANIMATION_DURATION = 300;

    private PullToNextAdapter mAdapter;
    private OnItemSelectListener mOnItemSelectListener;
    private final List<FrameLayout> mContainers = new ArrayList<>();
    private int mCurrentPosition;
    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    /**
     * 1 while pulling up towards the next page, -1 while pulling down towards the previous one.
     */
    private int mDragDirection;

    public PullToNextLayout(Context context) {
        this(context, null);
    }

    public PullToNextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mOnItemSelectListener = listener;
    }

    public void setAdapter(PullToNextAdapter adapter) {
        setAdapter(adapter, 0);
    }

    public void setAdapter(PullToNextAdapter adapter, int position) {
        mAdapter = adapter;
        removeAllViews();
        mContainers.clear();
        FragmentTransaction transaction = adapter.getFragmentManager().beginTransaction();
        for (int i = 0; i < adapter.getCount(); i++) {
            FrameLayout container = new FrameLayout(getContext());
            // Fragment transactions address containers by id, so each container needs an id of its
            // own.
            container.setId(View.generateViewId());
            addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mContainers.add(container);
            Fragment fragment = adapter.getItem(i);
            // A fragment that is already added is removed at once, so the batched add below can
            // add it again.
            if (fragment.isAdded()) {
                adapter.getFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }
            transaction.add(container.getId(), fragment);
        }
        // Committed synchronously, so the fragments are added before setAdapter returns.
        transaction.commitNowAllowingStateLoss();
        // Clamped into 0..count-1; with zero pages it becomes 0, and notifySelected then reports
        // nothing because there is no container.
        mCurrentPosition = Math.max(0, Math.min(position, adapter.getCount() - 1));
        layoutPages(0);
        notifySelected();
    }

    public void scrollToNext() {
        // The bounds checks make this call do nothing on the last page.
        if (mAdapter != null && mCurrentPosition < mAdapter.getCount() - 1) {
            mCurrentPosition++;
            animatePages();
        }
    }

    public void scrollToPrevious() {
        if (mAdapter != null && mCurrentPosition > 0) {
            mCurrentPosition--;
            animatePages();
        }
    }

    private void layoutPages(float dragOffset) {
        int height = getHeight();
        for (int i = 0; i < mContainers.size(); i++) {
            FrameLayout container = mContainers.get(i);
            // Page i sits (i - current) heights below the shown page. For example, with height
            // 1000 and current 2, page 3 is at 1000 and page 1 at -1000, each plus the drag
            // offset.
            container.setTranslationY((i - mCurrentPosition) * height + dragOffset);
            // Only the shown page and its direct neighbours, the pages a drag can reveal, stay
            // visible.
            container.setVisibility(Math.abs(i - mCurrentPosition) <= 1 ? VISIBLE : INVISIBLE);
        }
    }

    private void animatePages() {
        int height = getHeight();
        for (int i = 0; i < mContainers.size(); i++) {
            FrameLayout container = mContainers.get(i);
            // Every page is made visible so that pages passing through during the animation are
            // drawn.
            container.setVisibility(VISIBLE);
            container.animate().translationY((i - mCurrentPosition) * height).setDuration(ANIMATION_DURATION).start();
        }
        notifySelected();
    }

    private void notifySelected() {
        if (mOnItemSelectListener != null && mCurrentPosition < mContainers.size()) {
            mOnItemSelectListener.onSelectItem(mCurrentPosition, mContainers.get(mCurrentPosition));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Page offsets depend on the height, so they are recomputed whenever the height changes.
        layoutPages(0);
    }

    private View getScrollView() {
        if (mAdapter == null || mCurrentPosition >= mAdapter.getCount()) {
            return null;
        }
        Fragment fragment = mAdapter.getItem(mCurrentPosition);
        // A fragment that implements CustomRefrechView chooses the deciding view itself.
        if (fragment instanceof CustomRefrechView) {
            return ((CustomRefrechView) fragment).offerRefreshView();
        }
        return findScrollingView(fragment.getView());
    }

    /**
     * Depth-first search for the first ScrollView, NestedScrollView, AbsListView, RecyclerView or
     * WebView; if none is found it returns the view it was given, whose canScrollVertically then
     * decides.
     */
    private static View findScrollingView(View view) {
        if (view == null || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof AbsListView
                || view instanceof RecyclerView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingView(group.getChildAt(i));
                if (found instanceof ScrollView || found instanceof NestedScrollView || found instanceof AbsListView
                        || found instanceof RecyclerView || found instanceof WebView) {
                    return found;
                }
            }
        }
        return view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Measured from the down point, so a drag is taken only once the finger has moved
                // more than the slop.
                if (Math.abs(dy) > mTouchSlop && mAdapter != null) {
                    View scrollView = getScrollView();
                    // dy < 0 is a pull up, allowed when there is a next page and the scrolling
                    // view is at its bottom or absent; the pull down below mirrors this at the
                    // top.
                    if (dy < 0 && mCurrentPosition < mAdapter.getCount() - 1
                            && (scrollView == null || !scrollView.canScrollVertically(1))) {
                        mDragging = true;
                        mDragDirection = 1;
                    } else if (dy > 0 && mCurrentPosition > 0
                            && (scrollView == null || !scrollView.canScrollVertically(-1))) {
                        mDragging = true;
                        mDragDirection = -1;
                    }
                    mLastY = ev.getY();
                }
                break;
        }
        // Returning true takes the gesture away from the children, and later events go to
        // onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If no child took the touch, events arrive here without having been intercepted: a down
        // is accepted to keep the gesture, and moves run the same check to start a drag.
        if (!mDragging && (ev.getActionMasked() == MotionEvent.ACTION_DOWN || !onInterceptTouchEvent(ev))) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        // Offset from the down point of the gesture.
        float offset = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // half the finger's way, and only towards the page being pulled in
                float drag = mDragDirection > 0 ? Math.min(0, offset) : Math.max(0, offset);
                layoutPages(drag / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // The pages move half the finger's way, so the halved offset is compared with an
                // eighth of the height. For example, with height 800 the threshold is 100, so the
                // finger must travel more than 200 px.
                float threshold = getHeight() / 8f;
                if (mDragDirection > 0 && -offset / 2 > threshold) {
                    scrollToNext();
                } else if (mDragDirection < 0 && offset / 2 > threshold) {
                    scrollToPrevious();
                } else {
                    animatePagesBack();
                }
                break;
        }
        return true;
    }

    /**
     * Returns every page to its offset for the unchanged current page, without changing
     * visibility.
     */
    private void animatePagesBack() {
        int height = getHeight();
        for (int i = 0; i < mContainers.size(); i++) {
            mContainers.get(i).animate().translationY((i - mCurrentPosition) * height).setDuration(ANIMATION_DURATION).start();
        }
    }
}
