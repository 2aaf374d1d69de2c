/*
 * Shows one ranking block of the main sale list in a RankingMainView with rounded corners.
 * findView finds the view in the inflated item and turns rounding on once. bindView then passes
 * the ad item, top info and goods list from the row's MainRankingDataWrapper to that view.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.MainRankingDataWrapper;
import com.jalsalia.vshhc.sale.view.RankingMainView;

public class V2RankingBorderGridHolder extends V2BaseHolder<V2RankingBorderGridHolder> {

    RankingMainView rankingMainView;

    public V2RankingBorderGridHolder(ViewGroup root, int type) {
        super(root, type);
    }

    @Override
    public void findView(Context context, View view, View root) {
        findViewByIdImpl(view);
        rankingMainView.setRound(true);
    }

    @Override
    public void bindView(Context context, V2RankingBorderGridHolder holder, WrapperModel wrapperModel, int position) {
        // The cast fails for any other data type, so rows bound here must carry a
        // MainRankingDataWrapper.
        MainRankingDataWrapper data = (MainRankingDataWrapper) wrapperModel.data;
        rankingMainView.setData(data.salesADDataItemV2, data.topInfo, data.goodsList);
    }

    private void findViewByIdImpl(View view) {
        rankingMainView = view.findViewById(R.id.main_ranking_view_content);
    }

}
