/*
 * Binds a ranking ad row: findView finds RankingMainAdView once and bindView passes it the ad item
 * and goods list from the row's MainRankingDataWrapper.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.MainRankingDataWrapper;
import com.jalsalia.vshhc.sale.view.RankingMainAdView;

public class V2RankingBorderGridAdHolder extends V2BaseHolder<V2RankingBorderGridAdHolder> {

    RankingMainAdView rankingMainAdView;

    public V2RankingBorderGridAdHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);
    }

    @Override
    public void findView(Context context, View parentView, View itemView) {
        findViewByIdImpl(parentView);
    }

    @Override
    public void bindView(Context context, V2RankingBorderGridAdHolder holder, WrapperModel dataModel, int position) {
        // The row model must carry a non-null MainRankingDataWrapper; the view does all drawing
        // from the two values.
        MainRankingDataWrapper data = (MainRankingDataWrapper) dataModel.data;
        rankingMainAdView.setData(data.salesADDataItemV2, data.goodsList);
    }

    private void findViewByIdImpl(View itemView) {
        rankingMainAdView = itemView.findViewById(R.id.main_ranking_view_content);
    }
}
