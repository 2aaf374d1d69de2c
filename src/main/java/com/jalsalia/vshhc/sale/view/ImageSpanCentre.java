/*
 * ImageSpan built from a bitmap that can also centre the image vertically within the line's
 * top-to-bottom range, besides the bottom and baseline placement. The drawable is held through a
 * weak reference and fetched again only after it has been collected.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class ImageSpanCentre extends ImageSpan {

    private WeakReference<Drawable> mDrawableRef;
    /**
     * Value 2, which differs from ImageSpan's ALIGN_BOTTOM (0) and ALIGN_BASELINE (1).
     */
    public static final int ALIGN_CENTER = 2;
    public ImageSpanCentre(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    @Override
    public void draw(
            Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            Paint paint) {

        Drawable b = getCachedDrawable();
        // save and restore keep the translation from affecting later drawing on the canvas.
        canvas.save();

        // By default the image's bottom sits on the line bottom, and baseline placement lifts it
        // by the font descent. Centre placement replaces both: with top 0, bottom 60 and an image
        // 40 high, transY = 30 - 20 = 10.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            transY = top+(bottom-top)/2 - b.getBounds().height()/2;
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<Drawable>(d);
        }

        return d;
    }
}
