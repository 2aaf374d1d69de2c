/*
 * RecyclerView holder that inflates the given layout as its item view. The parent is used for
 * layout params, and the view is not attached to it.
 */
package com.synerel.sdk.point.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class PointViewHolder extends RecyclerView.ViewHolder {
    public PointViewHolder(Context ctx, ViewGroup root, int layoutId) {
        super(LayoutInflater.from(ctx).inflate(layoutId,root,false));
    }

}
