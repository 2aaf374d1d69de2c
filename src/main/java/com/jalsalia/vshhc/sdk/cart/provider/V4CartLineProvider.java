/*
 * Supplies the cart list's separator row: it inflates a separator layout and, for each item, shows
 * either a full-width line or a padded line according to the item's isFull flag, hiding the other
 * view.
 */
package com.jalsalia.vshhc.sdk.cart.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;

public class V4CartLineProvider extends IQuickItemProvider {
    @Override
    public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_recy_cart_line,parent,false);
        // The anonymous holder looks up both views on every bind, and after setValue exactly one
        // of the two is visible.
        return new QuickMultiViewHolder<DataWrapper>(view){

            @Override
            public void setValue(DataWrapper value, int position) {
                View padding = itemView.findViewById(R.id.line_padding);
                View line = itemView.findViewById(R.id.line_full);
                if(value.isFull){
                    padding.setVisibility(View.GONE);
                    line.setVisibility(View.VISIBLE);
                }else{
                    padding.setVisibility(View.VISIBLE);
                    line.setVisibility(View.GONE);
                }
            }
        };
    }

    public static class DataWrapper implements QuickItemModel.ItemModel{
        public static int TYPE = 4128;
        public boolean isFull;
        /**
         * isFull true selects the full-width line view; false selects the padded variant.
         */
        public DataWrapper(boolean isFull){
            this.isFull = isFull;
        }

    }
}
