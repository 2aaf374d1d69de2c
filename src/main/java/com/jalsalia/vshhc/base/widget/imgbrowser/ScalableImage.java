/*
 * Shows an image that can be pinch-zoomed, dragged while zoomed, and double-tapped to zoom in or
 * back out, with a plain tap delivered as a delayed click. onLayout records the fit-center matrix
 * and its x-scale as the baseline. Pinching rescales the image matrix, while dragging and border
 * correction move the view's scroll offset instead. When the finger lifts, a scale below the
 * baseline animates back to it through MyScaleAnimation; otherwise checkBorder animates the scroll
 * so the image edges come back inside the view. Taps are paired by time and distance, and a single
 * tap is posted with a delay so that a second tap can cancel it.
 */
package com.jalsalia.vshhc.base.widget.imgbrowser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

public class ScalableImage extends ImageView {
	private View.OnClickListener onClickListener;// 点击事件监听器 
	/**
	 * False while a zoom animation runs; single-finger drags are ignored until it is true again.
	 */
	boolean aimationFinished = true;
	/**
	 * Finger distance when the second finger went down; the pinch ratio is measured against it.
	 */
	float oldDis = 0;
	float newDis = 0;
	Matrix matrix = new Matrix();
	/**
	 * Snapshot of the fit-center matrix from onLayout; MyScaleAnimation always starts from it, so
	 * zoom animations do not build on earlier drift.
	 */
	Matrix originalmatrix = new Matrix();
	/**
	 * Matrix at the start of a pinch; each move scales from this copy so that the ratios do not
	 * compound.
	 */
	Matrix savedMatrix = new Matrix();
	// 用于获得矩阵值的数组
	float[] values = new float[9];
	/**
	 * originalScale is the baseline x-scale and newScale the last measured one; comparing the two
	 * decides which way a double tap zooms.
	 */
	float originalScale = 0;
	float newScale = 0;
	// 两种模式，0:none,1:drag or zoom
	int mode = 0;

	private MotionEvent mCurrentDownEvent;
	private MotionEvent mPreviousUpEvent;
	private MotionEvent mMoveEvent;
	private boolean mIsDoubleTapping = false;

	PointF point = new PointF();
	PointF mid = new PointF();

	/**
	 * When true, drags move the image only vertically.
	 */
	boolean scrollable = false;
	/**
	 * Set once an image is given; until then moves are handed to the parent and zoomIn does
	 * nothing.
	 */
	boolean bitmapRendered = false;
	int animationTime = 300;

    int DOUBLE_TAP_TIMEOUT = 300; // DEFAULT_DOUBLE_TAP_TIMEOUT
	/**
	 * Squared pixel distance, so taps count as in place within a 50-pixel radius.
	 */
	int mDoubleTapSlopSquare = 2500;

