/*
 * Shows the fixed footer at the bottom of search results, built from
 * adapter_goodlist_item_search_end through ProductItemSearchOtherView. It gets full-span
 * StaggeredGridLayoutManager params so it covers the whole row under both columns. setData is
 * empty because the footer carries no per-item data.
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
 * 搜索结果底部
 */
public class ProductItemSearchEndViewHolder extends RecyclerViewAdapterItem<BaseAdapterModel> {
    public ProductItemSearchEndViewHolder(ViewGroup viewGroup) {
        super(new ProductItemSearchOtherView(viewGroup.getContext(), R.layout.adapter_goodlist_item_search_end));
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        // Full span makes the footer one row wide rather than one column wide.
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void setData(BaseAdapterModel data, int position) {
    }

    /**
     * Factory that builds a new footer holder from the stored parent.
     */
    public static class Provider {
        ViewGroup viewGroup;
        V2ProductItemRecyclerViewAdapter adapter;

        public Provider(ViewGroup viewGroup, V2ProductItemRecyclerViewAdapter adapter) {
            this.viewGroup = viewGroup;
            this.adapter = adapter;
        }

        public ProductItemSearchEndViewHolder createViewHolder() {
            return new ProductItemSearchEndViewHolder(viewGroup);
        }
    }
}
