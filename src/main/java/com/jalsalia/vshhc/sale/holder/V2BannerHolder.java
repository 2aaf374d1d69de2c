/*
 * Fills the banner view with a row's ad list, sizing it from the first ad's image height; findView
 * must run before bindView so the view field is set.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.adview.MainBannerView;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.List;

public class V2BannerHolder implements V2AdapterViewHolder<V2BannerHolder> {
    private MainBannerView adTopBannerView;

    @Override
    public void findView(Context context, View mAdapterView, View footer) {
        adTopBannerView = (MainBannerView) mAdapterView.findViewById(R.id.main_head_banner_view);
    }

    @Override
    public void bindView(Context context, V2BannerHolder holder, WrapperModel wrapperModel) {
        List<SalesADDataItemV2> data = (List<SalesADDataItemV2>) wrapperModel.data;
        // A null or empty list returns early, leaving whatever the reused view showed before.
        if (data == null || data.size() <1 ) {
            return;
        }
        adTopBannerView.updateViewHeight(data.get(0).getImageHeight());
        adTopBannerView.setList(context, data, true);
    }
}
