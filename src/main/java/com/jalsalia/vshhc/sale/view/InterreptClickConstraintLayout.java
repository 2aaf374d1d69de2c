/*
 * A ConstraintLayout that intercepts every touch event before its children see it, so touches on
 * child views are handled by the layout itself.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class InterreptClickConstraintLayout extends ConstraintLayout {

    public InterreptClickConstraintLayout(Context context) {
        super(context);
    }

    public InterreptClickConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
