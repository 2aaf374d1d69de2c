/*
 * Draws a row of small filled dots, one per page, where the dot at currentPosition uses the select
 * colour and the others use the translucent unselect colour. The view sizes itself from pointSize:
 * its width covers the dots plus the gaps between them, and its height is one diameter.
 * setPointSize changes the count and triggers a new layout, while setCurrentPosition moves the
 * highlight and only redraws.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    /**
     * Screen density from system resources, read once when the class loads.
     */
    public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
    private int DEFAULT_PADDING = 5;
    private float DEFAULT_RADIUS = 2.5f;
    private float radius;// 圆的半径
    private int pointSize = 0;
    private int currentPosition = 0;
    private int pointPadding;// 圆之间的间距
    private String selectColor = "#ffffff";
    private String unSelectColor = "#80ffffff";
    Paint selectPaint = new Paint();
    Paint unSelectPaint = new Paint();

    public IndicatorView(Context context) {
        super(context);
        init(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        selectPaint.setColor(Color.parseColor(selectColor));
        selectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        selectPaint.setAntiAlias(true);

        unSelectPaint.setColor(Color.parseColor(unSelectColor));
        unSelectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        unSelectPaint.setAntiAlias(true);

        // Sizes are converted to pixels with rounding; at density 3, 2.5dp gives a radius of 8px
        // and 5dp gives a gap of 15px.
        radius = dp2px(DEFAULT_RADIUS);
        pointPadding = dp2px(DEFAULT_PADDING);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        float width = getTotalWidth(pointSize);
        float height = radius * 2;

        // The computed size is passed on with the parent's mode, so under an exact or at-most spec
        // the view takes this size.
        super.onMeasure(MeasureSpec.makeMeasureSpec((int) width, widthMode),
                MeasureSpec.makeMeasureSpec((int) height, heightMode));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int topY = 0;
        int bottomY = getMeasuredHeight();
        float middleY = (bottomY - topY) / 2;

        for (int i = 0; i < pointSize; i++) {
            // Dot centres step by one diameter plus the gap; with an 8px radius and a 15px gap
            // they fall at 8, 39 and 70.
            float middleX = radius + (radius * 2 + pointPadding) * i;
            // A position outside 0 to pointSize - 1 leaves every dot unselected.
            Paint currentPaint = i ==currentPosition ? selectPaint : unSelectPaint;

            canvas.drawCircle(middleX, middleY, radius, currentPaint);
        }

    }

    /**
     * 获取总宽度
     *
     * @param pointSize
     * @return
     */
    public float getTotalWidth(int pointSize) {
        // Three dots at radius 8 and gap 15 give 48 + 30 = 78; zero dots give 0.
        float totalWidth = radius * 2 * pointSize + ((pointSize > 0) ? (pointSize - 1) * pointPadding : 0);
        return totalWidth;
    }


    public void setUnSelectColor(String unSelectColor) {
        this.unSelectColor = unSelectColor;
        unSelectPaint.setColor(Color.parseColor(unSelectColor));
        invalidate();
    }

    public void setSelectColor(String selectColor) {
        this.selectColor = selectColor;
        selectPaint.setColor(Color.parseColor(selectColor));
        invalidate();
    }

    public void setPointSize(int pointSize) {
        this.pointSize = pointSize;
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        invalidate();
    }

    public static int dp2px(float dpValue) {
        return (int) (dpValue * DENSITY + 0.5f);
    }

    public static int px2dip(float pxValue) {
        return (int) (pxValue / DENSITY + 0.5f);
    }
}
