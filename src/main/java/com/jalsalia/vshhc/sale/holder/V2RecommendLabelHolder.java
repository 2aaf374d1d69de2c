package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The "recommended for you" label row above the recommended goods; its layout holds all it shows.
 */
public class V2RecommendLabelHolder extends V2BaseHolder<V2RecommendLabelHolder> {

    public V2RecommendLabelHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
    }

    @Override
    public void findView(Context context, View itemView, View parent) {
    }

    @Override
    public void bindView(Context context, V2RecommendLabelHolder holder, WrapperModel wrapperModel, int position) {
    }
}
