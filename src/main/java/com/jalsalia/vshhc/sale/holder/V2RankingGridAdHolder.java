/*
 * Shows one ranking block in its ad form through a RankingMainAdView. findView finds the view in
 * the inflated item, and bindView passes it the ad item and goods list from the row's
 * MainRankingDataWrapper.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.MainRankingDataWrapper;
import com.jalsalia.vshhc.sale.view.RankingMainAdView;

public class V2RankingGridAdHolder extends V2BaseHolder<V2RankingGridAdHolder> {

    RankingMainAdView rankingMainAdView;

    public V2RankingGridAdHolder(ViewGroup root, int type) {
        super(root, type);
    }


    @Override
    public void findView(Context context, View view, View root) {
        findViewByIdImpl(view);
    }

    @Override
    public void bindView(Context context, V2RankingGridAdHolder holder, WrapperModel wrapperModel, int position) {
        MainRankingDataWrapper data = (MainRankingDataWrapper) wrapperModel.data;
        // The wrapper's top info is not passed, because this view takes only the ad item and the
        // goods list.
        rankingMainAdView.setData(data.salesADDataItemV2, data.goodsList);
    }

    private void findViewByIdImpl(View view) {
        rankingMainAdView = view.findViewById(R.id.main_ranking_view_content);
    }

}
