/*
 * RelativeLayout whose children can be dragged freely with a ViewDragHelper and, on release, slide
 * back inside the parent and toward a screen edge. Every touch goes to the helper through
 * onInterceptTouchEvent and onTouchEvent. The release callback computes a target, starts settling,
 * and invalidates, and computeScroll keeps invalidating until the settle finishes. After the first
 * release, finalLeft and finalTop are no longer -1, and from then on onLayout skips the normal
 * layout pass so a relayout cannot undo the dropped position.
 */
package com.jalsalia.vshhc.base.widget.adview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.customview.widget.ViewDragHelper;

import com.synerel.sdk.base.utils.AndroidUtils;

public class DraggableFrameLayout extends RelativeLayout {

    private ViewDragHelper dragHelper;
    // 1: stick to left edge, 2: stick to right edge, 3: stick to the nearer edge
    private int statusType = 3;
    private int screenWidth;
    /**
     * This is the fraction of a child's width left on screen when it sticks to an edge. At 1, the
     * child stays fully visible, and at 0.5 half of it is hidden past the edge.
     */
    private float showPercent = 1;
    /**
     * -1 means no drop has happened yet; onLayout reads this and the next field to decide whether
     * to lay out children.
     */
    private int finalLeft = -1;
    private int finalTop = -1;

    public DraggableFrameLayout(Context context) {
        this(context, null);
    }

    public DraggableFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        screenWidth = AndroidUtils.getDisplayWidth();
        dragHelper = ViewDragHelper.create(DraggableFrameLayout.this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View v, int pointerId) {
                // Any child can be captured, by any pointer.
                return true;
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                super.onViewCaptured(capturedChild, activePointerId);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A positive range lets the helper treat the child as horizontally draggable when
                // it checks touch slop, and the helper also uses it to scale how long a settle
                // takes.
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getMeasuredHeight() - child.getMeasuredHeight();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // No clamping happens while dragging, so the child can follow the finger past the
                // parent's bounds; bounds are applied only on release.
                return left;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return top;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                int width = releasedChild.getWidth();
                int height = releasedChild.getHeight();
                int left = releasedChild.getLeft();
                int top = releasedChild.getTop();
                // The drop point is clamped into the parent. For example, with a parent height of
                // 1000, a child height of 200 and a top of 900, finalTop becomes 800.
                finalTop = top < 0 ? 0 : top;
                finalLeft = left < 0 ? 0 : left;
                if (finalTop + height > getHeight()) {
                    finalTop = getHeight() - height;

                }
                if (finalLeft + width > getWidth()) {
                    finalLeft = getWidth() - width;
                }

                // The edge mode then replaces the horizontal result. In mode 3 with screenWidth
                // 1080, a width of 200 and a left of 500, the centre at 600 is past 540, so
                // finalLeft = 1080 - 200 = 880; with a left of 200, it becomes 0.
                switch (statusType) {
                    case 1: {
                        finalLeft = -(int) (width * (1 - showPercent));
                    }
                    break;
                    case 2: {
                        finalLeft = screenWidth - (int) (width * showPercent);
                    }
                    break;
                    case 3: {
                        finalLeft = -(int) (width * (1 - showPercent));
                        // The side is chosen from the raw left before clamping, measured against
                        // the screen width rather than the parent width.
                        if (left + width / 2 > screenWidth / 2) {
                            finalLeft = screenWidth - (int) (width * showPercent);
                        }
                    }
                    break;
                    default:
                        break;
                }
                // settleCapturedViewAt only starts the animation; the invalidate triggers
                // computeScroll, which drives the animation frame by frame.
                dragHelper.settleCapturedViewAt(finalLeft, finalTop);
                invalidate();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //重置 当上下调整的时候 因为自己本身已经重新layout 所以onlayout重新会走 会有自带的移动效果 此分支就是来消除这个效果
        if (finalLeft != -1 || finalTop != -1) {
        } else {
            super.onLayout(changed, l, t, r, b);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The helper decides whether a gesture becomes a drag, and only then are events taken from
        // the children.
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // The result is true only when the touch lands on a child, so the rest of the gesture
        // stays here; touches on empty space are not consumed.
        return isTouchChildView(event);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling returns true while the view is still moving, and each invalidate
        // schedules another computeScroll until it stops.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    /**
     * One Rect is reused by the hit test so that no object is allocated per touch event.
     */
    private Rect rect = new Rect();

    private boolean isTouchChildView(MotionEvent event) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // getX and getY include any translation, so the hit box follows where the child is
            // actually drawn.
            rect.set((int) view.getX(), (int) view.getY(),
                    (int) view.getX() + view.getWidth(), (int) view.getY() + view.getHeight());
            if (rect.contains((int) event.getX(), (int) event.getY())) {
                return true;
            }
        }
        return false;
    }

}
