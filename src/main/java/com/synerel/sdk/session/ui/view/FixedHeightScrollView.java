/*
 * Scroll view whose height can be capped by the expectedHeight XML attribute: it grows with its
 * content up to that many pixels and scrolls beyond that.
 */
package com.synerel.sdk.session.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ScrollView;

import com.synerel.sdk.session.R;

public class FixedHeightScrollView extends ScrollView {

	private int mMaxHeight = 0;

	public FixedHeightScrollView(Context context) {
		super(context);
		init(context, null);
	}

	public FixedHeightScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public FixedHeightScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// expectedHeight is read as a pixel dimension; when it is absent the value is 0, and the
		// view measures like a plain ScrollView.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.FixedHeightScrollView, 0, 0);
		if (a != null) {
			mMaxHeight = a.getDimensionPixelSize(
					R.styleable.FixedHeightScrollView_expectedHeight, 0);
			Log.v("FixedHeight", "maxheight  " + mMaxHeight + "");
			a.recycle();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int heightSpec = heightMeasureSpec;
		// The cap replaces the parent's height spec outright; for example a 200px cap with 500px
		// of content gives a 200px view that scrolls, while 120px of content gives 120px.
		if (mMaxHeight > 0) {
			heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight,
					MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightSpec);
	}
}
