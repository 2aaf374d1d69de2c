/*
 * An image view that records every touch-down position and draws a numbered badge centred on each
 * one, numbered 1, 2, 3… in tap order. reset clears the taps. getPoints hands out the live list,
 * so callers see later taps too.
 */
package com.jalsalia.vshhc.sdk.account.captcha.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

public class CaptchaPickImageView extends AppCompatImageView{
    /**
     * List order is tap order, and that order sets the badge numbers.
     */
    List<Point> points = new ArrayList<>();
    Paint mBitPaint;

    public CaptchaPickImageView(Context context) {
        super(context);
        init(context);
    }

    public CaptchaPickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        mBitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitPaint.setFilterBitmap(true);
        mBitPaint.setDither(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);

        // A new badge view and bitmap are built for every point on each draw. The label is i+1, so
        // the third tap shows "3".
        for(int i= 0; i < points.size(); i++){
            Point point = points.get(i);
            CaptchaNumberTextView tv = new CaptchaNumberTextView(getContext());
            Bitmap bitmap = tv.getBitmap("" + (i+1));
            // After getBitmap has laid out the view, tv's width and height match the bitmap, so
            // subtracting half of each centres the badge on the tap.
            canvas.drawBitmap(bitmap, point.x - tv.getWidth()/2, point.y - tv.getHeight()/2, mBitPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN adds a point, so a drag or a lift adds nothing.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            Point point = new Point((int)event.getX(), (int) event.getY());
            points.add(point);
            invalidate();
        }
        return super.onTouchEvent(event);
    }

    public void reset() {
        points.clear();
        invalidate();
    }

    public List<Point> getPoints() {
        return points;
    }
}
