/*
 * Measures this image view with the width spec passed for both width and height, so the height
 * gets exactly the limits the parent set for the width.
 */
package com.jalsalia.vshhc.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 控件高宽度相等
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context)
    {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // With an exact width, such as a 300 px grid column, the view measures 300 by 300; the
        // real height spec is discarded.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
