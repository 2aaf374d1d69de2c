/*
 * Draws the image clipped to a centred circle on top of a white disc of the same size.
 */
package com.jalsalia.vshhc.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SimpleCircleImageView extends ImageView {


    public SimpleCircleImageView(Context context) {
        super(context);
    }

    public SimpleCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The radius is half the shorter side, e.g. a 100x60 view gets radius 30 centred at (50,
        // 30).
        int radius = Math.min(width, height) / 2;
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawCircle(width / 2, height / 2, radius, paint);

        Path path = new Path();
        path.addCircle(width / 2, height / 2, radius, Path.Direction.CCW);
        // The white disc is painted before clipping, so it shows where the image is transparent;
        // everything drawn afterwards is limited to the circle.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
