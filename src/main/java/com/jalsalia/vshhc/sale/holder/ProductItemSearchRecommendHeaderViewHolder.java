/*
 * Shows the full-width title above recommended goods in search results. The view comes from
 * adapter_main_recommend_label_item via ProductItemSearchOtherView and gets full-span
 * StaggeredGridLayoutManager params. setData writes the model's string into the title, or a fixed
 * default title when the model holds no usable text.
 */
package com.jalsalia.vshhc.sale.holder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.adapter.V2ProductItemRecyclerViewAdapter;
import com.jalsalia.vshhc.sale.view.ProductItemSearchOtherView;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.RecyclerViewAdapterItem;

/**
 * 搜索默认为您推荐title
 */
public class ProductItemSearchRecommendHeaderViewHolder extends RecyclerViewAdapterItem<BaseAdapterModel> {

    public ProductItemSearchRecommendHeaderViewHolder(ViewGroup viewGroup) {
        super(new ProductItemSearchOtherView(viewGroup.getContext(), R.layout.adapter_main_recommend_label_item));
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        // Full span lets the title run across both columns of the staggered grid.
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void setData(BaseAdapterModel data, int position) {
        // Looked up on each bind instead of cached in a field; it finds the same view every time.
        TextView recommendTitle1 = itemView.findViewById(R.id.recommend_title_tv_1);

        // Only a non-empty String is used. Null, an empty string or a payload of another type all
        // show the default title.
        if (data.getData() instanceof String && !TextUtils.isEmpty((String) data.getData())) {
            recommendTitle1.setText((String) data.getData());
        } else {
            recommendTitle1.setText("为您推荐");
        }
    }

    /**
     * Factory that builds a new header holder from the stored parent.
     */
    public static class Provider {
        ViewGroup viewGroup;
        V2ProductItemRecyclerViewAdapter adapter;

        public Provider(ViewGroup viewGroup, V2ProductItemRecyclerViewAdapter adapter) {
            this.viewGroup = viewGroup;
            this.adapter = adapter;
        }

        public ProductItemSearchRecommendHeaderViewHolder createViewHolder() {
            return new ProductItemSearchRecommendHeaderViewHolder(viewGroup);
        }
    }
}
