/*
 * A vertical list of ad banners. setListData wraps each ad item and hands the wrappers to the
 * adapter. Each row stretches its image to the display width and scales the height by the image's
 * own aspect ratio. It loads the image, hides the row if loading fails, and sends taps to
 * AdDispatchManager with the bound item.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class CpsRegisterAdListView extends RecyclerView {

    QuickMultiAdapter adapter;

    /**
     * The class the adapter uses to find AdProvider. The wrapped item may be null, since
     * setListData wraps every element as is.
     */
    static class DataWrapper implements QuickItemModel.ItemModel {
        SalesADDataItemV2 data;

        DataWrapper(SalesADDataItemV2 data) {
            this.data = data;
        }
    }

    public CpsRegisterAdListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new QuickMultiAdapter();
        adapter.registerProvider(DataWrapper.class, new AdProvider());
        setAdapter(adapter);
    }

    class AdProvider extends IQuickItemProvider {
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new AdViewHolder(parent);
        }
    }

    class AdViewHolder extends QuickMultiViewHolder<DataWrapper> {
        ImageView imageView;
        /**
         * Read once when the holder is built and reused on every bind as the target width.
         */
        int maxWidth;//屏幕宽度

        public AdViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_cps_register_adview_layout, parent, false));
            imageView = itemView.findViewById(R.id.item_recy_adview_gif_image);
            maxWidth = AndroidUtils.getDisplayWidth();
        }

        @Override
        public void setValue(CpsRegisterAdListView.DataWrapper bindData, int pos) {
            SalesADDataItemV2 data = bindData.data;
            //按图片宽高比调整显示高度
            if (data != null && data.getAdImage() != null) {
                // Any exception from the size getters or the layout change skips the resize only;
                // the image load below still runs.
                try {
                    int height = data.getImageHeight();
                    int width = data.getImageWidth();
                    if (height > 0 && width > 0) {
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        // When the view has no params yet, LinearLayout params are made so there
                        // is something to set the size on.
                        if (layoutParams == null) {
                            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        // This is floating-point arithmetic, so Math.round rounds the exact
                        // quotient. For example, 1080*333/750 gives 480.
                        layoutParams.height = Math.round(maxWidth * (float) height / width);
                        // The width is forced to the display width so the computed height keeps
                        // the image's ratio.
                        layoutParams.width = maxWidth;
                        imageView.setLayoutParams(layoutParams);
                    }
                } catch (Exception ignore) {
                }
            }
            // A null item loads an empty URL, which ends in the failure callback below.
            String imgUrl = data != null ? data.getImageUrl() : "";
            GlideUtils.loadRoundCornersImage(getContext(), imgUrl, imageView, -1, -1,
                    0, false, false, false, false,
                    Integer.valueOf(-1), new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Hiding the view removes a failed banner from the layout. Returning
                            // false lets Glide go on with its own failure handling.
                            imageView.setVisibility(GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Made visible again on success because a recycled holder may have
                            // been hidden by an earlier failed load.
                            imageView.setVisibility(VISIBLE);
                            return false;
                        }
                    });
            // The item captured at bind time, which may be null, is what gets dispatched on tap.
            imageView.setOnClickListener(v -> {
                AdDispatchManager.dispatchAd(getContext(), data);
            });
        }

        public void reset() {
            //清空图片并将高度重置为0
            imageView.setImageDrawable(null);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.height = 0;
            layoutParams.width = maxWidth;
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * A null list becomes an empty list, which clears the ads from the adapter.
     */
    public void setListData(List<SalesADDataItemV2> data) {
        List<DataWrapper> list = new ArrayList<>();
        if (data != null) {
            for (SalesADDataItemV2 item : data) {
                list.add(new DataWrapper(item));
            }
        }
        adapter.refreshList(list);
    }
}
