/*
 * Hands a row's ad list and its single background ad to SuperBrandAdvertView, stopping the view
 * before each new set of data; findView must run first so the view field is set.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.superbrand.SuperBrandAdvertView;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.List;

public class V2BrandGridHolder implements V2AdapterViewHolder<V2BrandGridHolder> {
    SuperBrandAdvertView superBrandAdvertView;

    @Override
    public void findView(Context context, View mAdapterView, View footer) {
        superBrandAdvertView = (SuperBrandAdvertView) mAdapterView.findViewById(R.id.vp_sale_main_ad_brand_view);
    }

    @Override
    public void bindView(Context context, V2BrandGridHolder holder, WrapperModel wrapperModel) {
        List<SalesADDataItemV2> datas = (List<SalesADDataItemV2>) wrapperModel.data;
        // backgroundAd may be null and is passed on unchecked.
        SalesADDataItemV2 bgModel = (SalesADDataItemV2) wrapperModel.backgroundAd;
        superBrandAdvertView.stop();
        superBrandAdvertView.setData(datas, bgModel);

    }
}
