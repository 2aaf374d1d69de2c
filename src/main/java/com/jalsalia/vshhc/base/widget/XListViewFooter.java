/*
 * Inflates the footer layout once and keeps handles on its content block, progress bar, hint text
 * and end text. setState, setHintText and showEndView change which text and whether the spinner
 * shows, while setBottomMargin, hide and show change the content block's margin and height.
 */
package com.jalsalia.vshhc.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalsalia.vshhc.R;

/**
 * Load-more footer of XListView and of the recycler lists. States: 0 normal, 1 ready (released
 * loads more), 2 loading. showEndView(true) swaps the hint for the "no more" text.
 */
public class XListViewFooter extends LinearLayout {
    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_LOADING = 2;

    private View mContentView;
    private View mProgressBar;
    private TextView mHintView;
    private TextView mEndView;
    /**
     * Custom text for the normal state; when null, the normal string resource is used instead.
     */
    private String mHintText;
    /**
     * Content height from the layout, restored by show after hide.
     */
    private int mContentHeight;

    public XListViewFooter(Context context) {
        this(context, null);
    }

    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
        addView(moreView);
        moreView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mContentView = moreView.findViewById(R.id.xlistview_footer_content);
        mProgressBar = (ProgressBar) moreView.findViewById(R.id.xlistview_footer_progressbar);
        mHintView = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
        mEndView = (TextView) moreView.findViewById(R.id.xlistview_footer_end_text);
        // Read from the layout params, so it is the height given in the layout file, which may be
        // a WRAP_CONTENT or MATCH_PARENT constant rather than a pixel value.
        mContentHeight = mContentView.getLayoutParams().height;
    }

    public void setState(int state) {
        // The spinner is hidden first, so only the loading state shows it.
        mProgressBar.setVisibility(View.INVISIBLE);
        // Any value other than 1 or 2 is treated as the normal state.
        if (state == STATE_READY) {
            mHintView.setText(R.string.xlistview_footer_hint_ready);
        } else if (state == STATE_LOADING) {
            mProgressBar.setVisibility(View.VISIBLE);
            mHintView.setText(R.string.xlistview_footer_hint_loading);
        } else if (mHintText != null) {
            mHintView.setText(mHintText);
        } else {
            mHintView.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    public void setHintText(String hint) {
        mHintText = hint;
        // Shown at once, whatever the current state.
        mHintView.setText(hint);
    }

    public void setEndViewText(String text) {
        mEndView.setText(text);
    }

    /** true: the list is at its end, the end text replaces the load-more hint. */
    public void showEndView(boolean show) {
        mEndView.setVisibility(show ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the hint's space, so the footer keeps its size.
        mHintView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        if (show) {
            mProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    public void setBottomMargin(int height) {
        // Negative values are ignored and leave the margin unchanged.
        if (height < 0) return;
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.bottomMargin = height;
        mContentView.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        return lp.bottomMargin;
    }

    public void hide() {
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        // Height 0 collapses the content while the footer view itself stays in the list.
        lp.height = 0;
        mContentView.setLayoutParams(lp);
    }

    public void show() {
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.height = mContentHeight;
        mContentView.setLayoutParams(lp);
    }
}
