/*
 * Keeps its own list of items. setData replaces the whole list (null just clears it), appendData
 * adds one item, and both notify the list so it redraws. getView reuses a recycled TextView when
 * it gets one, otherwise creates a new one, and asks the subclass for each row's text.
 */
package com.synerel.sdk.customui.popselect;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a {@link PopupSelectWindow}: one line of text a item, named by getName.
 */
public abstract class DefPopupSelectWindowAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    private final List<T> mData = new ArrayList<T>();

    public DefPopupSelectWindowAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<T> data) {
        mData.clear();
        // A null list leaves the adapter empty instead of throwing.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void appendData(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    protected abstract CharSequence getName(T data, int position, View convertView);

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view that is not a TextView is ignored and a new TextView is made.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        // The subclass also receives the view, so it can style the row before the text is set.
        view.setText(getName(getItem(position), position, view));
        return view;
    }
}
