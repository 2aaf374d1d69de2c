package com.synerel.sdk.uilib.widget.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Changes a round view's background after inflation: fill colour and stroke colour (the stroke
 * keeps the width from the layout).
 */
public class RoundViewDelegate {

    private final View mView;
    private final GradientDrawable mBackground;
    private final int mStrokeWidth;

    RoundViewDelegate(View view, GradientDrawable background, int strokeWidth) {
        mView = view;
        mBackground = background;
        mStrokeWidth = strokeWidth;
    }

    public void setBackgroundColor(int color) {
        mBackground.setColor(color);
        mView.invalidate();
    }

    public void setStrokeColor(int color) {
        mBackground.setStroke(mStrokeWidth, color);
        mView.invalidate();
    }
}
