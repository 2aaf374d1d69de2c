/*
 * A HorizontalScrollView whose own touch handler consumes touches without running the superclass
 * drag logic, so it does not follow the finger; scrolling called from code still works.
 */
package com.jalsalia.vshhc.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class NoneScrollHorizontalScrollView extends HorizontalScrollView {
	
	public NoneScrollHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public NoneScrollHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public NoneScrollHorizontalScrollView(Context context) {
		super(context);
	}
	

	
	/**
	 * Returning true without calling super claims the gesture, so it neither scrolls nor passes to
	 * the parent.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return true;
	}
	
}
