/*
 * Binds the best brand row: findView caches the layout, and bindView casts the wrapper's data to
 * BestBrandModel and passes it straight through.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.view.MainCompBestBrandLayout;

//精选品牌
public class MainBestBrandHoler implements BaseHolder<MainBestBrandHoler> {
    private MainCompBestBrandLayout mMainCompBestBrandLayout;

    @Override
    public void findView(Context context, View itemView,  View floateView){
        mMainCompBestBrandLayout = itemView.findViewById(R.id.best_brand_content);
    }

    @Override
    public void bindView(Context context, MainBestBrandHoler holder, WrapperModel wrapperModel, MainAdapterExtra mainAdapterExtra) {
        // The cast assumes this row's data is a BestBrandModel, since any other type throws
        // ClassCastException; null is passed on unchecked.
        BestBrandModel bestBrandModel = (BestBrandModel) wrapperModel.data;
        mMainCompBestBrandLayout.setData(bestBrandModel);
    }

}
