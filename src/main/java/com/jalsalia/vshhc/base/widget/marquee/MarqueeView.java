package com.jalsalia.vshhc.base.widget.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

/**
 * Flips through the item views of its MarqueeFactory, one at a time, with the in and out
 * animations set by setInAndOutAnim.
 */
public class MarqueeView<T extends View, E> extends ViewFlipper {
    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInAndOutAnim(int inAnimResId, int outAnimResId) {
        setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnimResId));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnimResId));
    }

    /**
     * Shows the factory's item views in place of the current ones, starting at the first.
     */
    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        removeAllViews();
        if (factory == null) {
            return;
        }
        for (T view : factory.getMarqueeViews()) {
            addView(view);
        }
    }

    /**
     * A single item stays in place; only two or more are flipped.
     */
    @Override
    public void startFlipping() {
        if (getChildCount() > 1) {
            super.startFlipping();
        }
    }
}
