/*
 * Holds a current child and a pending child, both filling the layout, and swaps them by rotating
 * the layout itself in two halves. toggleFlip rotates from 0 to 90 degrees, swaps the children
 * while the layout is edge-on, then rotates from -90 back to 0. mAnimator names the half now
 * running, and each end listener compares against it, so an animator that was cancelled or
 * replaced does nothing when it ends. reset cancels both kinds of animation, clears the rotation
 * and empties the layout, leaving it ready for initLayout again.
 */
package com.jalsalia.vshhc.base.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows one view at a time and turns over (a flip about the vertical axis) to the next one.
 * initLayout installs the first view, addNextView lines up the next, toggleFlip turns to it.
 */
public class FlipLayout extends FrameLayout {
    /**
     * Whole flip time in milliseconds; each half runs DURATION / 2, that is 150 ms.
     */
    private static final long DURATION = 300;
    private View mCurrentView;
    private View mNextView;
    /**
     * Set from the start of toggleFlip until the second half ends; while set, further toggleFlip
     * calls return at once.
     */
    private boolean mFlipping;
    private Animator mAnimator;

    public FlipLayout(Context context) {
        super(context);
    }

    public FlipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reset() {
        animate().cancel();
        if (mAnimator != null) {
            // mAnimator is cleared before cancel, so the end listener that cancel fires sees a
            // mismatch and returns instead of swapping views or starting the second half.
            Animator animator = mAnimator;
            mAnimator = null;
            animator.cancel();
        }
        // A flip stopped midway leaves the rotation anywhere between -90 and 90 degrees, so it is
        // set back to face-on.
        setRotationY(0);
        removeAllViews();
        mCurrentView = null;
        mNextView = null;
        mFlipping = false;
    }

    public void initLayout(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCurrentView = view;
    }

    public void addNextView(View view) {
        // Only one pending view is kept; adding another replaces the earlier one.
        if (mNextView != null) {
            removeView(mNextView);
        }
        // Stays hidden until the flip's midpoint, when the layout is edge-on.
        view.setVisibility(View.GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mNextView = view;
    }

    /** Turns to the view added last; the one shown before is dropped. */
    public void toggleFlip() {
        if (mNextView == null || mFlipping) {
            return;
        }
        mFlipping = true;
        ObjectAnimator out = ObjectAnimator.ofFloat(this, "rotationY", 0f, 90f).setDuration(DURATION / 2);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator != animation) {
                    return;
                }
                // At 90 degrees nothing of the layout is visible, so the old view is removed and
                // the new one made visible here without showing the swap.
                if (mCurrentView != null) {
                    removeView(mCurrentView);
                }
                mCurrentView = mNextView;
                mNextView = null;
                if (mCurrentView != null) {
                    mCurrentView.setVisibility(View.VISIBLE);
                }
                // Starting from -90 brings the new view in from the opposite edge, so it ends
                // face-on at 0.
                ObjectAnimator in = ObjectAnimator.ofFloat(FlipLayout.this, "rotationY", -90f, 0f).setDuration(DURATION / 2);
                in.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mAnimator != animation) {
                            return;
                        }
                        mAnimator = null;
                        mFlipping = false;
                    }
                });
                mAnimator = in;
                in.start();
            }
        });
        mAnimator = out;
        out.start();
    }
}
