/*
 * Image view whose image alpha fades between 0 and 255, in the manner of a collapsing toolbar
 * scrim. setScrimsShown chooses an animated or an immediate change and records the state.
 * animateScrim runs a reusable 600 ms ValueAnimator from the current alpha to the target, and
 * setScrimAlpha applies each value and requests a redraw.
 */
package com.jalsalia.vshhc.sale.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import com.google.android.material.animation.AnimationUtils;

/**
 * 仿照CollapsingToolbarLayout-ContentScrimView
 */
public class AlphaImageView extends AppCompatImageView {
    boolean scrimsAreShown;
    ValueAnimator scrimAnimator;

    int scrimAlpha;

    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setScrimsShown(boolean shown) {
        // Animates only when the view has been laid out and is not in the layout editor.
        setScrimsShown(shown, ViewCompat.isLaidOut(this) && !this.isInEditMode());
    }


    public void setScrimsShown(boolean shown, boolean animate) {
        // Repeated calls with the same state do nothing, even if an earlier animation is still
        // running toward it.
        if (this.scrimsAreShown != shown) {
            if (animate) {
                this.animateScrim(shown ? 255 : 0);
            } else {
                this.setScrimAlpha(shown ? 255 : 0);
            }
            this.scrimsAreShown = shown;
        }
    }


    public void animateScrim(int targetAlpha) {
        if (this.scrimAnimator == null) {
            this.scrimAnimator = new ValueAnimator();
            this.scrimAnimator.setDuration(600);
            // The interpolator is chosen once, from the direction of the first animation, and kept
            // for later ones.
            this.scrimAnimator.setInterpolator(targetAlpha > this.scrimAlpha ? AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR : AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
            this.scrimAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    AlphaImageView.this.setScrimAlpha((Integer) animation.getAnimatedValue());
                }
            });
        } else if (this.scrimAnimator.isRunning()) {
            // A running fade is cancelled and restarted from the alpha it reached, so reversing
            // mid-fade does not jump.
            this.scrimAnimator.cancel();
        }

        this.scrimAnimator.setIntValues(new int[]{this.scrimAlpha, targetAlpha});
        this.scrimAnimator.start();
    }

    void setScrimAlpha(int alpha) {
        System.out.println("onScroll alpha = " + alpha);
        // Skips the redraw when the value is unchanged.
        if (alpha != this.scrimAlpha) {
            System.out.println("onScroll setScrimAlpha alpha = " + alpha);
            this.scrimAlpha = alpha;
            this.setImageAlpha(alpha);
            ViewCompat.postInvalidateOnAnimation(this);

        }
    }
}
