/*
 * Binds the top banner row of the sale list. findView looks up the banner view once, and bindView
 * hands it the row's ad list, sizing the banner from the first item's image height before passing
 * it the whole list.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.adview.MainBannerView;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.List;

public class V2BSaleSlideHolder extends V2BaseHolder<V2BSaleSlideHolder> {

    //头部banner
    private MainBannerView adTopBannerView;

    public V2BSaleSlideHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);
    }

    @Override
    public void findView(Context context, View parentView, View itemView) {
        this.adTopBannerView = parentView.findViewById(R.id.main_head_banner_view);
    }

    @Override
    public void bindView(Context context, V2BSaleSlideHolder holder, WrapperModel dataModel, int position) {
        List<SalesADDataItemV2> adTopList = (List<SalesADDataItemV2>) dataModel.data;
        if (adTopList != null && adTopList.size() > 0) {
            // The first item's height sets the banner height for every slide; a null or empty list
            // leaves the banner untouched.
            adTopBannerView.updateViewHeight(adTopList.get(0).getImageHeight());
            adTopBannerView.setList(context, adTopList, true);
        }
    }
}
