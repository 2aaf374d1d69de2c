/*
 * Shows an enterprise view for a non-empty ad list, passing it the list and the adapter's scheme.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.adview.EnterpriseView;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;

public class MainEnterpriseHolder implements BaseHolder<MainEnterpriseHolder> {
    private EnterpriseView enterpriseView;

    @Override
    public void findView(Context context, View itemView,  View floateView){
        enterpriseView = (EnterpriseView) itemView.findViewById(R.id.main_head_enterprise_view);
    }

    @Override
    public void bindView(Context context, MainEnterpriseHolder holder, WrapperModel data, MainAdapterExtra mainAdapterExtra) {
        List<SalesADDataItem>enterpriseList = (List<SalesADDataItem>) data.data;
        // Visibility is set only here, so for a null or empty list the view keeps whatever
        // visibility it had, whether from the layout or from a previous bind.
        if(enterpriseList != null && enterpriseList.size() > 0) {
            enterpriseView.setVisibility(View.VISIBLE);
            enterpriseView.setList(context, enterpriseList, mainAdapterExtra.scheme);
        }

    }

}