	public ScalableImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.FIT_CENTER);
	}

	public ScalableImage(Context context) {
		super(context);
		setScaleType(ScaleType.FIT_CENTER);
	}

	public ScalableImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setScaleType(ScaleType.FIT_CENTER);
	}

	/**
	 * The image's on-screen box is its matrix translation minus the current scroll, with its size
	 * taken from the drawable bounds times the scale.
	 */
	private void checkBorder() {
		Matrix matrix = getImageMatrix();
		if (getDrawable() == null) {
			return;
		}
		Rect rect = getDrawable().getBounds();
		float[] values = new float[9];
		matrix.getValues(values);
		int left = (int) values[2] - getScrollX();
		int top = (int) values[5] - getScrollY();
		int right = (int) (left + rect.width() * values[Matrix.MSCALE_X]);
		int bottom = (int) (top + rect.height() * values[Matrix.MSCALE_X]);
		int dx = 0, dy = 0;
		int width = this.getWidth();
		int height = this.getHeight();
		int diffx = 0;
		int diffy = 0;

		// An image narrower than the view gets a centered allowed region: with a view 1000 wide
		// and an image 600 wide, diffx is 200 and the right limit is 800.
		if (right - left < this.getWidth()) {// 图片宽度不足屏幕宽度
			diffx = (getWidth() - (right - left)) / 2; 
			width = getWidth() - diffx;
		}

		if (bottom - top < this.getHeight()) {// 图片高度不足屏幕高度
			diffy = (getHeight() - (bottom - top)) / 2;
			height = getHeight() - diffy;
		}

		if (right < width) {
			dx = right - width;
		}

		if (bottom < height) {
			dy = bottom - height;
		} 
		// Continuing that example, if left is 250, dx becomes 50, and scrolling by +50 moves the
		// image back to x 200.
		if (left > diffx) {
			dx = dx + left - diffx;
		}
		if (top > diffy) {
			dy = dy + top - diffy;
		}
		// The correction is animated over animationTime instead of being applied at once.
		if (dx != 0 || dy != 0) {
			Animation a = new MyScrollAnimation(dx, dy);
			a.setDuration(animationTime);
			a.setInterpolator(new DecelerateInterpolator());
			this.startAnimation(a);
		}
	} 

	public boolean onTouchEvent(MotionEvent event) {  
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// Keeps the parent from taking the gesture while this view decides whether it is a
			// tap, drag or pinch.
			getParent().requestDisallowInterceptTouchEvent(true);

            mIsDoubleTapping = false;
            // The down is a double tap only if the previous up was recent and this down lies near
            // the previous down.
            if (mCurrentDownEvent != null && mPreviousUpEvent != null && isConsideredDoubleTap(mCurrentDownEvent, mPreviousUpEvent, event)) {
                mIsDoubleTapping = true;
            }
            if (mCurrentDownEvent != null) {
                mCurrentDownEvent.recycle();
            }

            // A copy is kept because the framework reuses MotionEvent objects after dispatch.
            mCurrentDownEvent = MotionEvent.obtain(event);

			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDis = computeDistance(event);
			// Fingers 10 pixels apart or less keep the old savedMatrix, which avoids huge ratios
			// from a tiny starting distance.
			if (oldDis > 10) {
				matrix = getImageMatrix();
				savedMatrix.set(matrix);
			}
			break; 
		case MotionEvent.ACTION_MOVE: // 移动事件 
			// This reads as (one finger and not zoomed) or no image yet; in that case the move is
			// released to the parent, so it can scroll for instance.
			if (event.getPointerCount() < 2 && mode == 0 || !bitmapRendered) {
				getParent().requestDisallowInterceptTouchEvent(false);
				return false;
			} else {
				getParent().requestDisallowInterceptTouchEvent(true);
			}

			// Moves during the second tap of a double tap are ignored so they cannot pan the
			// image.
			if (mIsDoubleTapping) {
			    return false;
            }

			if (event.getPointerCount() < 2 && mode == 1) {
				// 当第二个手指未按下时，作为图片拖动事件处理
				if (aimationFinished) {
					// The first move after a down only records its position; later moves scroll by
					// the difference from the previous one.
					if (mMoveEvent != null) {
						int deltaX = (int) (mMoveEvent.getX() - event.getX());
						int deltaY = (int) (mMoveEvent.getY() - event.getY());
						scrollBy(!scrollable?deltaX:0, deltaY);
						mMoveEvent.recycle();
					}

					mMoveEvent = MotionEvent.obtain(event);
					mode = 1;
				}
			}else{
				// 当两个指头都按下时，作为图片缩放事件处理
				mode = 1;
				getParent().requestDisallowInterceptTouchEvent(true);
				newDis = computeDistance(event);
				if (newDis > 10f) {
					// Example: baseline 0.5, saved scale 0.5, fingers at half the starting
					// distance give 0.25, which is below 0.5*0.6 = 0.3 and is ignored.
					float scale = newDis / oldDis;
					savedMatrix.getValues(values);
					if(values[Matrix.MSCALE_X] * scale < originalScale*0.6){
						// 当最小值小于一定值时，不处理
					}else{
						matrix.set(savedMatrix);
						midPoint(mid, event);
						matrix.postScale(scale, scale, mid.x, mid.y);
						applyMatrix();
					} 
					 
				}
			}
			
			break;
		case MotionEvent.ACTION_UP: // 当屏幕移动事件结束 
			
			MotionEvent currentUpEvent = MotionEvent.obtain(event);
            // A double tap needs a short second tap as well: it must lift within
            // DOUBLE_TAP_TIMEOUT of its own down and close to it.
            if (mIsDoubleTapping && isConsideredSingleTap(mCurrentDownEvent, currentUpEvent)) {
                if (mCurrentDownEvent != null && currentUpEvent.getEventTime() - mCurrentDownEvent.getEventTime() <= DOUBLE_TAP_TIMEOUT) {
                	if(mSingleTap != null){
                		// Cancels the pending single-tap click from the first tap so a double tap
                		// does not also click.
                		this.removeCallbacks(mSingleTap);
                	}
                     mSingleTap = null;
                	this.mIsDoubleTapping = false;
 
                	// A zoomed-in image goes back to the baseline; an image at the baseline
                	// doubles about the center of its visible area. Either way the method returns
                	// before the bookkeeping below.
                	if(originalScale < newScale){
						zoomOut();
						return true;
					}else if(originalScale == newScale) {
						Rect rect = new Rect();
						this.getLocalVisibleRect(rect);
						mid.set((rect.right + rect.left) / 2, (rect.bottom + rect.top) / 2);
						zoomIn();
						
						return true;
					}
                }
            }else if(isConsideredSingleTap(mCurrentDownEvent, currentUpEvent)){
            	// The click is deferred so that a second tap arriving within the timeout can
            	// remove it.
            	this.postDelayed(mSingleTap = new SingleTap(), DOUBLE_TAP_TIMEOUT);
            } 
            
            if (mPreviousUpEvent != null) {
                mPreviousUpEvent.recycle();
            }
            mPreviousUpEvent = currentUpEvent;
            
            // Cleared so the next drag starts fresh instead of jumping by the distance since this
            // gesture.
            mMoveEvent = null; 
            // After any drag or zoom, a scale below the baseline animates back; otherwise only the
            // position is corrected.
            if(mode != 0){
    			matrix.getValues(values);
    			newScale = values[Matrix.MSCALE_X];
    			if(newScale < originalScale ){
    				zoomOut();
    			}else{
    				// 当图片移动到边界时，自动相应设置
    				 checkBorder();
    			}
            } 
			break;
		}
		
		return true;
	}

	class MyScrollAnimation extends Animation {
		private int x, y;
		private float lastTime = 0;

		public MyScrollAnimation(int x, int y) {
			super();
			this.x = x;
			this.y = y;
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			super.applyTransformation(interpolatedTime, t);

			// Steps by the difference between truncated positions, so the steps add up to exactly
			// x and y: with x 50, t 0.5 moves 25 and t 1 moves the other 25.
			ScalableImage.this.scrollBy((int) (x * interpolatedTime) - (int) (x * lastTime), (int) (y * interpolatedTime) - (int) (y * lastTime));
			lastTime = interpolatedTime;
		}
	}

	class MyScaleAnimation extends Animation {
		float start, end;
		Matrix temp;

		public MyScaleAnimation(float start, float end) {
			super();
			this.start = start;
			this.end = end;

			// temp is the final pose, the baseline matrix scaled to end/originalScale about mid.
			temp = new Matrix(originalmatrix);
			float percent = end / originalScale;
			temp.postScale(percent, percent, mid.x, mid.y);
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			super.applyTransformation(interpolatedTime, t);
			// Each frame scales temp by the interpolated scale divided by end: zooming from 0.5 to
			// 1.0 gives 0.5 at t 0, 0.75 at t 0.5 and exactly temp at t 1.
			float scale = start + (end - start) * interpolatedTime;
			scale = scale / end;
			matrix.set(temp);
			matrix.postScale(scale, scale, mid.x, mid.y);
			applyMatrix();
		}
	}

	/**
	 * Reads pointers 0 and 1, so it is called only while at least two fingers are down.
	 */
	public float computeDistance(MotionEvent event) {
		// computes the eucleadian distance between the two given points
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private void midPoint(PointF point, MotionEvent event) {
		// ... calculates the midpoint between the two fingers
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/* (non-Javadoc)
	 * @see android.widget.ImageView#setImageBitmap(android.graphics.Bitmap)
	 */
	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		bitmapRendered = true;
	}
	
	/** 
	 * 设置单击事件监听器 
	 * @param onTapListener 点击事件监听器 
	 */

	public void setOnClickListener(View.OnClickListener onTapListener) { 
		// Only stored, not passed to View, so the framework's own click never fires; onSingleTap
		// delivers it after the double-tap delay.
		onClickListener = onTapListener; 
	} 
	
	
	
	

	/* (non-Javadoc)
	 * @see android.widget.ImageView#setImageDrawable(android.graphics.drawable.Drawable)
	 */
	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		bitmapRendered = true;
	}

	private void applyMatrix() {
		setImageMatrix(matrix);
		invalidate();
	}

	public void zoomOut() {
		matrix = getImageMatrix();
		matrix.getValues(values);

		// The scroll offset is dropped because the animation rebuilds the image from the baseline
		// matrix, which includes no scroll.
		scrollTo(0, 0);

		aimationFinished = false;
		Animation a = new MyScaleAnimation(newScale, originalScale);

		a.setDuration(animationTime);
		a.setInterpolator(new DecelerateInterpolator());
		a.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				// mode is set back to 0 and newScale to the baseline, so the next double tap zooms
				// in and single-finger moves go to the parent again.
				mode = 0;
				newScale = originalScale;
				aimationFinished = true;
				matrix = getImageMatrix();
				matrix.getValues(values);
			}
		});
		this.startAnimation(a);
	}


	public void zoomIn() {
		if(bitmapRendered == false){
			return;
		}
		matrix = getImageMatrix();
		matrix.getValues(values);

		scrollTo(0, 0);

		aimationFinished = false;
		// Zooms to twice the baseline about mid, which the caller sets to the visible center.
		Animation a = new MyScaleAnimation(originalScale, originalScale * 2);
		a.setDuration(animationTime);
		a.setInterpolator(new DecelerateInterpolator());
		a.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				// mode stays 1 so that single-finger moves pan the zoomed image.
				mode = 1;
				aimationFinished = true;
				matrix = getImageMatrix();
				matrix.getValues(values);
				newScale = values[Matrix.MSCALE_X];
			}
		});

		this.startAnimation(a);
	}

	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Each layout pass re-records the current matrix as the baseline and resets newScale to
		// it.
		matrix = getImageMatrix();
		matrix.getValues(values);

		originalmatrix.set(matrix);

		originalScale = values[Matrix.MSCALE_X];
		newScale = originalScale;
	}

	private boolean isConsideredDoubleTap(MotionEvent firstDown, MotionEvent firstUp, MotionEvent secondDown) {
		// Measures the gap from the first up to the second down, in milliseconds of event time.
		if (secondDown.getEventTime() - firstUp.getEventTime() > DOUBLE_TAP_TIMEOUT) {
			return false;
		}

		// Coordinates are truncated to whole pixels before squaring and comparing with the slop.
		int deltaX = (int) firstDown.getX() - (int) secondDown.getX();
		int deltaY = (int) firstDown.getY() - (int) secondDown.getY();
		return (deltaX * deltaX + deltaY * deltaY < mDoubleTapSlopSquare);
	}

	/**
	 * Checks distance only; the caller applies any time limit.
	 */
	private boolean isConsideredSingleTap(MotionEvent firstDown, MotionEvent firstUp) {
		int deltaX = (int) firstDown.getX() - (int) firstUp.getX();
		int deltaY = (int) firstDown.getY() - (int) firstUp.getY();
		return (deltaX * deltaX + deltaY * deltaY < mDoubleTapSlopSquare);
	}

	/**
	 * Kept in a field so that ACTION_UP can remove the posted runnable when a double tap follows.
	 */
	Runnable mSingleTap; // 解决与DoubleTap 的冲突  
	class SingleTap implements Runnable { 
		public void run() { 
		    onSingleTap();
		} 
	} 

	protected void onSingleTap(){
		if(onClickListener != null){
			onClickListener.onClick(this);
		}
	}
}
