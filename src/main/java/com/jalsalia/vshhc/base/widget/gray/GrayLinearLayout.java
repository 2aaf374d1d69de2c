package com.jalsalia.vshhc.base.widget.gray;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The base of the home page's ad views: a LinearLayout (the tree turns no gray rendering on for it).
 */
public class GrayLinearLayout extends LinearLayout {

    public GrayLinearLayout(Context context) {
        super(context);
    }

    public GrayLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GrayLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
