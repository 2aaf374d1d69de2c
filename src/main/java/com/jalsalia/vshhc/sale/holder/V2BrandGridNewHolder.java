/*
 * Shows a brand wall as a three-column grid nested inside a list row. findView builds the inner
 * RecyclerView and a QuickMultiAdapter once per holder, registering BrandProvider so each
 * SalesADDataItemV2 is drawn by a BrandViewHolder, and bindView only hands the adapter a new list.
 * Each cell reads its brand fields from the item's props as a MainBrandWallModel, loads a logo and
 * a background image, and sends taps to AdDispatchManager.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.model.MainBrandWallDataWrapper;
import com.jalsalia.vshhc.sale.model.MainBrandWallModel;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import net.tsz.afinal.db.utils.GlideUtils;

public class V2BrandGridNewHolder extends V2BaseHolder<V2BrandGridNewHolder> {
    RecyclerView recyclerView;
    QuickMultiAdapter adapter;

    public V2BrandGridNewHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);
    }

    @Override
    public void findView(Context context, View parentView, View itemView) {
        recyclerView = parentView.findViewById(R.id.main_brand_new_gridview);
        adapter = new QuickMultiAdapter();
        // Only SalesADDataItemV2 is registered, so each entry of the brand list is built through
        // BrandProvider and BrandViewHolder.
        adapter.registerProvider(SalesADDataItemV2.class, new BrandProvider());

        // Three columns: a list of seven brands fills two full rows and one cell of a third.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindView(Context context, V2BrandGridNewHolder holder, WrapperModel dataModel, int position) {
        MainBrandWallDataWrapper data = (MainBrandWallDataWrapper) dataModel.data;
        // The cast has no null check, so the row model must carry a MainBrandWallDataWrapper with
        // its list.
        adapter.refreshList(data.list);
    }

    class BrandProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new BrandViewHolder(parent);
        }
    }

    class BrandViewHolder extends QuickMultiViewHolder<SalesADDataItemV2> {
        ImageView ivBg;
        ImageView ivBrandLogo;
        TextView tvText;

        public BrandViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recy_main_brand_grid_item, parent, false));
            findViewByIdImpl();
        }

        @Override
        public void setValue(SalesADDataItemV2 value, int position) {
            // Props are parsed only when present; with no props model stays null and each field
            // below falls back: an empty title, and null URLs passed to the loaders with their
            // placeholders.
            MainBrandWallModel model = null;
            if (value.props != null) {
                model = value.getPropsWithClass(MainBrandWallModel.class);
            }
            String atmosphereImg = model != null ? model.sysImgAtmosphereUrl : null;
            tvText.setText(model != null ? model.sysContentTitle : "");
            GlideUtils.loadNoneScaleImage(itemView.getContext(), ivBrandLogo, model != null ? model.sysImgBrandLogo : null, R.mipmap.brand_default_logo);
            // The background is center-cropped to fill the cell, with img_main_barnd_default shown
            // if the load fails.
            Glide.with(itemView.getContext())
                    .load(GlideUtils.getGlideUrl(atmosphereImg))
                    .apply(new RequestOptions().error(R.mipmap.img_main_barnd_default))
                    .centerCrop()
                    .into(ivBg);
            // The listener captures this bind's value, so when the holder is reused for another
            // brand the new bind replaces it and taps dispatch the current ad.
            itemView.setOnClickListener(v -> {
                AdDispatchManager.dispatchAd(itemView.getContext(), value);
            });
        }

        /**
         * Called from the constructor right after inflation, so the three views are ready before
         * the first setValue.
         */
        private void findViewByIdImpl() {
            ivBg = itemView.findViewById(R.id.main_brand_grid_bg);
            ivBrandLogo = itemView.findViewById(R.id.main_brand_grid_brandlogo);
            tvText = itemView.findViewById(R.id.main_brand_grid_text);
        }
    }
}
