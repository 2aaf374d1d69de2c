/*
 * Wraps another ListAdapter and passes every call through to it, but reports at most mSpecCount
 * items. With no wrapped adapter it reports no items and falls back to neutral values. The default
 * constructor leaves the limit at 0, so setSpecCount must be called for anything to show.
 */
package com.synerel.sdk.cart.common.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/**
 * 包装另一个ListAdapter，最多只暴露指定数量的条目
 */
public class SpecCountAdapter extends BaseAdapter {

    private int mSpecCount;
    private ListAdapter mWrappedAdaper;

    public SpecCountAdapter() {

    }

    public SpecCountAdapter(ListAdapter adaper, int specCount) {
        mWrappedAdaper = adaper;
        mSpecCount = specCount;
    }

    public void setWrappedAdaper(ListAdapter adapter) {
        mWrappedAdaper = adapter;
    }

    public ListAdapter getWrappedAdaper() {
        return mWrappedAdaper;
    }

    public void setSpecCount(int specCount) {
        this.mSpecCount = specCount;
    }

    public int getSpecCount() {
        return mSpecCount;
    }

    @Override
    public int getCount() {
        int count = 0;
        if (mWrappedAdaper != null) {
            // The count is clamped to [0, spec]; e.g. 10 items with spec 3 gives 3, 2 items with
            // spec 5 gives 2, and spec -1 gives 0.
            count = Math.max(0, Math.min(mWrappedAdaper.getCount(), mSpecCount));
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Positions pass through unchanged because the exposed items are always the wrapped
        // adapter's first ones.
        return mWrappedAdaper == null ? null : mWrappedAdaper.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return mWrappedAdaper == null ? 0L : mWrappedAdaper.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mWrappedAdaper == null ? null : mWrappedAdaper.getView(position, convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        return mWrappedAdaper == null ? 0 : mWrappedAdaper.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // Without a wrapped adapter this returns 1, because ListView needs at least one view type.
        return mWrappedAdaper == null ? 1 : mWrappedAdaper.getViewTypeCount();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down list reuses the normal row view.
        return getView(position, convertView, parent);
    }

}
