/*
 * A GridView that measures itself tall enough for all of its rows, so that a scrolling parent can
 * scroll the whole grid instead of the grid scrolling on its own.
 */
package com.jalsalia.vshhc.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoneScrollGridView extends GridView {

	public NoneScrollGridView(Context context) {
		super(context);
	}
	
	public NoneScrollGridView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}
	
	public NoneScrollGridView(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	@Override	
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size that fits in MeasureSpec's 30-bit size field
		// without spilling into the mode bits. AT_MOST with that bound lets the grid report its
		// full content height.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
