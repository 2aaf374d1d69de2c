/*
 * Supplies a static Haitao tips row for the multi-type cart list. Its layout has no bound data;
 * binding only attaches a click listener that clears the controller's pending delete row, as the
 * goods rows do.
 */
package com.jalsalia.vshhc.sdk.cart.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.synerel.sdk.cart.CartCreator;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;

public class V4CartHaitaoTipsProvider extends IQuickItemProvider {

    @Override
    public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
        return new HaitaoTipViewHolder(parent);
    }

    static public class DataWrapper implements QuickItemModel.ItemModel {

        /**
         * Type id for this row kind, different from the goods row's 0x1010.
         */
        public static int TYPE = 0x1030;

    }

    class HaitaoTipViewHolder extends QuickMultiViewHolder<DataWrapper> {

        public HaitaoTipViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_cart_haitao_tips, parent, false));
        }

        @Override
        public void setValue(DataWrapper itemViewModel, int position) {
            // A tap anywhere on the tip row clears the pending delete state, so that the delete
            // options on a goods row disappear.
            itemView.setOnClickListener(v -> CartCreator.getCartController().resetDeleteStatus());
        }

    }


}
