/*
 * Binds one ad row: it sizes the image to the screen width using the ad's own aspect ratio, loads
 * it through GlideUtils, and passes taps to AdDispatchManager. The image is hidden when a load
 * fails and shown again when a load succeeds. reset clears the drawable and sets the height to
 * zero at full width.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.holder.WrapperModel;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * Desc: 通用广告图展示 item
 */

public class CommonAdViewHolder extends QuickMultiViewHolder<WrapperModel> {

    Context context;
    ImageView imageView;
    /**
     * Read once from the display width when the holder is built; both setValue and reset size the
     * image to this width.
     */
    int maxWidth;

    public CommonAdViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_cps_register_adview_layout, parent, false));
        context = parent.getContext();
        imageView = itemView.findViewById(R.id.item_recy_adview_gif_image);
        maxWidth = AndroidUtils.getDisplayWidth() ;
    }

    @Override
    public void setValue(WrapperModel wrapperModel, int position) {
        // The cast expects this holder's wrapper to carry a SalesADDataItemV2.
        SalesADDataItemV2 item = (SalesADDataItemV2) wrapperModel.data;

        if(item!= null && item.getAdImage() != null){
            try {
                int imageHeight = item.getImageHeight();
                int imageWidth = item.getImageWidth();
                // Unless both dimensions are positive, the layout params are left as they are,
                // which also avoids dividing by zero.
                if(imageHeight > 0 && imageWidth > 0){
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    if(layoutParams == null) layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Integer arithmetic that multiplies before dividing to keep precision.
                    // Example: width 1080 with a 750x400 image gives 1080*400/750 = 576 px tall.
                    layoutParams.height = Math.round(maxWidth * imageHeight/ imageWidth);
                    layoutParams.width = maxWidth;
                    imageView.setLayoutParams(layoutParams);
                }
            }catch (Exception e){

            }

        }

        String imgUrl = item != null ? item.getImageUrl() : "";

        GlideUtils.loadRoundCornersImage(context, imgUrl, imageView, -1, -1, 0, false, false, false, false, 
                -1, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // GONE takes a failed image out of the layout so it uses no space. Returning false
                // lets Glide continue its own failure handling.
                imageView.setVisibility(View.GONE);
                return false;
            }
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Needed because a recycled holder may still be hidden from an earlier failed
                // load.
                imageView.setVisibility(View.VISIBLE);
                return false;
            }
        });

        imageView.setOnClickListener(v->{
            // The item is captured at this bind, so a tap dispatches the ad currently shown.
            AdDispatchManager.dispatchAd(context,item);
        });

    }

    /**
     * Zero height collapses the previous ad's space until the next bind sizes the image again.
     */
    public void reset(){

        imageView.setImageDrawable(null);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // If the view has no layout params, a new LinearLayout one is created before the size is
        // set.
        if(layoutParams == null) layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = 0;
        layoutParams.width = maxWidth;
        imageView.setLayoutParams(layoutParams);
    }

    public static class Provider extends IQuickItemProvider<WrapperModel> {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new CommonAdViewHolder(parent);
        }
    }
}
