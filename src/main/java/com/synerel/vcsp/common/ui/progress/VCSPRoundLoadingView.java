/*
 * Draws a ring split into two arcs whose shared boundary sweeps around once per second, driven by
 * an accelerating animator that runs from 0 to 360 degrees and repeats forever. Each animator
 * update stores the new angle and schedules a redraw, and onDraw paints both arcs from that angle.
 * A repeat listener counts completed turns, and the parity of that count swaps which color fills
 * which arc. start and cancel reset the count, while onResume and onPause only start or cancel the
 * animator.
 */
package com.synerel.vcsp.common.ui.progress;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.synerel.vcsp.common.ui.R;

import java.lang.ref.WeakReference;

public class VCSPRoundLoadingView extends View {
    private Paint roundPaint;
    private Paint roundProgressPaint;
    private float mAnimatorDegree = -1.0f;
    /**
     * This is half the view width, and it is used as both the x and the y of the rotation pivot.
     */
    private int mCircleCenter = 0;
    private int roundColor;
    private int roundProgressColor;
    private float roundWidth;
    /**
     * Only its parity matters: even gives roundPaint to the shrinking arc, odd gives
     * roundProgressPaint.
     */
    private int repeatCount = 0;
    private RectF oval = new RectF();
    private ValueAnimator valueAnimator = new ValueAnimator();
    public VCSPRoundLoadingView(Context context) {
        this(context, null);
    }

    public VCSPRoundLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 构造方法, 初始化和动画
    public VCSPRoundLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The factor 2.6 makes each turn start slowly and speed up toward its end.
        valueAnimator.setInterpolator(new AccelerateInterpolator(2.6f));
        valueAnimator.setFloatValues(0, 360f);
        valueAnimator.setDuration(1000);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addListener(new RepeatListener(this));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float degree = (float) valueAnimator.getAnimatedValue();
                // Repeated identical values are skipped so no redundant redraw is queued;
                // otherwise a redraw is posted about 10 ms later.
                if (degree != VCSPRoundLoadingView.this.mAnimatorDegree) {
                    VCSPRoundLoadingView.this.mAnimatorDegree = degree;
                    VCSPRoundLoadingView.this.postInvalidateDelayed(10);
                }
            }
        });
        // If an attribute is absent, the defaults are opaque red, opaque green and a stroke width
        // of 5.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.VCSPRoundProgressBar);

        roundColor = mTypedArray.getColor(R.styleable.VCSPRoundProgressBar_vcsproundColor, 0xFFFF0000);
        roundProgressColor = mTypedArray.getColor(R.styleable.VCSPRoundProgressBar_vcsproundProgressColor,  0xFF00FF00);
        roundWidth = mTypedArray.getDimension(R.styleable.VCSPRoundProgressBar_vcsproundWidth, 5);

        roundPaint = new Paint();
        roundPaint.setStyle(Paint.Style.STROKE);
        roundPaint.setStrokeWidth(roundWidth);
        roundPaint.setAntiAlias(true);

        // The copy is taken before the colors are set, so both paints share style, stroke width
        // and anti-aliasing and differ only in color.
        roundProgressPaint = new Paint(roundPaint);

        roundPaint.setColor(roundColor);
        roundProgressPaint.setColor(roundProgressColor);

        mTypedArray.recycle();// 回收
    }

    // 设置圆环大小
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 获取圆形的x、y坐标
        int mXRadius = this.getWidth() / 2;
        // The radius is inset by half the stroke so the stroke stays inside the view: width 100
        // with roundWidth 10 gives center 50, radius 45, an oval from 5 to 95, and a stroke
        // covering 0 to 100.
        int mRadius = (int) (mXRadius - roundWidth / 2);
        oval.set(mXRadius - mRadius, mXRadius - mRadius, mXRadius + mRadius, mXRadius + mRadius);
        // 圆心的x、y坐标
        this.mCircleCenter = mXRadius;
    }

    // 画圆环
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        int mXCenter = mCircleCenter;
        float degress = mAnimatorDegree;
        // Example at 90 degrees with an even count: the roundPaint arc starts 90 degrees past the
        // top and sweeps 270 degrees, and the roundProgressPaint arc covers the first 90 degrees.
        // At 360 the ring is entirely roundProgressPaint, and after the repeat the odd count keeps
        // that color as the full ring, so the hand-off shows no jump.
        Paint paint1 = (repeatCount % 2 == 0) ? roundPaint : roundProgressPaint;
        canvas.rotate(degress, (float) mXCenter, (float) mXCenter);
        canvas.drawArc(oval, -90f, 360.0f - degress, false, paint1);

        // Undoing the rotation makes the second arc start at the top and end exactly where the
        // first one begins.
        canvas.rotate(-degress, (float) mXCenter, (float) mXCenter);
        Paint paint2 = (repeatCount % 2 == 0) ? roundProgressPaint : roundPaint;
        canvas.drawArc(oval, -90F, degress, false, paint2);
        canvas.restore();
    }

    // 动画重复监听器，用于实现圆环上两个圆圈的变换
    private static class RepeatListener implements Animator.AnimatorListener {
        /**
         * A weak reference keeps the animator's listener from holding the view alive.
         */
        WeakReference<VCSPRoundLoadingView> viewRef;

        RepeatListener(VCSPRoundLoadingView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            VCSPRoundLoadingView view = viewRef.get();
            if (view != null) {
                view.repeatCount++;
            }
        }
    }

    public void onResume() {
        if (null != valueAnimator) {
            valueAnimator.start();
        }

    }

    public void onPause() {
        if (null != valueAnimator) {
            valueAnimator.cancel();

        }
    }

    public void start() {
        // Resetting to zero means each start begins with roundPaint as the long arc.
        this.repeatCount = 0;
        if (null != valueAnimator) {
            valueAnimator.start();
        }
    }

    public void cancel() {
        this.repeatCount = 0;
        // The animator is only cancelled once started, so cancelling an idle view just resets the
        // count.
        if (null != valueAnimator && valueAnimator.isStarted()) {
            valueAnimator.cancel();
        }
    }
}
