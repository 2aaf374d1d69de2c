/*
 * Loads a web item's URL into a web layout at most once per model, using the model's hasLoaded
 * flag so that rebinding on scroll does not reload it.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.webview.CustomWebviewLayout;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;

public class MainCustomWebviewHolder implements BaseHolder<MainCustomWebviewHolder> {

    private CustomWebviewLayout mWebviewLayout;

    @Override
    public void findView(Context context, View itemView, View rootView) {
        mWebviewLayout = itemView.findViewById(R.id.webview_layout);
    }

    @Override
    public void bindView(Context context, MainCustomWebviewHolder holder, WrapperModel data, MainAdapterExtra mainAdapterExtra) {
        // Requires the wrapper itself to be a MainCustomWebModel, while its data holds the ad item
        // with the URL.
        final MainCustomWebModel mainCustomWebModel = (MainCustomWebModel) data;
        SalesADDataItem salesADDataItem = (SalesADDataItem) data.data;
//        已加载过或url为空时，不需要再渲染该item
        if (mainCustomWebModel.hasLoaded || salesADDataItem == null || TextUtils.isEmpty(salesADDataItem.url)) {
            return;
        }
        if (mWebviewLayout != null) {
            mWebviewLayout.setUrl(context, salesADDataItem.url);
            // The flag is set only after setUrl, so a missing layout leaves the model free to load
            // on a later bind.
            mainCustomWebModel.hasLoaded = true;
        }
    }

}
