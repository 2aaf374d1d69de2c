/*
 * Shows four ads in a row, each a quarter of the display width, all sharing a height derived from
 * the first ad's aspect ratio. findView attaches one shared listener to the four images, once.
 * Each bind tags every image with its ad, and a tap dispatches the tagged ad through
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

public class V2FourGridHolder implements V2AdapterViewHolder<V2FourGridHolder> {

    private ImageView imageView1;

    private ImageView imageView2;

    private ImageView imageView3;

    private ImageView imageView4;

    /**
     * Reads the ad from the tag set in bindView, so the listener itself never changes between
     * binds.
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
        imageView3 = (ImageView) mAdapterView.findViewById(R.id.image3);
        imageView4 = (ImageView) mAdapterView.findViewById(R.id.image4);
        // Attached once here; later binds only swap the tags.
        imageView1.setOnClickListener(mListener);
        imageView2.setOnClickListener(mListener);
        imageView3.setOnClickListener(mListener);
        imageView4.setOnClickListener(mListener);
    }

    @Override
    public void bindView(Context context, V2FourGridHolder holder, WrapperModel wrapperModel) {
        // The list must hold at least four ads; get(1) to get(3) below throw on a shorter one.
        List<SalesADDataItemV2> adItems = (List<SalesADDataItemV2>) wrapperModel.data;

        // Example: display width 1080 gives 270 per image; a first image of 200x250 gives
        // 250*270/200 = 337, with the fraction dropped by integer division.
        int width = AndroidUtils.getDisplayWidth() / 4;
        int height = 0;
        try {
            // Only the first ad's size is used, so the other three images get the same box
            // whatever their own sizes; a missing adImage or a zero width leaves height 0.
            height = (adItems.get(0).adImage.adImageHeight * width) / (adItems.get(0).adImage.adImageWidth);
        } catch (Exception e) {
        }


        // The cast needs a LinearLayout parent; fresh params are built only when the image has
        // none.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        if (null == params1) {
            params1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params1.width = width;
        params1.height = height;
        imageView1.setLayoutParams(params1);
        // This tag is what the shared listener dispatches on a tap.
        imageView1.setTag(adItems.get(0));
        GlideUtils.loadImage(context, imageView1, adItems.get(0).adImage.adImageUrl, R.color.white, 0, false, false);

        // The second, third and fourth images repeat the same sizing, tagging and loading with
        // their own ads.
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

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) imageView3.getLayoutParams();
        if (null == params3) {
            params3 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params3.width = width;
        params3.height = height;
        imageView3.setLayoutParams(params3);
        imageView3.setTag(adItems.get(2));
        GlideUtils.loadImage(context, imageView3, adItems.get(2).adImage.adImageUrl, R.color.white, 0, false, false);

        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) imageView4.getLayoutParams();
        if (null == params4) {
            params4 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params4.width = width;
        params4.height = height;
        imageView4.setLayoutParams(params4);
        imageView4.setTag(adItems.get(3));
        GlideUtils.loadImage(context, imageView4, adItems.get(3).adImage.adImageUrl, R.color.white, 0, false, false);
    }
}
