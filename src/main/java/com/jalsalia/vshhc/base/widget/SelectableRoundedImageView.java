package com.jalsalia.vshhc.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with a radius of its own for each corner; scaleable makes the image fill the
 * view (centre crop) instead of keeping the view's scale type.
 */
public class SelectableRoundedImageView extends AppCompatImageView {
    /** top-left, top-right, bottom-right, bottom-left, each as x and y, in pixels */
    private final float[] mRadii = new float[8];
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    /** the view's own scale type while scaleable is on, else null */
    private ScaleType mOwnScaleType;

    public SelectableRoundedImageView(Context context) {
        super(context);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCornerRadiiDP(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        float density = getResources().getDisplayMetrics().density;
        mRadii[0] = mRadii[1] = leftTop * density;
        mRadii[2] = mRadii[3] = rightTop * density;
        mRadii[4] = mRadii[5] = rightBottom * density;
        mRadii[6] = mRadii[7] = leftBottom * density;
        invalidate();
    }

    public void setScaleable(boolean scaleable) {
        if (scaleable) {
            if (mOwnScaleType == null) {
                mOwnScaleType = getScaleType();
            }
            setScaleType(ScaleType.CENTER_CROP);
        } else if (mOwnScaleType != null) {
            setScaleType(mOwnScaleType);
            mOwnScaleType = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
