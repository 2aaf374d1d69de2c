/*
 * A ListView whose height is that of its first N items rather than of all of them. A hidden dummy
 * ListView gets a SpecCountAdapter that wraps the same adapter but exposes at most N items. During
 * measurement the dummy is measured with a very large AT_MOST bound, and its height becomes this
 * view's EXACTLY height. setAdapter must be called before the dummy can show anything, and
 * setVisibleCount takes effect at the next measure pass.
 */
package com.synerel.sdk.cart.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 只按指定条目数计算高度的ListView
 */
public class FixedItemCountListView extends ListView {

    private final String TAG = FixedItemCountListView.class.getSimpleName();
    private ListView mDummyListView;
    private SpecCountAdapter mSpecCountAdapter;

    public FixedItemCountListView(Context context) {
        super(context);
        mSpecCountAdapter = new SpecCountAdapter();
        mDummyListView = new ListView(context);
    }

    public FixedItemCountListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpecCountAdapter = new SpecCountAdapter();
        // The dummy is built from the same attributes, so its dividers and padding match this list
        // and the measured height fits.
        mDummyListView = new ListView(context, attrs);
    }

    public FixedItemCountListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mSpecCountAdapter = new SpecCountAdapter();
        mDummyListView = new ListView(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Both lists draw rows from the same adapter; only the dummy sees the item limit.
        mSpecCountAdapter.setWrappedAdaper(adapter);
        mDummyListView.setAdapter(mSpecCountAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The incoming height size and mode are only logged; the parent's height constraint is
        // otherwise ignored.
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        
        Log.d(TAG, "onMeasure heightMode = " + heightMode);
        Log.d(TAG, "onMeasure heightSize = " + heightSize);
        
        // 以很大的上限测量mDummyListView，得到指定条目数的实际高度
        mDummyListView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(536870912, MeasureSpec.AT_MOST));

        Log.d(TAG, "onMeasure after widthMode = " + mDummyListView.getMeasuredWidth());
        Log.d(TAG, "onMeasure after heightMode = " + mDummyListView.getMeasuredHeight());

        //使用mDummyListView的高度作为FixedItemCountListView的高度
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mDummyListView.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    public void setVisibleCount(int specCount) {
        mSpecCountAdapter.setSpecCount(specCount);
    }

}
