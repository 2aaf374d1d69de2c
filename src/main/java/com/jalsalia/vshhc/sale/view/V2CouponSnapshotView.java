/*
 * Shows coupons as a horizontal row of small tiles, each displaying only the coupon's fav value
 * after a yuan sign. setListData copies the given items into the view's own list and redraws, and
 * the adapter reads that list by position.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.vippms.model.V2CouponItem;
import com.jalsalia.vshhc.R;

import java.util.ArrayList;
import java.util.List;

public class V2CouponSnapshotView extends RecyclerView {
    List<V2CouponItem> couponItemList=new ArrayList<>();
    SnapshotAdapter adapter;

    public V2CouponSnapshotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        adapter=new SnapshotAdapter();
        setAdapter(adapter);
    }


    /**
     * The view keeps its own list, so later changes to the caller's list do not reach it until
     * setListData is called again. Null empties the row.
     */
    public void setListData(List<V2CouponItem> list){
        couponItemList.clear();
        if(list!=null){
            couponItemList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    class SnapshotAdapter extends RecyclerView.Adapter<SnapshotViewHolder> {

        @Override
        public SnapshotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SnapshotViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(SnapshotViewHolder holder, int position) {
            V2CouponItem item=couponItemList.get(position);
            holder.setValue(item);
        }

        @Override
        public int getItemCount() {
            return couponItemList.size();
        }
    }

    class SnapshotViewHolder extends RecyclerView.ViewHolder {
        public SnapshotViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(getContext()).inflate(R.layout.item_recy_coupon_v2_snapshot, parent, false));
        }

        public void setValue(V2CouponItem item){
            TextView price = itemView.findViewById(R.id.item_coupon_snapshot_price);

            // A fav of 20 reads ¥20.
            price.setText("¥"+item.fav);
        }

    }
}
