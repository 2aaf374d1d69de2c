/*
 * Smooth scroller that stops with its target item centered in the list, at a speed that can be
 * adjusted.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class CenterSmoothScroller extends LinearSmoothScroller {

    private static final float MILLISECONDS_PER_INCH = 100;

    public CenterSmoothScroller(Context context) {
        super(context);
    }

    float millisSecond = MILLISECONDS_PER_INCH;

    public void setMillisSecond(float millisSecond){
        this.millisSecond = millisSecond;
    }

    /**
     * Returns the distance between the box center and the view center, ignoring snapPreference.
     * Example: box 0..1000 and view 1200..1400 give 500 - 1300 = -800.
     */
    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        //居中
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }

    /**
     * Time per pixel is the time per inch divided by the screen dpi. Example: 100 at 400 dpi gives
     * 0.25 ms per pixel, and a larger millisSecond gives a slower scroll.
     */
    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return millisSecond / displayMetrics.densityDpi;
    }
}
