/*
 * Lists sales ads as a vertical list of rounded image rows. setListData wraps each ad in a
 * DataWrapper. The adapter maps that class to AdProvider, which creates an AdViewHolder for every
 * row. Each holder scales its image to the screen width minus 14dp while keeping the ad's aspect
 * ratio. It hides the row image when loading fails and shows it again on success. A click
 * dispatches the row's ad.
 */
package com.jalsalia.vshhc.base.widget.adview;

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

public class MineAdRecyclerView extends RecyclerView {

    /**
     * Created in the constructor; DataWrapper is the only model type registered on it here.
     */
    QuickMultiAdapter adapter;

    /**
     * Sets a default (vertical) LinearLayoutManager, then registers the provider before attaching
     * the adapter so the first items can be bound.
     */
    public MineAdRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new QuickMultiAdapter();

        adapter.registerProvider(DataWrapper.class, new AdProvider());
        setAdapter(adapter);
    }


    /**
     * Inner class, so it can create holders that reach this RecyclerView's context.
     */
    class AdProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new AdViewHolder(parent);
        }
    }


    /**
     * Adapts a sale item to the adapter's item model; data may be null when the source list holds
     * null entries.
     */
    static class DataWrapper implements QuickItemModel.ItemModel {

        SalesADDataItemV2 data;

        DataWrapper(SalesADDataItemV2 data) {
            this.data = data;
        }
    }


    class AdViewHolder extends QuickMultiViewHolder<DataWrapper> {

        ImageView imageView;

        /**
         * The display width minus the pixel value of 14dp, computed once per holder from the
         * parent's context.
         */
        int maxWidth;

        public AdViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_adview_gif_layout, parent, false));
            imageView = itemView.findViewById(R.id.item_recy_adview_gif_image);
            maxWidth = AndroidUtils.getDisplayWidth() - AndroidUtils.dip2px(parent.getContext(), 14);
        }

        @Override
        public void setValue(DataWrapper value, int position) {

            SalesADDataItemV2 data = value.data;

            if (data != null) {

                if (data.adImage != null) {
                    try {
                        int height = data.adImage.adImageHeight;
                        int width = data.adImage.adImageWidth;
                        // Rows with unknown or non-positive dimensions keep their previous layout
                        // size. Example: maxWidth 1038 and a 1000x500 image give a height of
                        // round(1038*500/1000) = 519.
                        if (height > 0 && width > 0) {
                            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                            if (lp == null) {
                                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            }
                            lp.height = Math.round(maxWidth * (float) height / width);
                            lp.width = maxWidth;
                            imageView.setLayoutParams(lp);
                        }
                    } catch (Exception e) {
                    }
                }

            }

            // A null item passes an empty string rather than null.
            String url = data != null ? data.getImageUrl() : "";
            GlideUtils.loadRoundCornersImage(
                    MineAdRecyclerView.this.getContext(),
                    url,
                    imageView,
                    -1,
                    -1,
                    10,
                    true,
                    true,
                    true,
                    true,
                    -1,
                    new RequestListener<Drawable>() {
                        // Hiding on failure and showing on success matters because a recycled
                        // holder may still be hidden from an earlier failed load.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            imageView.setVisibility(GONE);
                            // Returning false in both callbacks leaves Glide's normal handling of
                            // the target in place.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imageView.setVisibility(VISIBLE);
                            return false;
                        }
                    }
            );

            // The lambda captures this bind's data, so a recycled row dispatches the ad it
            // currently shows.
            imageView.setOnClickListener(v -> AdDispatchManager.dispatchAd(MineAdRecyclerView.this.getContext(), data));
        }

        /**
         * Clears the image and collapses it to zero height at maxWidth width.
         */
        public void reset() {
            imageView.setImageDrawable(null);
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            if (lp == null) {
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            lp.height = 0;
            lp.width = maxWidth;
            imageView.setLayoutParams(lp);
        }
    }


    /**
     * A null list becomes an empty list, which clears all rows; each entry, null or not, is
     * wrapped one to one.
     */
    public void setListData(List<SalesADDataItemV2> list) {
        List<QuickItemModel.ItemModel> items = new ArrayList<>();
        if (list != null) {
            for (SalesADDataItemV2 adDataItemV2 : list) {
                items.add(new DataWrapper(adDataItemV2));
            }
        }
        adapter.refreshList(items);
    }
}
