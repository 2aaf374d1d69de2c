/*
 * TextView whose background is a GradientDrawable built from the rv_ layout attributes. The
 * drawable is shared with a RoundViewDelegate, so later colour changes repaint the same
 * background. onSizeChanged can replace the corner radius with half the height.
 */
package com.synerel.sdk.uilib.widget.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.synerel.sdk.customui.R;

/**
 * A TextView on a rounded background: fill colour, corner radius (or half the height) and stroke
 * from its layout attributes.
 */
public class RoundTextView extends TextView {

    private final GradientDrawable mBackground = new GradientDrawable();
    private final boolean mRadiusHalfHeight;
    private final RoundViewDelegate mDelegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no attrs, as from the one-argument constructor, every value falls back to its
        // default: transparent fill, zero radius and no stroke.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        mBackground.setColor(a.getColor(R.styleable.RoundTextView_rv_backgroundColor, Color.TRANSPARENT));
        mBackground.setCornerRadius(a.getDimension(R.styleable.RoundTextView_rv_cornerRadius, 0));
        // The stroke width is read once, in pixels, and handed to the delegate, so a later stroke
        // colour change keeps it.
        int strokeWidth = a.getDimensionPixelSize(R.styleable.RoundTextView_rv_strokeWidth, 0);
        mBackground.setStroke(strokeWidth, a.getColor(R.styleable.RoundTextView_rv_strokeColor, Color.TRANSPARENT));
        mDelegate = new RoundViewDelegate(this, mBackground, strokeWidth);
        mRadiusHalfHeight = a.getBoolean(R.styleable.RoundTextView_rv_isRadiusHalfHeight, false);
        // The TypedArray is recycled only after every read.
        a.recycle();
        setBackground(mBackground);
    }

    public RoundViewDelegate getDelegate() {
        return mDelegate;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mRadiusHalfHeight) {
            // Runs on every size change and overrides any rv_cornerRadius: a height of 40 px gives
            // a 20 px radius, which makes fully round ends.
            mBackground.setCornerRadius(h / 2f);
        }
    }
}
