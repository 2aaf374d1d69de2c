/*
 * A horizontal row of cart goods, each showing an image, an optional size, a price and a quantity.
 * setListData copies the list it is given into the view's own list and refreshes the whole
 * adapter, which reads that list by position. Nested scrolling is turned off in the constructor.
 * The only constructor takes an AttributeSet, as layout inflation supplies.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.cart.model.entity.cart.V2GoodsModel;
import com.jalsalia.vshhc.R;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class V2CouponProductListView extends RecyclerView {

    private CouponProductListAdapter adapter;
    /**
     * The view owns this list and changes it in place, so the adapter always reads the same
     * reference.
     */
    private List<V2GoodsModel> listData = new ArrayList<>();

    public V2CouponProductListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setNestedScrollingEnabled(false);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL,false));
        adapter = new CouponProductListAdapter();
        setAdapter(adapter);
    }

    public void setListData(List<V2GoodsModel> list) {
        listData.clear();
        // A null argument leaves the list empty, clearing the row.
        if (list != null) listData.addAll(list);
        adapter.notifyDataSetChanged();
    }


    class CouponProductListViewHolder extends RecyclerView.ViewHolder {
        public CouponProductListViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_coupon_product, parent, false));
        }

        public void setValue(V2GoodsModel item, int position) {
            // The views are looked up on every bind rather than stored in the holder.
            ImageView imageView = itemView.findViewById(R.id.item_coupon_product_cover);
            TextView sizeView = itemView.findViewById(R.id.item_coupon_product_size);
            TextView countView = itemView.findViewById(R.id.item_coupon_product_count);
            TextView priceTv = itemView.findViewById(R.id.item_coupon_product_price);


            // A null or empty size name hides the size view.
            sizeView.setVisibility(TextUtils.isEmpty(item.sizeName) ? GONE : VISIBLE);
            sizeView.setText(item.sizeName);
            // The price is inserted into the cart_money string template.
            priceTv.setText(String.format(getResources().getString(R.string.cart_money), item.jalsaliaPrice));
            countView.setText("x " + item.num);

            String url = item.squareImages;
            // Transforms run in the order given: center-crop first, then 10px rounded corners on
            // the cropped image. The placeholder shows while loading, and the error image if the
            // load fails.
            Glide.with(getContext())
                    .load(GlideUtils.getGlideUrl(url))
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.goodlist_image_loading_gray)
                            .error(R.mipmap.ic_goodlist_image_error)
                            .transforms(new CenterCrop(), new RoundedCorners(10)))
                    .into(imageView);
        }
    }

    class CouponProductListAdapter extends RecyclerView.Adapter<CouponProductListViewHolder> {
        @Override
        public CouponProductListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CouponProductListViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(CouponProductListViewHolder holder, int position) {
            V2GoodsModel item = listData.get(position);
            holder.setValue(item, position);
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses one view type.
            return 0;
        }

        @Override
        public int getItemCount() {
            return listData.size();
        }
    }
}
