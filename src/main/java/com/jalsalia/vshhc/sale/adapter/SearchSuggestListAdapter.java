/*
 * Shows a list of suggestion strings, one text row each, which stays empty until setData is
 * called. setData replaces the whole list and clearData empties it, and both refresh the view at
 * once.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.jalsalia.vshhc.R;

import java.util.List;

public class SearchSuggestListAdapter extends BaseAdapter {

    private List<String> mData;
    private LayoutInflater mInflater;

    public SearchSuggestListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public String getItem(int i) {
        return mData == null ? null : mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so row ids cannot tell suggestions apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row view is reused and only its text changes, so inflation happens only for
        // new views.
        if (view == null) {
            view = mInflater.inflate(R.layout.search_tip_item, null);
        }
        TextView text = (TextView) ViewHolderUtil.get(view, R.id.tip_item);
        text.setText(getItem(i));
        return view;
    }

    /**
     * The list passed in is stored as is, and getCount and getItem read it directly.
     */
    public void setData(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void clearData() {
        mData = null;
        notifyDataSetChanged();
    }
}
