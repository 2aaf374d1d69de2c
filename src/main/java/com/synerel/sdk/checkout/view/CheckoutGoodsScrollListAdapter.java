/*
 * RecyclerView adapter showing up to four square product thumbnails, each loaded with Glide from
 * the item's square image. Items come from a list the caller supplies. An optional click listener,
 * if set before binding, is attached to each row.
 */
package com.synerel.sdk.checkout.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.model.entity.cart.V2GoodsModel;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class CheckoutGoodsScrollListAdapter extends RecyclerView.Adapter<CheckoutGoodsScrollListAdapter.CheckoutGoodsScrollViewHolder> {

    /**
     * Replaced by the constructor argument, so the adapter works on the caller's own list instead
     * of this initial one.
     */
    private List<V2GoodsModel> goodsModels = new ArrayList<>();
    View.OnClickListener onItemClickListener;

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CheckoutGoodsScrollListAdapter(List<V2GoodsModel> goodsModels) {
        this.goodsModels = goodsModels;
    }

    /**
     * Clears and refills the list given to the constructor, so the caller's list changes too; null
     * data leaves it empty.
     */
    public void setData(List<V2GoodsModel> data) {
        goodsModels.clear();
        if(data != null){
            goodsModels.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CheckoutGoodsScrollViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CheckoutGoodsScrollViewHolder(viewGroup);
    }


    @Override
    public void onBindViewHolder(@NonNull CheckoutGoodsScrollViewHolder checkoutGoodsScrollViewHolder, int i) {
        checkoutGoodsScrollViewHolder.setValue(goodsModels.get(i), i);
    }

    @Override
    public int getItemCount() {
        // Caps the rows at four; for example, seven goods show four thumbnails, and binding only
        // reads the first four entries.
        return Math.min(goodsModels.size(), 4);
    }

    public class CheckoutGoodsScrollViewHolder extends RecyclerView.ViewHolder {
        ImageView mProductIv;

        public CheckoutGoodsScrollViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_checkout_goods_scroll_view, parent, false));
            mProductIv = itemView.findViewById(R.id.item_checkout_goods_scroll_iv);

            // 将商品列表展示图片为1行4列格式
            int margin = AndroidUtils.dip2px(itemView.getContext(), 60);
            int screenWidth = AndroidUtils.getDisplayWidth();
            int iconWidth = (screenWidth - margin) / 5;
            int iconHeight = iconWidth;

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(iconWidth, iconHeight);
            mProductIv.setLayoutParams(layoutParams);
        }


        public void setValue(V2GoodsModel goodsModel, int position) {
            String image = goodsModel.squareImages;

            RequestOptions options = new RequestOptions()
                    .error(R.drawable.goodlist_image_error)
                    .placeholder(R.mipmap.goodlist_image_loading_white);
            try {
                Glide.with(itemView.getContext()).load(GlideUtils.getGlideUrl(image))
                        .apply(options)
                        .into(mProductIv);
            }catch (Exception e){}

            // The listener is attached at bind time, so one set after a row is bound takes effect
            // only when that row is bound again.
            if (onItemClickListener != null) {
                itemView.setOnClickListener(v -> onItemClickListener.onClick(v));
            }
        }
    }

}
