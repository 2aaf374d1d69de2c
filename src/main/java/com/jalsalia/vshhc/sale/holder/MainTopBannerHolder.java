/*
 * Binds the top banner: findView fixes the banner's height once with updateViewHeight(400), and
 * bindView passes a non-empty list with a true flag.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.adview.AdTopBannerView;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

import java.util.List;

//banner
public class MainTopBannerHolder implements BaseHolder<MainTopBannerHolder> {
    private AdTopBannerView adTopBannerView;

    @Override
    public void findView(Context context, View itemView,  View floateView){
        adTopBannerView = (AdTopBannerView) itemView.findViewById(R.id.main_head_banner_view);
        adTopBannerView.updateViewHeight(400);
    }

    @Override
    public void bindView(Context context, MainTopBannerHolder holder, WrapperModel data, MainAdapterExtra mainAdapterExtra) {
        List<SalesADDataItem>bannerList = (List<SalesADDataItem>)data.data;
        // Null or empty banner lists skip setList, so the banner keeps any earlier items.
        if(bannerList != null && bannerList.size() > 0) {
            adTopBannerView.setList(context, bannerList, true);
        }
    }

}
