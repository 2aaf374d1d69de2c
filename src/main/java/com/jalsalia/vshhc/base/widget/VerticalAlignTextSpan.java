/*
 * Draws its span's text, optionally at a fixed size, vertically centred between the line's top and
 * bottom.
 */
package com.jalsalia.vshhc.base.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class VerticalAlignTextSpan extends ReplacementSpan {

    /**
     * -1 keeps the size of the surrounding paint; any other value is multiplied by the paint's
     * density.
     */
    private int fontSizeSp;

    public VerticalAlignTextSpan() {
        fontSizeSp = -1;
    }

    public VerticalAlignTextSpan(int fontSizeSp) {
        this.fontSizeSp = fontSizeSp;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width is measured with the same paint used for drawing. fm is left unchanged, so line
        // height comes from the surrounding text.
        TextPaint textPaint = getCustomTextPaint(paint);
        return (int) textPaint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint textPaint = getCustomTextPaint(paint);
        Paint.FontMetricsInt fmPaint = textPaint.getFontMetricsInt();
        // shift the baseline so the text is vertically centred in the line
        int height = (fmPaint.ascent + y + y + fmPaint.descent) / 2;
        int middle = (bottom + top) / 2;
        y = y - (height - middle);
        canvas.drawText(text, start, end, x, y, textPaint);
    }

    private TextPaint getCustomTextPaint(Paint srcPaint) {
        // A copy is used so size changes do not affect the source paint.
        TextPaint paint = new TextPaint(srcPaint);

        if (fontSizeSp != -1) {
            paint.setTextSize(fontSizeSp * paint.density);
        }
        return paint;
    }
}
