/*
 * Shows one ad as an image spanning the display width, with a height that keeps the image's aspect
 * ratio; a tap dispatches that ad through AdDispatchManager.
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
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import net.tsz.afinal.db.utils.GlideUtils;

public class V2FillWidthHolder implements V2AdapterViewHolder<V2FillWidthHolder> {

    private ImageView imageView;

    /**
     * One listener serves every bind because it reads the ad from the view's tag, which bindView
     * sets.
     */
    private View.OnClickListener mListener = (v) -> {
        SalesADDataItemV2 item = (SalesADDataItemV2) v.getTag();
        if (item != null) {
            AdDispatchManager.dispatchAd(v.getContext(), item);
        }
    };

    @Override
    public void findView(Context context, View mAdapterView, View footer) {
        imageView = (ImageView) mAdapterView.findViewById(R.id.image);
    }

    @Override
    public void bindView(Context context, V2FillWidthHolder holder, WrapperModel wrapperModel) {
        SalesADDataItemV2 adItem = (SalesADDataItemV2) wrapperModel.data;

        int width = AndroidUtils.getDisplayWidth();
        int height = 0;
        try {
            // Multiplying before dividing keeps integer precision: width 1080 and a 750x300 image
            // give 300*1080/750 = 432. A missing adImage or a zero width throws into the empty
            // catch, leaving height 0.
            height = (adItem.adImage.adImageHeight * width) / (adItem.adImage.adImageWidth);
        } catch (Exception e) {
        }

        // The cast requires the image's parent to be a LinearLayout; new params are made only when
        // none are set.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        if (null == params) {
            params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
        imageView.setTag(adItem);
        imageView.setOnClickListener(mListener);
        GlideUtils.loadImage(context, imageView, adItem.adImage.adImageUrl, R.color.white, 0, false, false);
    }
}
