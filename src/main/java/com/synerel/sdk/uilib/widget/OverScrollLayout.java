/*
 * A LinearLayout around a RecyclerView, its first child, that lets the list be dragged past its
 * top or bottom and then springs it back. dispatchTouchEvent records the down position. On each
 * move, if the list is at its start (dragging down) or its end (dragging up) and the matching flag
 * allows it, it cancels the child's gesture, lays the child out shifted by half the finger
 * distance and reports that offset to the ScrollListener. Release, cancel, or a touch outside the
 * rest bounds saved in onLayout calls recoverLayout, which lays the child back and animates it
 * from the shifted spot. Moves that are not pulls pass to the child, and the reference point is
 * reset.
 */
package com.synerel.sdk.uilib.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class OverScrollLayout extends LinearLayout {

    private RecyclerView childView;

    private ScrollListener mScrollListener;

    /**
     * 阻尼系数
     */

    private static final float DAMPING_COEFFICIENT = 0.5f;

    private float startYpos; // 开始触摸的y坐标


    /**
     * Child bounds at rest, refreshed on each layout; drags are offsets from these bounds and
     * recovery returns to them.
     */
    private Rect original = new Rect();

    /**
     * True while the child sits shifted; recoverLayout clears it.
     */
    private boolean isMoved = false; // 记录是否移动
    /**
     * True when the last move was passed through to the child, which is what lets ACTION_UP be
     * dispatched to the child too.
     */
    private boolean isSuccess = false; // 记录移动之后是否已经处理完成

    /**
     * 动画时间
     */
    private static final int ANIM_TIME = 400;
    private Scroller mScroller;

    private boolean mCanPullUpFlag = true; //是否可以上拉
    private boolean mCanPullDownFlag = true;//是否可以下拉

    public OverScrollLayout(Context context) {
        this(context, null);
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The first child must be a RecyclerView; any other type fails this cast.
        childView = (RecyclerView) getChildAt(0);
        mScroller = new Scroller(getContext(), new DecelerateInterpolator());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 初始化布局
        super.onLayout(changed, l, t, r, b);

        original.set(childView.getLeft(), childView.getTop(),
                childView.getRight(), childView.getBottom());
    }

    public void setScrollListener(ScrollListener l) {
        mScrollListener = l;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float curYPos = ev.getY();
        // Touches at or beyond the rest bounds are swallowed without reaching the child, after any
        // drag in progress is snapped back.
        if (curYPos >= original.bottom || curYPos <= original.top) {
            // 超出边界恢复初始位置
            if (isMoved) {
                recoverLayout();
            }
            return true;
        }

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                startYpos = ev.getY();

                break;

            case MotionEvent.ACTION_UP:
                // 恢复初始位置
                if (isMoved) {
                    recoverLayout();
                }

                // After a pull, the up event is consumed without dispatch, so the child, which
                // already got a cancel, sees no up; after a pass-through, the child's own result
                // is returned.
                if (isSuccess && !super.dispatchTouchEvent(ev)) {
                    return false;
                }
                return true;


            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_CANCEL:
                if (isMoved) {
                    recoverLayout();
                }
                return super.dispatchTouchEvent(ev);

            default:
                // Other actions, such as a second finger going down or up, are consumed here and
                // never reach the child.
                return true;
        }

        // Measured from the last point where the child still had the gesture, since startYpos is
        // reset on every pass-through move below.
        int offset = (int) (ev.getY() - startYpos);
        int offsetY;

        boolean canPullDown = offset > 0 && canPullDown();
        boolean canPullUp = offset < 0 && canPullUp();
        if (canPullDown || canPullUp) {
            // 处理拉动，先取消子View的触摸事件
            cancelChild(ev);
            // Example: a 120 px drag downward gives offsetY = 60, so the child is laid out 60 px
            // below its rest position.
            offsetY = (int) (offset * DAMPING_COEFFICIENT);
            childView.layout(original.left, original.top + offsetY,
                    original.right, original.bottom + offsetY);

            if (null != mScrollListener) {
                mScrollListener.onScroll(offsetY);
            }

            isMoved = true; // 记录移动
            isSuccess = false; // 没有处理完成
            return true;
        }

        // 没有处理则让给父布局或子布局处理
        startYpos = ev.getY();
        isMoved = false;
        isSuccess = true;
        return super.dispatchTouchEvent(ev);
    }

    // 向子View分发取消事件
    private void cancelChild(MotionEvent ev) {
        // This rewrites the action of the caller's own event to ACTION_CANCEL; dispatchTouchEvent
        // returns right after using it.
        ev.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(ev);
    }


    /**
     * Set while the spring-back animation runs, so calls made during it return early; the
     * animation's end callback clears it.
     */
    boolean recovering = false;
    OnRecoverListener onRecoverListener;

    /**
     * Receives how far the child was shifted when recovery began, positive if it had been pulled
     * down; the duration passed here is always 0.
     */
    public interface OnRecoverListener{
        void onRecover(int deltaY,int duration);
    }
    /**
     * 执行恢复动画
     */

    public synchronized void recoverLayout() {

        if (recovering) {
            return;
        }

        recovering = true;

        int lastY = childView.getTop();
        int curY = original.top;
        // Example: a child top at 60 with a rest top at 0 gives deltaY = 60, so the animation
        // starts 60 px lower and eases to zero.
        int deltaY = lastY - curY;


        // 开启移动动画
        TranslateAnimation anim = new TranslateAnimation(0, 0, deltaY, 0);
        anim.setDuration(ANIM_TIME);
        // The child is laid out at rest just after this call, and the animation's starting
        // translation of deltaY makes it appear to slide back from where it was dragged.
        childView.startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                recovering = false;
            }
        });


        // 设置回到正常的布局位置
        childView.layout(original.left, original.top,
                original.right, original.bottom);

        isMoved = false;

        if (onRecoverListener!=null){
            onRecoverListener.onRecover(deltaY,0);
        }

    }

    @Override
    public void computeScroll() {
        // Keeps requesting redraws while the Scroller reports that motion is still in progress.
        if (mScroller.computeScrollOffset()) {
            int curry = mScroller.getCurrY();
            System.out.println("recoverLayout mSroller curry ="+curry);
            postInvalidate();
        }
    }

    /**
     * A pull down is allowed when the first completely visible item is position 0 or the adapter
     * is empty, and the first laid-out child's top is not above the list's top edge (treated as 0
     * when there are no children).
     */
    private boolean canPullDown() {
        if (!mCanPullDownFlag) {//不可下拉刷新时，返回不需要下拉刷新
            return false;
        }
        // 判断是否可以下拉
        return (0 == findFirstVisiblePosition()
                || 0==childView.getAdapter().getItemCount())
                &&
                (childView.getChildCount() > 0 ? childView.getChildAt(0).getTop() : 0) >= 0;

    }

    private int findFirstVisiblePosition() {
        int position;
        // Staggered grids report one position per span, and only the first span's position is
        // used; any other layout manager is cast to LinearLayoutManager.
        if (childView.getLayoutManager() instanceof GridLayoutManager) {
            position = ((GridLayoutManager) childView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        } else if (childView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            int[] into = new int[((StaggeredGridLayoutManager) childView.getLayoutManager()).getSpanCount()];
            ((StaggeredGridLayoutManager) childView.getLayoutManager()).findFirstCompletelyVisibleItemPositions(into);
            position = into[0];
        } else {
            position = ((LinearLayoutManager) childView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }
        return position;

    }


    /**
     * A pull up needs the last visible position to reach the last adapter item, and that item's
     * view to end within the list's height.
     */
    private boolean canPullUp() {
        if (!mCanPullUpFlag) { //不可上拉加载更多时，返回不需要上拉更多
            return false;
        }
        // 判断是否可以上拉
        int count = childView.getAdapter().getItemCount();
        int lastVisPos = getLastVisibleItemPosition();
        boolean canUp = false;
        if (lastVisPos >= count - 1) {
            // Turns the adapter position into a child index capped at the last child. Example:
            // first completely visible 5 and last visible 9 give index 5, lowered to childCount -
            // 1 if fewer children exist.
            final int childIndex = Math.min(lastVisPos - findFirstVisiblePosition() + 1, childView.getChildCount() - 1);
            final View lastChild = childView.getChildAt(childIndex);
            if (lastChild != null) {
                // Compared in the list's own coordinates, so the last child's bottom must not go
                // past the list's height.
                canUp = lastChild.getBottom() <= (childView.getBottom() - childView.getTop());
            }
        }

        return canUp;
    }

    private int getLastVisibleItemPosition() {
        int lastVisibleItemPosition = 0;
        RecyclerView.LayoutManager layoutManager = childView.getLayoutManager();
        // GridLayoutManager is tested before LinearLayoutManager because it extends it; staggered
        // grids take the largest position across spans, never below 0 because the running maximum
        // starts there.
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(
                    new int[staggeredGridLayoutManager.getSpanCount()]);
            for (int value : lastPositions) {
                lastVisibleItemPosition = Math.max(lastVisibleItemPosition, value);
            }
        }

        return lastVisibleItemPosition;
    }

    /**
     * Receives the damped offset of each pulled move, positive when pulled down.
     */
    public interface ScrollListener {
        void onScroll(int top);
    }

    public void setCanPullUp(boolean canPullUp) { //外部api，是否可以上拉
        this.mCanPullUpFlag = canPullUp;
    }

    /**
     * Turning a flag off only blocks new pulls; a drag already on screen still recovers on
     * release.
     */
    public void setCanPullDown(boolean canPullDown) {
        this.mCanPullDownFlag = canPullDown;
    }

    public void setOnRecoverListener(OnRecoverListener onRecoverListener) {
        this.onRecoverListener = onRecoverListener;
    }
}
