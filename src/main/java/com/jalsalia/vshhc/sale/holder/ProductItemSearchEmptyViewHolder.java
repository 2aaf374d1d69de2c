/*
 * Shows a fixed "search returned no goods" block in the result grid. The view is built from
 * product_item_search_empty_layout through ProductItemSearchOtherView and gets full-span
 * StaggeredGridLayoutManager params, so it stretches across every column instead of sitting in
 * one. setData does nothing because the content does not depend on the position or model.
 */
package com.jalsalia.vshhc.sale.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.adapter.V2ProductItemRecyclerViewAdapter;
import com.jalsalia.vshhc.sale.view.ProductItemSearchOtherView;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.RecyclerViewAdapterItem;

/**
 * 搜索商品结果为空
 */
public class ProductItemSearchEmptyViewHolder extends RecyclerViewAdapterItem<BaseAdapterModel> {
    public ProductItemSearchEmptyViewHolder(ViewGroup viewGroup) {
        super(new ProductItemSearchOtherView(viewGroup.getContext(), R.layout.product_item_search_empty_layout));
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        // Without full span the block would occupy a single column of the staggered grid.
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void setData(BaseAdapterModel data, int position) {
    }

    /**
     * Factory that builds a new empty-result holder from the stored parent on each call.
     */
    public static class Provider {
        ViewGroup viewGroup;
        V2ProductItemRecyclerViewAdapter adapter;

        public Provider(ViewGroup viewGroup, V2ProductItemRecyclerViewAdapter adapter) {
            this.viewGroup = viewGroup;
            this.adapter = adapter;
        }

        public ProductItemSearchEmptyViewHolder createViewHolder() {
            return new ProductItemSearchEmptyViewHolder(viewGroup);
        }
    }
}
