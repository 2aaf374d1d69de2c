/*
 * Binds a second ad grid, set up like the four grid holder but with row setting 2 and a taller
 * image fixed in findView.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.adview.AdGridWrapper;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;

public class MainCategoryTwoHolder implements BaseHolder<MainCategoryTwoHolder> {
    private AdGridWrapper twoGridView;

    @Override
    public void findView(Context context, View itemView,  View floateView){
        twoGridView = (AdGridWrapper) itemView.findViewById(R.id.main_head_two_grid_view);
        twoGridView.setShowRow(2);
        // Image height uses 298 units of a 750 unit width with integer division: a 1080 pixel
        // display gives 298*1080/750 = 429.
        int imageHeight = (298 * AndroidUtils.getDisplayWidth()) / 750;
        twoGridView.setImgHeight(imageHeight);
    }

    @Override
    public void bindView(Context context, MainCategoryTwoHolder holder, WrapperModel data, MainAdapterExtra mainAdapterExtra) {
        List<SalesADDataItem> twoList = (List<SalesADDataItem>) data.data;
        // Null lists skip the update; empty lists go to the grid.
        if(twoList != null) {
            twoGridView.setAdList(context, twoList, mainAdapterExtra.needCompatGlide);
        }
    }

}
