/*
 * Image view that clips its picture to rounded corners. onDraw renders the image into an offscreen
 * layer. It then paints the area between the view's bounds and a rounded rectangle with a DST_OUT
 * paint, which erases the image there before the layer is restored onto the canvas.
 */
package com.synerel.sdk.checkout.view;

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

import com.synerel.sdk.cart.R;
import com.synerel.sdk.session.common.utils.Utils;

public class RoundedImageView extends AppCompatImageView {

    // 逆向
    private final Path roundedPath = new Path();
    private final Path pathToDraw = new Path();
    private final RectF rect = new RectF();
    private final Paint paint = new Paint();
    /**
     * In pixels; read from ri_radius, defaulting to 5dp converted by Utils.dp2px.
     */
    private float cornerRadius; // 圆角

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializePaint();

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundedImageView_ri_radius, Utils.dp2px(context, 5));
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The separate layer keeps DST_OUT from erasing whatever was drawn beneath this view.
        canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        // 父类绘制图片，绘制图片时只保存在内存中，没有绘制到真实画布上
        super.onDraw(canvas);
        addRoundRectToRoundedPath();
        preparePathToDraw();
        // 将逆向路径绘制到画布上
        canvas.drawPath(pathToDraw, paint);
        canvas.restore();
    }

    private void initializePaint() {
        // DST_OUT clears destination pixels wherever this paint draws, leaving them transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    /**
     * 边界矩形
     */
    private void addRoundRectToRoundedPath() {
        rect.left = 0;
        rect.top = 0;
        rect.right = getWidth();
        rect.bottom = getHeight();
        // Rebuilt on each draw from the current size, so resizing needs no extra step.
        roundedPath.reset();
        // 圆角路径
        roundedPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    private void preparePathToDraw() {
        pathToDraw.reset();
        pathToDraw.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // 逆向绘制 全部-圆角
        pathToDraw.op(roundedPath, Path.Op.DIFFERENCE);
    }

    /**
     * Takes pixels and redraws at once.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

}
