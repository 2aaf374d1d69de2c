// Stands in for BubbleLayout (com.daasuu:BubbleLayout), which no served registry has: a frame drawn as a speech
// bubble, a rounded box with a small arrow on one side at a given position. Only the members the app calls.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws a white rounded box, inset by the arrow size on the arrow's side, then fills a triangle
 * from that edge out to the view's border.
 */
public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrowDirection arrowDirection = ArrowDirection.BOTTOM;
    private float arrowPosition;
    private final float arrowSize;
    private final float radius;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // The library reads arrow size, corner radius and colour from XML attributes, but this
        // stub ignores attrs and fixes them by density.
        float density = context.getResources().getDisplayMetrics().density;
        arrowSize = 8 * density;
        radius = 4 * density;
        arrowPosition = 12 * density;
        paint.setColor(Color.WHITE);
    }

    public BubbleLayout setArrowDirection(ArrowDirection direction) {
        arrowDirection = direction;
        invalidate();
        return this;
    }

    public BubbleLayout setArrowPosition(float position) {
        arrowPosition = position;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        RectF box = new RectF(arrowDirection == ArrowDirection.LEFT ? arrowSize : 0,
                arrowDirection == ArrowDirection.TOP ? arrowSize : 0,
                arrowDirection == ArrowDirection.RIGHT ? w - arrowSize : w,
                arrowDirection == ArrowDirection.BOTTOM ? h - arrowSize : h);
        canvas.drawRoundRect(box, radius, radius, paint);
        Path arrow = new Path();
        switch (arrowDirection) {
            case TOP:
                arrow.moveTo(arrowPosition, box.top);
                arrow.lineTo(arrowPosition + arrowSize / 2, 0);
                arrow.lineTo(arrowPosition + arrowSize, box.top);
                break;
            case LEFT:
                arrow.moveTo(box.left, arrowPosition);
                arrow.lineTo(0, arrowPosition + arrowSize / 2);
                arrow.lineTo(box.left, arrowPosition + arrowSize);
                break;
            case RIGHT:
                arrow.moveTo(box.right, arrowPosition);
                arrow.lineTo(w, arrowPosition + arrowSize / 2);
                arrow.lineTo(box.right, arrowPosition + arrowSize);
                break;
            default:
                arrow.moveTo(arrowPosition, box.bottom);
                arrow.lineTo(arrowPosition + arrowSize / 2, h);
                arrow.lineTo(arrowPosition + arrowSize, box.bottom);
                break;
        }
        arrow.close();
        canvas.drawPath(arrow, paint);
        super.onDraw(canvas);
    }
}
