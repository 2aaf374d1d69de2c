/*
 * Shows the products of a return order in a RecyclerView, one row per ReturnProduct, all built
 * from the same item layout. The base adapter asks initAdapterItem for a holder. Each holder's
 * setData then fills the name, size, price, image, color and count from the product and its
 * GoodsModel. formatValueCompat turns the price text into a string with two decimals, or "0" when
 * the input is empty or fails.
 */
package com.synerel.sdk.returngoods.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.model.entity.cart.GoodsModel;
import com.synerel.sdk.cart.model.entity.cart.ReturnProduct;

import in.srain.cube.views.ptr.recyclerview.CommonRecyclerViewAdapter;
import in.srain.cube.views.ptr.recyclerview.RecyclerViewAdapterItem;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * 退货商品列表的RecyclerView适配器
 */
public class ReturnGoodsRecyclerViewAdapter extends CommonRecyclerViewAdapter<ReturnProduct> {
    /**
     * Used by the holders to read format strings and to load images.
     */
    private Context mContext;

    public ReturnGoodsRecyclerViewAdapter(Context context, List<ReturnProduct> list) {
        super(context, list);
        this.mContext = context;
    }

    /**
     * Every view type gets the same holder, so the list has a single row style.
     */
    @Override
    public RecyclerViewAdapterItem initAdapterItem(int viewType) {
        return new ProductItemViewHolder(mContext, R.layout.sdk_return_detail_product_list_item);
    }

    /**
     * Null or empty text, and any exception from parsing or formatting, all show as "0". Otherwise
     * the parsed number is formatted with 2 passed as the decimal count.
     */
    protected CharSequence formatValueCompat(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        try {
            return NumberUtils.format(NumberUtils.getDouble(value), 2);
        } catch (Exception ex) {
            return "0";
        }
    }

    /**
     * Looks up its views once when constructed and rebinds them on each setData call.
     */
    private class ProductItemViewHolder extends RecyclerViewAdapterItem<ReturnProduct> {
        public ImageView product_img;
        public TextView product_name;
        public TextView product_size;
        public TextView product_num;
        public TextView product_amount;
        public TextView product_color;

        public ProductItemViewHolder(Context context, int LayoutId) {
            super(context, LayoutId);
            product_img = (ImageView) getView(R.id.product_img);
            product_name = (TextView) getView(R.id.product_name);
            product_size = (TextView) getView(R.id.product_size);
            product_num = (TextView) getView(R.id.product_num);
            product_amount = (TextView) getView(R.id.product_amount);
            product_color = (TextView) getView(R.id.product_color);
        }

        @Override
        public void setData(ReturnProduct data, int position) {

            // Without product info, the name, size, price, image and color keep whatever the
            // recycled view showed last; only the count is set in every case.
            GoodsModel productInfo = data.productInfo;
            if (productInfo != null) {
                String name = productInfo.name;
                product_name.setText(name);
                product_size.setText(String.format(mContext.getString(R.string.return_detail_product_size), productInfo.sizeName));
                product_amount.setText(String.format(mContext.getString(R.string.return_detail_product_amount), formatValueCompat(productInfo.jalsaliaPrice)));
                // The full image is preferred, and smallImage is used only when image is empty;
                // the default background drawable goes along in both cases.
                if (!TextUtils.isEmpty(productInfo.image)) {
                    GlideUtils.loadImage(mContext, product_img, productInfo.image, R.drawable.goodlist_image_default_bg, 0, false, false);
                } else {
                    GlideUtils.loadImage(mContext, product_img, productInfo.smallImage, R.drawable.goodlist_image_default_bg, 0, false, false);
                }
                // The color line is hidden rather than left blank, so a recycled row does not keep
                // an earlier product's color.
                if (!TextUtils.isEmpty(productInfo.color)) {
                    product_color.setVisibility(View.VISIBLE);
                    product_color.setText("颜色：" + productInfo.color);
                } else {
                    product_color.setVisibility(View.GONE);
                }
            }
            product_num.setText(String.format(mContext.getString(R.string.return_detail_product_num), data.num));

        }
    }
}
