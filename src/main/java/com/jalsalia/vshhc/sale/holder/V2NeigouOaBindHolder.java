/*
 * Binds a full-width image ad whose visibility comes from the data's showOaBindAd flag. bindView
 * scales the ad's height to the screen width from the image's own size, applies that to the
 * ImageView's layout params, loads the image with GlideUtils and dispatches taps through
 * AdDispatchManager.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.model.NeigouOaBindDataWrapper;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import net.tsz.afinal.db.utils.GlideUtils;

public class V2NeigouOaBindHolder extends V2BaseHolder<V2NeigouOaBindHolder> {
    ImageView imageView;

    public V2NeigouOaBindHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);
    }

    @Override
    public void findView(Context context, View parentView, View itemView) {
        imageView = parentView.findViewById(R.id.image);
    }

    @Override
    public void bindView(Context context, V2NeigouOaBindHolder holder, WrapperModel dataModel, int position) {
        NeigouOaBindDataWrapper data = (NeigouOaBindDataWrapper) dataModel.data;
        imageView.setVisibility(data.showOaBindAd ? View.VISIBLE : View.GONE);
        SalesADDataItemV2 adItem = data.salesADDataItemV2;

        // 按屏幕宽度等比例计算高度
        int displayWidth = AndroidUtils.getDisplayWidth();
        int localHeight = 0;
        try {
            // Integer math, multiplied before dividing: a 750×300 image on a 1080px screen gets
            // 300 × 1080 / 750 = 432px. Any exception, such as a zero width, leaves the height at
            // 0.
            localHeight = adItem.adImage.adImageHeight * displayWidth / adItem.adImage.adImageWidth;
        } catch (Exception e) {
        }

        LinearLayout.LayoutParams slidingParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Existing params are reused so their other LinearLayout settings survive; only width and
        // height are overwritten.
        if (slidingParams == null) {
            slidingParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        slidingParams.width = displayWidth;
        slidingParams.height = localHeight;
        imageView.setLayoutParams(slidingParams);
        imageView.setOnClickListener(view -> AdDispatchManager.dispatchAd(view.getContext(), adItem));
        GlideUtils.loadImage(context, imageView, adItem.adImage.adImageUrl, R.color.white, 0, false, false);
    }
}
