/*
 * Draws a busy indicator: a fixed background image with a bitmap spun on top of it, centred in the
 * layout. init takes both images from XML attributes or built-in defaults, and the setters can
 * swap them later. dispatchDraw advances the rotation each frame and asks for the next one, so the
 * spin continues for as long as the view is drawn.
 */
package com.synerel.sdk.customui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.synerel.sdk.customui.R;

/**
 * 模拟一个进度条，实现一圈圈旋转的感觉
 */
public class SimpleProgressBar extends FrameLayout {
	private Drawable mBackground;
	private Bitmap mRotateBmp;
	/**
	 * Carries the rotation from frame to frame; each draw adds mRotateDel degrees to it and
	 * nothing resets it.
	 */
	private Matrix mMatrix = new Matrix();
	/**
	 * Degrees added per drawn frame, so the spin speed follows the frame rate; 10 gives one full
	 * turn every 36 frames.
	 */
	private float mRotateDel = 10f;
	private Paint mPaint;
	
	public SimpleProgressBar (Context context) {
		this(context, null);
	}
	
	public SimpleProgressBar (Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init(attrs);
	}
	
	private void init(AttributeSet attrs) {
		Drawable rotateDrawable = null;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.simpleProgressBar);
			mBackground = a.getDrawable(R.styleable.simpleProgressBar_bgDrawable);
			rotateDrawable = a.getDrawable(R.styleable.simpleProgressBar_rotateDrawable);
			a.recycle();
		}

		// default
		if (mBackground == null) {
			mBackground = getContext().getResources().getDrawable(R.drawable.simple_progressbar_round_2);
		}
		
		// Bounds at intrinsic size with the top-left at the origin match the centring offsets
		// computed in dispatchDraw.
		mBackground.setBounds(0, 0, mBackground.getIntrinsicWidth(), mBackground.getIntrinsicHeight());
		
		// Both the default image and any XML rotate drawable are cast to BitmapDrawable, so
		// another Drawable type throws ClassCastException.
		if (rotateDrawable == null) {
			BitmapDrawable bm = (BitmapDrawable) getResources().getDrawable(R.drawable.simple_progressbar_round_1);
			mRotateBmp = bm.getBitmap();
		} else {
		    mRotateBmp = ((BitmapDrawable) rotateDrawable).getBitmap();
		}
	}

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    // 注意使用自己的backgroud时，需要根据实际图片设置正确的mRotateDel
    public void setRotateBackground(Drawable background) {
	    if (background != null) {
	        mBackground = background;
	        mBackground.setBounds(0, 0, mBackground.getIntrinsicWidth(), mBackground.getIntrinsicHeight());
	    }
    }

    // 注意使用自己的图片时，需要根据实际图片设置正确的mRotateDel
    public void setRotate(Bitmap drawable) {
	    if (drawable != null) {
	        mRotateBmp = drawable;
	    }
    }

    // 注意使用自己的图片时，需要根据实际图片设置正确的mRotateDel
    public void setRotateSpeed(float delta) {
        mRotateDel = delta;
    }

	public void show() {
		setVisibility(View.VISIBLE);
		// Redrawing restarts the frame loop that dispatchDraw keeps going.
		invalidate();
	}
	
	public void hide() {
		setVisibility(View.GONE);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		
		// Centres the background box in the view; for a view 200 px wide and an image 48 px wide,
		// x is 76.
		int x = (getWidth() - mBackground.getIntrinsicWidth()) / 2;
		int y = (getHeight() - mBackground.getIntrinsicHeight()) / 2;
		canvas.translate(x, y);
		
		mBackground.draw(canvas);

		// The bitmap pivots on its own centre and is drawn from the background's top-left, so the
		// two line up only when their sizes match.
		mMatrix.postRotate(mRotateDel, mRotateBmp.getWidth() / 2, mRotateBmp.getHeight() / 2);
		canvas.drawBitmap(mRotateBmp, mMatrix, mPaint);
		
		// Undoing the translation leaves the canvas as it was for any later drawing.
		canvas.translate(-x, -y);

		// Asking for another frame from inside the draw keeps the animation running.
		postInvalidate();
	}
	
	@Override
	public boolean onTouchEvent (MotionEvent event) {
		// Consuming every touch stops taps from reaching the views underneath.
		return true;
	}
}
