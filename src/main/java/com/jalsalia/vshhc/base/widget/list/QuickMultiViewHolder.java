/*
 * Base holder for QuickMultiAdapter rows: the adapter calls setAdapter when it creates the holder,
 * then setValue with the row's data and position on each bind.
 */
package com.jalsalia.vshhc.base.widget.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class QuickMultiViewHolder<T> extends RecyclerView.ViewHolder {
    private QuickMultiAdapter adapter;

    public QuickMultiViewHolder(View itemView) {
        super(itemView);
    }

    public void setAdapter(QuickMultiAdapter adapter) {
        this.adapter = adapter;
    }

    public QuickMultiAdapter getAdapter() {
        return adapter;
    }

    public abstract void setValue(T t, int position);
}
