/*
 * Shows a blank row in the goods detail image list. The constructor inflates a fixed layout and
 * setValue binds nothing, so every instance looks the same whatever the wrapped data is. The
 * nested Provider passes the shared adapter to each holder it creates.
 */
package com.jalsalia.vshhc.sale.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.adapter.GoodsDetailAdapterV3;

public class GoodsDetailDctImageEmptyHolder extends  QuickMultiViewHolder<WrapperModel> {

    GoodsDetailAdapterV3 adapter;

    public GoodsDetailDctImageEmptyHolder(ViewGroup parent, GoodsDetailAdapterV3 adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_goods_deatil_dct_image_empty, parent, false));
        this.adapter = adapter;
    }

    public static class Provider extends IQuickItemProvider {
        GoodsDetailAdapterV3 adapter;
        public Provider(GoodsDetailAdapterV3 adapter){
            this.adapter = adapter;
        }

        public QuickMultiViewHolder<WrapperModel> createViewHolder(ViewGroup parent) {
            return new GoodsDetailDctImageEmptyHolder(parent, adapter);
        }
    }

    @Override
    public void setValue(WrapperModel value, int position) {
    }
}
