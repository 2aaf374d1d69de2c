/*
 * Shows one ranking block in a RankingMainView with square corners. Binding matches the bordered
 * variant, except that findView turns rounding off. bindView passes the view the ad item, top info
 * and goods list from the row's MainRankingDataWrapper.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.MainRankingDataWrapper;
import com.jalsalia.vshhc.sale.view.RankingMainView;

public class V2RankingGridHolder extends V2BaseHolder<V2RankingGridHolder> {

    RankingMainView rankingMainView;

    public V2RankingGridHolder(ViewGroup root, int type) {
        super(root, type);
    }

    @Override
    public void findView(Context context, View view, View root) {
        findViewByIdImpl(view);
        // Rounding is set once per inflated view rather than on every bind, because it never
        // changes for this holder.
        rankingMainView.setRound(false);
    }

    @Override
    public void bindView(Context context, V2RankingGridHolder holder, WrapperModel wrapperModel, int position) {
        MainRankingDataWrapper data = (MainRankingDataWrapper) wrapperModel.data;
        rankingMainView.setData(data.salesADDataItemV2, data.topInfo, data.goodsList);
    }

    private void findViewByIdImpl(View view) {
        rankingMainView = view.findViewById(R.id.main_ranking_view_content);
    }

}
