/*
 * An ImageView that animates down to 95% size when pressed and back to full size on release or
 * cancel. Each animation lasts 200 ms, and setScaleable(false) turns both off. Touch handling
 * otherwise goes to the superclass.
 */
package com.jalsalia.vshhc.base.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ScaleImageView extends ImageView {

	static final float SCALE = 0.95f;
	private boolean mScaleable = true;

	public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScaleImageView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		// getAction keeps the pointer index bits, so secondary-pointer events fall to the default
		// branch and do not animate.
		switch (action) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			restore();
			break;
		case MotionEvent.ACTION_DOWN:
			scale();
			break;
		default:
			break;
		}
		// An IllegalArgumentException from the superclass handler is swallowed, and the event is
		// reported as not handled.
		try {
			return super.onTouchEvent(event);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	public void setScaleable(boolean scaleable) {
		mScaleable = scaleable;
	}

	private void scale() {
		if (mScaleable) {
			AnimatorSet animSet = new AnimatorSet();
			animSet.playTogether(ObjectAnimator.ofFloat(this, "scaleX", 1f, SCALE), ObjectAnimator.ofFloat(this, "scaleY", 1f, SCALE));
			animSet.setDuration(200).start();
		}
	}

	private void restore() {
		if (mScaleable) {
			AnimatorSet animSet = new AnimatorSet();
			// Starting from the current scale avoids a jump when the finger lifts mid-shrink. For
			// example, a release at 0.97 animates from 0.97 to 1.
			animSet.playTogether(ObjectAnimator.ofFloat(this, "scaleX", getScaleX(), 1f), ObjectAnimator.ofFloat(this, "scaleY", getScaleY(), 1f));
			animSet.setDuration(200).start();
		}
	}
}
