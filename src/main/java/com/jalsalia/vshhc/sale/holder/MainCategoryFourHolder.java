/*
 * Binds a grid of ad items whose row setting and image height are fixed once in findView, so
 * bindView only supplies the list.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.adview.AdGridWrapper;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;

public class MainCategoryFourHolder implements BaseHolder<MainCategoryFourHolder> {
    private AdGridWrapper fourGridView;

    @Override
    public void findView(Context context, View itemView, View floateView){
        fourGridView = (AdGridWrapper) itemView.findViewById(R.id.main_head_four_grid_view);
        fourGridView.setShowRow(4);
        // Height scales 186 units of a 750 unit width with integer division: on a 1080 pixel
        // display, 186*1080/750 = 267.
        int imageHeight = (186 * AndroidUtils.getDisplayWidth()) / 750;
        fourGridView.setImgHeight(imageHeight);
    }

    @Override
    public void bindView(Context context, MainCategoryFourHolder holder, WrapperModel data, MainAdapterExtra mainAdapterExtra) {
        List<SalesADDataItem> fourList = (List<SalesADDataItem>) data.data;
        // A null list leaves the grid showing whatever it had before, while an empty list is still
        // passed on.
        if(fourList != null) {
            fourGridView.setAdList(context, fourList, mainAdapterExtra.needCompatGlide);
        }
    }

}
