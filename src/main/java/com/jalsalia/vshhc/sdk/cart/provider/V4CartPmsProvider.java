/*
 * Supplies the cart row that shows a promotion group. The holder inflates a layout containing a
 * FlowerCartPmsView and passes the whole DataWrapper to it on every bind. The view itself
 * therefore receives the group, the supplier flag and the line flag together.
 */
package com.jalsalia.vshhc.sdk.cart.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.synerel.sdk.cart.model.entity.cart.PmsGroup;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sdk.cart.widget.FlowerCartPmsView;

public class V4CartPmsProvider extends IQuickItemProvider {
    @Override
    public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
        return new PmsViewHolder(parent);
    }

    public static class DataWrapper implements QuickItemModel.ItemModel{
        public static int TYPE = 4097;
        public PmsGroup pmsGroup;
        public boolean showSupplier;
        /**
         * Defaults to true, so a wrapper built without setting this flag asks for the line.
         */
        public boolean showLine = true;

    }

    class PmsViewHolder extends QuickMultiViewHolder<DataWrapper>{

        /**
         * Resolved once in the constructor through findView and reused across binds.
         */
        FlowerCartPmsView pmsView;

        public PmsViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_cart_pms_view,parent,false));
            findView();
        }

        @Override
        public void setValue(DataWrapper value, int position) {
            pmsView.setData(value);
        }

        private void findView(){
            pmsView = (FlowerCartPmsView) itemView.findViewById(R.id.item_cart_pms_view);
        }
    }
}
