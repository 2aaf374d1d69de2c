/*
 * Shows a horizontal list of columns, each holding up to two ad images stacked top and bottom, one
 * column per DataWrapper. setData copies the given wrappers into the view's own list, and
 * setItemSize stores a pixel size for both images; both then refresh the adapter. Binding sizes
 * the images, hides empty slots, loads or clears images through Glide, and routes taps to
 * AdDispatchManager with that slot's ad.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.ArrayList;
import java.util.List;

public class TenGridView extends RecyclerView {

    TenGridAdapter adapter;
    /**
     * The adapter reads from this list; setData replaces its contents rather than keeping the
     * caller's list.
     */
    List<DataWrapper> data = new ArrayList<>();
    /**
     * Pixel sizes applied to both images of every column; while either is 0, binding leaves the
     * layout's own sizes.
     */
    float itemWidth;
    float itemHeight;

    public TenGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new TenGridAdapter();
        setAdapter(adapter);

    }

    public void setData(List<DataWrapper> dataWrapper) {

        data.clear();
        // Passing null empties the list, so the view shows no columns.
        if(dataWrapper != null){
            data.addAll(dataWrapper);
        }

        adapter.notifyDataSetChanged();
    }

    public void setItemSize (float itemWidth, float itemHeight) {

        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;

        adapter.notifyDataSetChanged();

    }

    class TenGridAdapter extends RecyclerView.Adapter<TenGridViewHolder> {


        @Override
        public TenGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new TenGridViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.main_ten_grid_item_image, parent, false));
        }

        @Override
        public void onBindViewHolder(TenGridViewHolder holder, int position) {

            final DataWrapper wrapper =  data.get(position);

            // Both sizes must be non-zero; the int casts truncate, so 180.7 becomes 180.
            if(itemWidth != 0 && itemHeight != 0) {

                if (holder.top.getLayoutParams() != null) {
                    ViewGroup.LayoutParams lp = holder.top.getLayoutParams();
                    lp.width = (int) (itemWidth);
                    lp.height = (int) (itemHeight);
                    holder.top.setLayoutParams(lp);
                }

                if (holder.bottom.getLayoutParams() != null) {
                    ViewGroup.LayoutParams lp = holder.bottom.getLayoutParams();
                    lp.width = (int) (itemWidth);
                    lp.height = (int) (itemHeight);
                    holder.bottom.setLayoutParams(lp);
                }
            }

            // A null slot is GONE, so a column can show just one image.
            holder.top.setVisibility(wrapper.top != null ? View.VISIBLE : View.GONE);
            holder.bottom.setVisibility(wrapper.bottom != null ? View.VISIBLE : View.GONE);

            // Clearing when there is no image stops a recycled holder from showing a previous
            // column's picture; a slot with an item but no adImage stays visible and empty.
            if(wrapper.top != null && wrapper.top.adImage != null) {
                Glide.with(getContext()).load(wrapper.top.adImage.adImageUrl).into(holder.top);
            } else {
                Glide.with(getContext()).clear(holder.top);
            }
            if(wrapper.bottom != null && wrapper.bottom.adImage != null) {
                Glide.with(getContext()).load(wrapper.bottom.adImage.adImageUrl).into(holder.bottom);
            } else {
                Glide.with(getContext()).clear(holder.bottom);
            }

            // Listeners are reset on every bind so each one captures the wrapper for this
            // position, not one from an earlier use of the holder.
            holder.top.setOnClickListener(v -> AdDispatchManager.dispatchAd(getContext(), wrapper.top));
            holder.bottom.setOnClickListener(v -> AdDispatchManager.dispatchAd(getContext(), wrapper.bottom));

        }

        @Override
        public int getItemCount() {

            return data.size();
        }


    }

    class TenGridViewHolder extends RecyclerView.ViewHolder{


        public TenGridViewHolder(View itemView) {
            super(itemView);

            top = itemView.findViewById(R.id.vp_sale_main_ad_ten_grid_img_top);
            bottom = itemView.findViewById(R.id.vp_sale_main_ad_ten_grid_img_bottom);

        }

        ImageView top;
        ImageView bottom;
    }

    /**
     * One column's pair of ads; either field may be null, which hides that image.
     */
    public static class DataWrapper{
        public SalesADDataItemV2 top;
        public SalesADDataItemV2 bottom;
    }
}
