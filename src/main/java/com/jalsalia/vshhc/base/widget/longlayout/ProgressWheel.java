/*
 * Draws a faint full ring and, while spinning, a 90-degree arc on it whose position advances by
 * elapsed time, redrawing itself each frame until stopSpinning clears the flag and resets the arc
 * to the top.
 */
package com.jalsalia.vshhc.base.widget.longlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc shown while a long image loads: spin() starts it, stopSpinning() stops it.
 */
public class ProgressWheel extends View {
    /**
     * At 270 degrees a second, one full turn takes about 1.33 s.
     */
    private static final float DEGREES_PER_SECOND = 270f;
    private static final float ARC_LENGTH = 90f;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBounds = new RectF();
    private boolean mSpinning;
    private float mProgress;
    /**
     * Time of the last drawn frame; spin() resets it so the first frame after a pause does not
     * jump by the paused time.
     */
    private long mLastTime;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 3 * getResources().getDisplayMetrics().density;
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(width);
        mBarPaint.setColor(0xFFE4393C);
        mRimPaint.setStyle(Paint.Style.STROKE);
        mRimPaint.setStrokeWidth(width);
        mRimPaint.setColor(0x22000000);
    }

    public void spin() {
        mSpinning = true;
        mLastTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void stopSpinning() {
        mSpinning = false;
        mProgress = 0;
        invalidate();
    }

    public boolean isSpinning() {
        return mSpinning;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float stroke = mBarPaint.getStrokeWidth();
        // The ring is the largest square inside the padding, centred, inset by the stroke width so
        // the line is not cut at the edges: 100 x 60 with no padding and a 6 px stroke gives a 60
        // px square at left 20 and bounds 26,6 to 74,54.
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2f;
        mCircleBounds.set(left + stroke, top + stroke, left + size - stroke, top + size - stroke);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 360-degree sweep draws the whole rim.
        canvas.drawArc(mCircleBounds, 360, 360, false, mRimPaint);
        if (mSpinning) {
            long now = SystemClock.uptimeMillis();
            // Advances by time, not by frame: 16 ms adds 16 * 270 / 1000 = 4.32 degrees, and the
            // modulo keeps the angle below 360.
            mProgress = (mProgress + (now - mLastTime) * DEGREES_PER_SECOND / 1000f) % 360f;
            mLastTime = now;
            // Starting at progress - 90 puts progress 0 at the top, since angle 0 of drawArc is at
            // the right.
            canvas.drawArc(mCircleBounds, mProgress - 90, ARC_LENGTH, false, mBarPaint);
            // Invalidating from onDraw schedules the next frame, so the arc keeps moving while
            // mSpinning is true.
            invalidate();
        }
    }
}
