/*
 * An ImageView that draws a spinning placeholder while it has no drawable. Each draw rotates a
 * shared bitmap about the view's centre and schedules the next redraw REFRESH_INTERVAL ms later.
 * Once a drawable is set, onDraw returns early, so the redraw loop ends.
 */
package com.synerel.sdk.cart.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.synerel.sdk.cart.R;

/**
 * 无图片时绘制旋转的加载图
 */
public class CustomLoadingImageView extends ImageView {
    /**
     * Shared by every instance and decoded only once, by the first init that finds it null.
     */
    static Bitmap defaultBitmap;
    public static int REFRESH_INTERVAL = 50;
    public static int ROTATE_ANGLE_PER_SECOND = 360;

    public CustomLoadingImageView(Context context) {
        super(context);
        init(context);
    }

    public CustomLoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomLoadingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning before postInvalidateDelayed is what stops the animation loop once an image
        // arrives.
        if (getDrawable() != null) return;
        int save = canvas.getSaveCount();
        canvas.save();
        int w = getWidth();
        int h = getHeight();
        canvas.translate(w / 2, h / 2);
        // The angle comes from the wall clock, so all instances spin in step; e.g. at a time of
        // 1250 ms, 1250*360/1000 = 450, and 450 % 360 = 90 degrees.
        canvas.rotate(
                System.currentTimeMillis() * ROTATE_ANGLE_PER_SECOND / 1000 % 360
        );
        canvas.drawBitmap(defaultBitmap, -defaultBitmap.getWidth() / 2, -defaultBitmap.getHeight() / 2, null);
        // Undoes the translate and rotate so later drawing on this canvas is not affected.
        canvas.restoreToCount(save);
        postInvalidateDelayed(REFRESH_INTERVAL);
    }

    void init(Context context) {
        if (null == defaultBitmap) {
            defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_imageview_loading);
        }
        // Schedules the first redraw that starts the animation loop.
        postInvalidateDelayed(REFRESH_INTERVAL);
    }
}
