/*
 * Shows two ads side by side, each half the display width, both with the height derived from the
 * first ad's aspect ratio. A tap on either image dispatches the ad stored in its tag through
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
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class V2TwoGridHolder implements V2AdapterViewHolder<V2TwoGridHolder> {

    private ImageView imageView1;

    private ImageView imageView2;

    /**
     * One listener serves both images; it reads the ad from the tag that bindView sets.
     */
    private View.OnClickListener mListener = (v) -> {
        SalesADDataItemV2 item = (SalesADDataItemV2) v.getTag();
        if (item != null) {
            AdDispatchManager.dispatchAd(v.getContext(), item);
        }
    };

    @Override
    public void findView(Context context, View mAdapterView, View footer) {
        imageView1 = (ImageView) mAdapterView.findViewById(R.id.image1);
        imageView2 = (ImageView) mAdapterView.findViewById(R.id.image2);
        // Attached once here; each bind only replaces the tags.
        imageView1.setOnClickListener(mListener);
        imageView2.setOnClickListener(mListener);
    }

    @Override
    public void bindView(Context context, V2TwoGridHolder holder, WrapperModel wrapperModel) {
        // The list must hold at least two ads, or get(1) below throws.
        List<SalesADDataItemV2> adItems = (List<SalesADDataItemV2>) wrapperModel.data;

        int width = AndroidUtils.getDisplayWidth() / 2;
        int height = 0;
        try {
            // Example: display width 1080 gives 540 per image; a first image of 600x300 gives
            // 300*540/600 = 270. The second image's own size is ignored, and a missing adImage or
            // a zero width leaves height 0.
            height = (adItems.get(0).adImage.adImageHeight * width) / (adItems.get(0).adImage.adImageWidth);
        } catch (Exception e) {
        }

        // The cast needs a LinearLayout parent; new params are built only when none are set.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        if (null == params1) {
            params1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params1.width = width;
        params1.height = height;
        imageView1.setLayoutParams(params1);
        imageView1.setTag(adItems.get(0));
        GlideUtils.loadImage(context, imageView1, adItems.get(0).adImage.adImageUrl, R.color.white, 0, false, false);

        // The second image repeats the sizing, tagging and loading with ad 1.
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();
        if (null == params2) {
            params2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params2.width = width;
        params2.height = height;
        imageView2.setLayoutParams(params2);
        imageView2.setTag(adItems.get(1));
        GlideUtils.loadImage(context, imageView2, adItems.get(1).adImage.adImageUrl, R.color.white, 0, false, false);
    }
}
