/*
 * Binds a middle category view by handing it the row's ad list and the Glide flag; findView must
 * run first to set the view field.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.adview.CategoryMiddleView;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;

public class MainCategoryThreeHolder implements BaseHolder<MainCategoryThreeHolder> {
    private CategoryMiddleView middleView;

    @Override
    public void findView(Context context, View itemView,  View floateView){
        middleView = (CategoryMiddleView) itemView.findViewById(R.id.main_head_middle_view);
    }

    @Override
    public void bindView(Context context, MainCategoryThreeHolder holder, WrapperModel data, MainAdapterExtra mainAdapterExtra) {
        List<SalesADDataItem>threeList = (List<SalesADDataItem>) data.data;
        // With a null list the view is not updated and keeps its earlier content; an empty list is
        // still passed on.
        if(threeList != null) {
            middleView.setList(context, threeList, mainAdapterExtra.needCompatGlide);
        }

    }

}
