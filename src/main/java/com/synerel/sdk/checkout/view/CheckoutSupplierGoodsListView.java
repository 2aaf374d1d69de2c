/*
 * Vertical RecyclerView listing one supplier's checkout items, each row with image, name, color
 * and size, quantity and price. setData copies the given goods into listData and refreshes the
 * inner adapter. The adapter's holders read rows from that list by position, so the list and the
 * adapter must stay in step.
 */
package com.synerel.sdk.checkout.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.model.entity.cart.V2GoodsModel;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class CheckoutSupplierGoodsListView extends RecyclerView {

    SupplierGoodsAdapter adapter;
    /**
     * Owned by this view; the adapter reads it directly, so it must only change together with a
     * notifyDataSetChanged call.
     */
    List<V2GoodsModel> listData = new ArrayList<>();

    public CheckoutSupplierGoodsListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setAdapter(adapter = new SupplierGoodsAdapter());
    }


    /**
     * Copies the goods rather than keeping the caller's list; null or empty input leaves zero
     * rows, while a list of three goods gives three rows.
     */
    public void setData(List<V2GoodsModel> datas) {
        listData.clear();
        if (datas == null || datas.size() == 0) {
        } else {
            listData.addAll(datas);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Inner class so it can read listData from the enclosing view; its item count is always the
     * current list size.
     */
    class SupplierGoodsAdapter extends RecyclerView.Adapter<GoodsViewHolder> {
        @Override
        public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new GoodsViewHolder(viewGroup);
        }


        @Override
        public void onBindViewHolder(@NonNull GoodsViewHolder checkoutGoodsSingleViewHolder, int i) {
            checkoutGoodsSingleViewHolder.setValue(listData.get(i), i);
        }

        @Override
        public int getItemCount() {
            return listData.size();
        }
    }


    class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView mProductIv;
        TextView mProductTvName;
        TextView mProductColorSize;
        TextView mProductCount;
        TextView mProductPrice;

        /**
         * Inflates the row using the parent only for layout params, leaving attachment to the
         * RecyclerView.
         */
        public GoodsViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recy_checkout_supplier_goods, parent, false));
            findView();
        }

        private void findView() {
            mProductIv = itemView.findViewById(R.id.item_checkout_supplier_goods_iv);
            mProductTvName = itemView.findViewById(R.id.item_checkout_supplier_goods_name);
            mProductCount = itemView.findViewById(R.id.item_checkout_supplier_goods_count);
            mProductColorSize = itemView.findViewById(R.id.item_checkout_supplier_goods_color_size);
            mProductPrice = itemView.findViewById(R.id.item_checkout_supplier_goods_price);
        }

        public void setValue(V2GoodsModel goodsModel, int position) {
            mProductTvName.setText(goodsModel.goodsName);
            List<String> params = new ArrayList<>();
            if (!TextUtils.isEmpty(goodsModel.color)) {
                params.add(goodsModel.color);
            }
            if (!TextUtils.isEmpty(goodsModel.sizeName)) {
                params.add(goodsModel.sizeName);
            }
            // Same color and size rule as the single-item view: both present give "color；size",
            // one gives just that value, and none hides the line.
            mProductColorSize.setVisibility(params.size() == 0 ? GONE : VISIBLE);
            mProductColorSize.setText(TextUtils.join("；", params));

            // Quantity is shown as "x" plus num, e.g. "x3".
            mProductCount.setText("x" + goodsModel.num);

            // The after-discount fee is shown only when NumberUtils reads it as above zero. "0" or
            // an unreadable value falls back to jalsaliaPrice, e.g. "0" and "199" show "¥199".
            if (NumberUtils.getFloat(goodsModel.afterActiveFavFee) > 0) {
                mProductPrice.setText("¥" + goodsModel.afterActiveFavFee);
            } else {
                mProductPrice.setText("¥" + goodsModel.jalsaliaPrice);
            }

            String image = goodsModel.squareImages;
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.goodlist_image_error)
                    .placeholder(R.mipmap.goodlist_image_loading_white);
            try {
                // Glide is bound to the list view's context, showing the placeholder while loading
                // and the error image on failure.
                Glide.with(CheckoutSupplierGoodsListView.this.getContext()).load(GlideUtils.getGlideUrl(image))
                        .apply(options)
                        .into(mProductIv);
            } catch (Exception e) {
            }
        }
    }
}
