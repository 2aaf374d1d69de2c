/*
 * Renders short text as a small outlined tag: 11sp text in the tag colour with a thin rounded
 * rectangle drawn around it. getSpan lays the view out at its natural size, copies its drawing
 * into a bitmap and wraps that bitmap in an ImageSpan, so the tag can sit inside other text.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.synerel.sdk.session.common.utils.Utils;

public class LabelTextView extends AppCompatTextView {

    float strokeWidth;
    int radius;
    int color = Color.parseColor("#DD2528");

    /**
     * This is the only constructor and it takes just a Context, so the tag is created in code,
     * with 3dp of padding on each side.
     */
    public LabelTextView(Context context) {
        super(context);
        radius = Utils.dp2px(context, 1.5f);
        strokeWidth = Utils.dp2px(context, 0.5f);
        setTextSize(11f);
        setTextColor(color);
        setPadding(Utils.dp2px(context, 3), 0, Utils.dp2px(context, 3), 0);
    }

    /**
     * The colour of the text and the outline.
     */
    public void setColor(int color) {
        this.color = color;
        setTextColor(color);
        invalidate();
    }

    public ImageSpan getSpan(String text) {
        setText(text);
        // Measuring with unspecified specs and laying out at the measured size lets the view draw
        // while not attached to a window; the copied bitmap outlives destroyDrawingCache.
        this.setDrawingCacheEnabled(true);
        this.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        this.layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(this.getDrawingCache());
        this.destroyDrawingCache();
        return new ImageSpan(getContext(), bitmap);
    }

    /**
     * Like getSpan(String), aligned by verticalAlignment (ImageSpan.ALIGN_BOTTOM, ALIGN_BASELINE
     * or ALIGN_CENTER).
     */
    public ImageSpan getSpan(String text, int verticalAlignment) {
        // Reuses the drawable from the plain span, aligned as requested.
        return new ImageSpan(getSpan(text).getDrawable(), verticalAlignment);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth); //线宽
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        //构造出RectF对象
        RectF r = new RectF(strokeWidth / 2, Utils.dp2px(getContext(), 1) + strokeWidth / 2,
                this.getMeasuredWidth() - strokeWidth / 2,
                this.getMeasuredHeight() - strokeWidth / 2);
        //绘画出矩形
        canvas.save();
        // The rectangle is inset by half the stroke width so the centred stroke stays inside the
        // view, and its top sits a further 1dp lower.
        canvas.drawRoundRect(r, radius, radius, paint);
        canvas.restore();
    }


}
