/*
 * Passes a row's ad list to an operation title view; findView caches the view that bindView later
 * fills.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.adview.OperationTitleView;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;

public class MainOpationTitleHolder implements BaseHolder<MainOpationTitleHolder> {
    private OperationTitleView operationTitleView;

    @Override
    public void findView(Context context, View itemView,  View floateView){
        operationTitleView = (OperationTitleView) itemView.findViewById(R.id.main_head_operation_title_view);
    }

    @Override
    public void bindView(Context context, MainOpationTitleHolder holder, WrapperModel data, MainAdapterExtra mainAdapterExtra) {
        List<SalesADDataItem>opationTitleList = (List<SalesADDataItem>) data.data;
        // Null or empty lists skip setList, so after recycling the view keeps the titles from the
        // item it showed before.
        if(opationTitleList != null && opationTitleList.size() > 0) {
            operationTitleView.setList(context, opationTitleList);
        }
    }

}
