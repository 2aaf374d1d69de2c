package com.jalsalia.vshhc.base.widget.imgbrowser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The promoter guide's pager: swiping can be turned off, so the pages move only through the
 * guide's own buttons (setCurrentItem).
 */
public class CpsGuideViewPager extends ViewPager {

    private boolean mSlidingEnable = true;

    public CpsGuideViewPager(Context context) {
        super(context);
    }

    public CpsGuideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlidingEnable(boolean slidingEnable) {
        mSlidingEnable = slidingEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mSlidingEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mSlidingEnable && super.onTouchEvent(ev);
    }
}
