/*
 * Passes a row's recommendation list to a recommend view; the list is cast as a raw List, so its
 * element type is not checked here.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.adview.RecommendMoreView;

import java.util.List;

public class MainRecomendHolder implements BaseHolder<MainRecomendHolder> {
    private RecommendMoreView recommendMoreView;

    @Override
    public void findView(Context context, View itemView,  View floateView){
        recommendMoreView = (RecommendMoreView)itemView.findViewById(R.id.main_head_recommend_more_view);
    }

    @Override
    public void bindView(Context context, MainRecomendHolder holder, WrapperModel data, MainAdapterExtra mainAdapterExtra) {
        List recommendList = (List) data.data;
        // A null list skips the update; empty lists still reach setList.
        if(recommendList != null ) {
            recommendMoreView.setList(context, recommendList);
        }
    }

}
