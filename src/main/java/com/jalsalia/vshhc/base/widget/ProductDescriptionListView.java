/*
 * Lists key and value rows in a vertical RecyclerView with nested scrolling disabled. Data arrives
 * as DataWrapper items through refreshList. The adapter and view holder read the outer style
 * field: style 0 shows at most five rows in the item_goods_detail_description layout, and any
 * other style shows all rows in the popview layout.
 */
package com.jalsalia.vshhc.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;

import java.io.Serializable;
import java.util.List;

public class ProductDescriptionListView extends RecyclerView {

    /**
     * Read when counting items and when creating holders. setStyle does not refresh the adapter,
     * so holders that already exist keep their layout.
     */
    int style;
    ProductDescriptionAdapter adapter;

    public ProductDescriptionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setNestedScrollingEnabled(false);
        adapter = new ProductDescriptionAdapter();
        // Maps DataWrapper items to the provider that creates ProductDescriptionViewHolder.
        adapter.registerProvider(ProductDescriptionListView.DataWrapper.class, new ProductDescriptionListView.ProductDescriptionProvider());
        setAdapter(adapter);
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void refreshList(List<DataWrapper> list) {
        adapter.refreshList(list);
    }

    class ProductDescriptionAdapter extends QuickMultiAdapter {
        @Override
        public int getItemCount() {
            // With style 0 and 8 items, only the first 5 are shown; with 3 items, all 3 are shown.
            return style == 0 ? Math.min(5, getAllData().size()) : getAllData().size();
        }
    }

    public static class DataWrapper implements QuickItemModel.ItemModel, Serializable {
        public String key;
        public String value;
    }


    class ProductDescriptionProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new ProductDescriptionViewHolder(parent);
        }
    }

    class ProductDescriptionViewHolder extends QuickMultiViewHolder<DataWrapper> {

        public ProductDescriptionViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(style == 0 ? R.layout.item_goods_detail_description : R.layout.item_goods_detail_description_popview, parent, false));
        }

        @Override
        public void setValue(DataWrapper data, int position) {
            // Both row layouts must contain the key and value TextView ids.
            TextView tvKey = itemView.findViewById(R.id.tv_product_info_key);
            TextView tvValue = itemView.findViewById(R.id.tv_product_info_value);
            tvValue.setText(data.value);
            tvKey.setText(data.key);
        }
    }

}
