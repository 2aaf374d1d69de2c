/*
 * A vertical index bar with one TextView per character of sLetterArray. Touching or dragging maps
 * the finger's y position to a letter and reports both its index and the character to the
 * listener. While the finger is down, the bar turns gray and the letters turn white, and both
 * revert on release. The letters are static and shared by every instance; setLetterArray replaces
 * them and rebuilds only the instance it is called on.
 */
package com.jalsalia.vshhc.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.base.utils.Utils;
import com.jalsalia.vshhc.R;

public class SectionSelector extends LinearLayout implements View.OnClickListener, View.OnTouchListener {

	final static int TEXT_SIZE_HIGH_BASE = 4;
	final static int TEXT_SIZE_MIDDLE_BASE = 6;
	final static String TAG = SectionSelector.class.getSimpleName();

	private SectionSelectorListener mSectionSelectorListener;

	/**
	 * Empty by default, so a bar built before setLetterArray has no children.
	 */
	public static String sLetterArray = "";

	private boolean[] mAlphabetDictionary;

	private Context mContext;

	/**
	 * Taken from the shared letters at construction; only setLetterArray updates it afterwards.
	 */
	private int mSize = sLetterArray.length();

	public void setSectionSelectorListener(SectionSelectorListener sectionSelectorListener) {
		mSectionSelectorListener = sectionSelectorListener;
	}

	/**
	 * The dictionary does not change mSize, which stays the letter count that getSectionForPosition
	 * divides the height by.
	 */
	public void setSectionDictionary(boolean[] mAlphabetDictionary) {
		this.mAlphabetDictionary = mAlphabetDictionary;
	}

	/**
	 * A null array leaves both the letters and the children unchanged.
	 */
	public void setLetterArray(char[] arrays) {
		if (arrays != null) {
			sLetterArray = new String(arrays);
			mSize = sLetterArray.length();
			removeAllViews();
			initChildView();
		}
	}

	public interface SectionSelectorListener {
		public void onSectionPressed(int section);

		public void onPopCharCallback(char section);
	}

	public SectionSelector(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		setOrientation(LinearLayout.VERTICAL);
		setOnTouchListener(this);
		initChildView();
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	public void requestLayout() {
		super.requestLayout();
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private void initChildView() {
		if (TextUtils.isEmpty(sLetterArray)) {
			return;
		}

		int textSize = getTextSize();
		int height = getResources().getDimensionPixelOffset(R.dimen.section_selector_char_height);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, height);

		// i is advanced inside substring, so each TextView gets exactly one character: "ABC"
		// becomes "A", "B" and "C".
		for (int i = 0; i < sLetterArray.length();) {
			TextView textView = new TextView(mContext);
			textView.setText(sLetterArray.substring(i, ++i));
			textView.setTextSize(textSize);
			textView.setGravity(Gravity.CENTER_HORIZONTAL);
			// Translucent black at rest; onTouch swaps in white while pressed and restores this
			// value on release.
			textView.setTextColor(0xA1000000);
			addView(textView, layoutParams);
		}

		setVisibility(VISIBLE);
		invalidate();
	}

	private int mMaxHeight;

	@Override
	protected void onSizeChanged(int w, int h, int oldW, int oldH) {
		super.onSizeChanged(w, h, oldW, oldH);

		// Hide while the view is shorter than the tallest height seen so far
		if (mMaxHeight > h) {
			setVisibility(View.INVISIBLE);
		} else {
			mMaxHeight = h;
			setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Uses a 6sp base when scaledDensity is below 3 and a 4sp base otherwise, then converts it
	 * with sp2px. A density of 2, for example, gives sp2px(6).
	 */
	private int getTextSize() {
		int textBase = TEXT_SIZE_HIGH_BASE;

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		final float heightDpi = metrics.scaledDensity;
		if (heightDpi < 3) {
			textBase = TEXT_SIZE_MIDDLE_BASE;
		}

		int fontSize = com.synerel.sdk.base.utils.Utils.sp2px(getContext(), textBase);
		return fontSize;
	}

	/**
	 * indexOf returns the first match, so a repeated letter always reports its first index. The
	 * listener must be non-null, which both callers check.
	 */
	private void onSectionPressed(char section) {
		int position = sLetterArray.indexOf(String.valueOf(section));
		if (position >= 0) {
			mSectionSelectorListener.onSectionPressed(position);
		}
	}

	@Override
	public void onClick(View v) {
		if (null != mSectionSelectorListener) {
			TextView textView = (TextView) v;
			char section = textView.getText().charAt(0);
			onSectionPressed(section);
			mSectionSelectorListener.onPopCharCallback(section);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// DOWN and MOVE fall through to the lookup below, UP and CANCEL restore the colors and
		// stop, and any other action is consumed with no change.
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE: {
			break;
		}

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			this.setBackgroundDrawable(null);
			for (int i = 0; i < getChildCount(); i++) {
				TextView textView = (TextView) getChildAt(i);
				textView.setTextColor(0xA1000000);
			}
			return true;
		}

		case MotionEvent.ACTION_DOWN: {
			for (int i = 0; i < getChildCount(); i++) {
				TextView textView = (TextView) getChildAt(i);
				textView.setTextColor(0xFFFFFFFF);
			}
		}
			break;

		default:
			return true;
		}

		setBackgroundResource(R.color.alpha_gray);

		// With no letters, the index is -1 or there are no children, so getChildAt returns null
		// and the touch is consumed silently.
		TextView currentSectionSelectorItem = (TextView) getChildAt(getSectionForPosition(event.getY()));
		if (currentSectionSelectorItem == null) {
			return true;
		}

		char section = currentSectionSelectorItem.getText().charAt(0);
		if (null != mSectionSelectorListener) {

			onSectionPressed(section);
			mSectionSelectorListener.onPopCharCallback(section);
		}

		return true;
	}

	private int mLastSection = -1;

	/**
	 * Example: height 260, 26 letters, padding 0 and y=105 give 105*26/260 = 10, the eleventh
	 * letter. Touches above the top clamp to 0 and those past the bottom clamp to mSize-1.
	 * Math.max(1, height) avoids dividing by zero before layout.
	 */
	private int getSectionForPosition(float yPosition) {

		int section = (int) yPosition - getPaddingTop();
		section = section * mSize / Math.max(1, getHeight());
		section = Math.max(0, section);
		section = Math.min(section, mSize - 1);

		return section;
	}
}
