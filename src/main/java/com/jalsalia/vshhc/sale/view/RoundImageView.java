/*
 * Rounds the image's corners by drawing it into an offscreen layer and then erasing the four
 * corner regions outside a rounded rectangle. The radius comes from the riv_cornerRadius
 * attribute, with a default of 5dp, and setCornerRadius can change it. Both paths are rebuilt from
 * the current view size on every draw.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.synerel.sdk.session.common.utils.Utils;
import com.jalsalia.vshhc.R;

/**
 * ImageView that clips its content to a rounded rectangle.
 */
public class RoundImageView extends AppCompatImageView {
    /**
     * Radius in pixels, used for both the x and y corner radii.
     */
    private float cornerRadius;
    private final Path roundedPath;
    private final Path pathToDraw;
    private final RectF rect;
    private final Paint paint;

    public RoundImageView(final Context context, final AttributeSet attrs) {

        super(context, attrs);

        roundedPath = new Path();
        pathToDraw = new Path();
        rect = new RectF();
        paint = new Paint();

        initializePaint();

        final TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        cornerRadius = typedArray
                .getDimensionPixelSize(R.styleable.RoundImageView_riv_cornerRadius, Utils.dp2px(context, 5));
        typedArray.recycle();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // The separate layer keeps DST_OUT from erasing whatever was drawn beneath this view;
        // restore then composites the trimmed image back.
        canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);

        super.onDraw(canvas);

        // Rebuilt on every draw so that size changes are picked up without any extra hook.
        addRoundRectToRoundedPath();

        preparePathToDraw();

        canvas.drawPath(pathToDraw, paint);

        canvas.restore();
    }

    private void initializePaint() {
        // DST_OUT removes the existing pixels wherever this paint draws, so filling the corner
        // path makes those areas transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    private void addRoundRectToRoundedPath() {
        rect.left = rect.top = 0;
        rect.right = getWidth();
        rect.bottom = getHeight();

        roundedPath.reset();
        roundedPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    /**
     * The full rectangle minus the rounded rectangle leaves only the four corner slivers, which is
     * the area that gets erased.
     */
    private void preparePathToDraw() {
        pathToDraw.reset();
        pathToDraw.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        pathToDraw.op(roundedPath, Path.Op.DIFFERENCE);
    }

    /**
     * Sets the corner radius in px.
     */
    public void setCornerRadius(int px) {
        // invalidate triggers a redraw that rebuilds the path with the new radius.
        this.cornerRadius = px;

        invalidate();
    }
}
