/*
 * Small text label with a rounded outline in the text color. init sets 11sp text, the default
 * outline color, horizontal padding, and a radius and stroke width converted from dp. onDraw draws
 * the text, then strokes a rounded rectangle over the measured bounds. setColor changes both the
 * text and the outline.
 */
package com.synerel.sdk.cart.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.synerel.sdk.session.common.utils.Utils;

public class SupplierLabelTextView extends AppCompatTextView {

    public SupplierLabelTextView(Context context) {
        super(context);
        init(context);
    }

    public SupplierLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context){
        color = Color.parseColor("#DD2528");
        // radius is an int, so the converted 1.5dp is held as a whole pixel count.
        radius = Utils.dp2px(context,1.5f);
        strokeWidth = Utils.dp2px(context,0.5f);
        setTextSize(11);
        setTextColor(color);
        setPadding(Utils.dp2px(context,3),0,Utils.dp2px(context,3),0);
    }

    int color,radius;
    float strokeWidth;

    public void setColor(int color){
        this.color = color;
        setTextColor(color);
        // invalidate forces a redraw, so onDraw strokes the outline in the new color.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);

        float topPadding = Utils.dp2px(getContext(),1);

        // The rectangle is inset by half the stroke width so the line stays inside the view, with
        // an extra 1dp offset at the top. With a 0.5dp stroke, for example, the left edge sits at
        // 0.25dp.
        RectF  rect = new RectF(strokeWidth/2,strokeWidth/2 + topPadding,getMeasuredWidth() - strokeWidth/2,getMeasuredHeight() - strokeWidth/2);
        canvas.drawRoundRect(rect,radius,radius,paint);
        canvas.save();

        canvas.restore();
    }
}
