/*
 * Binds a hot-sale row by finding HotSaleTodayMainView once in findView and, on each bind, passing
 * it the row's ad item and goods list from a HotSaleTodayDataWrapper.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.HotSaleTodayDataWrapper;
import com.jalsalia.vshhc.sale.view.HotSaleTodayMainView;

public class V2HotSaleTodayGridHolder extends V2BaseHolder<V2HotSaleTodayGridHolder> {

    HotSaleTodayMainView hotSaleTodayMainView;

    public V2HotSaleTodayGridHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);
    }

    @Override
    public void findView(Context context, View parentView, View itemView) {
        findViewByIdImpl(parentView);
    }

    @Override
    public void bindView(Context context, V2HotSaleTodayGridHolder holder, WrapperModel dataModel, int position) {
        // The cast and field reads need the row model to hold a non-null HotSaleTodayDataWrapper;
        // drawing is left to the view.
        HotSaleTodayDataWrapper data = (HotSaleTodayDataWrapper) dataModel.data;
        hotSaleTodayMainView.setData(data.salesADDataItemV2, data.goodsList);
    }

    private void findViewByIdImpl(View itemView) {
        hotSaleTodayMainView = itemView.findViewById(R.id.main_hotsale_today_view_content);
    }
}
