package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.adview.AdGridWrapper;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;

public class MainOperationSmallHolder implements BaseHolder<MainOperationSmallHolder> {
    private AdGridWrapper smallGridView;

    @Override
    public void findView(Context context, View itemView,  View floateView){
        smallGridView = (AdGridWrapper) itemView.findViewById(R.id.main_head_operation_small_view);
        smallGridView.setShowRow(2);
        // Height is 178/750 of the screen width. For example, 1080 px wide gives 256 px, because
        // integer division truncates 256.32.
        int imageHeight = (178 * AndroidUtils.getDisplayWidth()) / 750;
        smallGridView.setImgHeight(imageHeight);
        smallGridView.setAdType("899");
    }

    @Override
    public void bindView(Context context, MainOperationSmallHolder holder, WrapperModel data, MainAdapterExtra mainAdapterExtra) {
        List<SalesADDataItem> smallList = (List<SalesADDataItem>)data.data;
        // A null list skips the bind and clears nothing.
        if(smallList != null) {
            smallGridView.setAdList(context, smallList, mainAdapterExtra.needCompatGlide);
        }
    }

}
