/*
 * Shows the title row above the detail images and uses its window attachment to drive the
 * adapter's image timer. The timer starts when the title view is attached and stops when it is
 * detached. The listener is set once in the constructor, so it stays with the holder through
 * recycling. setValue binds no data and only prints a debug line.
 */
package com.jalsalia.vshhc.sale.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.adapter.GoodsDetailAdapterV3;
import com.jalsalia.vshhc.sale.view.ObservableShowView;

public class GoodsDetailDctImageTitleHolder extends QuickMultiViewHolder<WrapperModel> {

    GoodsDetailAdapterV3 adapter;
    ObservableShowView view;

    public GoodsDetailDctImageTitleHolder(ViewGroup parent, GoodsDetailAdapterV3 adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_goods_deatil_dct_image_title, parent, false));
        this.adapter = adapter;

        view = (ObservableShowView) itemView.findViewById(R.id.item_goods_detail_big_photo_image_title);
        // Attach and detach events come from ObservableShowView, and each start is matched by a
        // stop on the next detach.
        view.setOnAttachedListener(new ObservableShowView.OnAttachedListener() {
            @Override
            public void onAttachedToWindow() {
                // This debug output goes to standard output, not to a logger.
                System.out.println("商品图文详情调试 GoodsDetailDctImageTitleHolder onAttachedToWindow");
                adapter.startDctImageTimer();
            }

            @Override
            public void onDetachedFromWindow() {
                System.out.println("商品图文详情调试 GoodsDetailDctImageTitleHolder onDetachedFromWindow");
                adapter.stopDctImageTimer();
            }
        });
    }

    public static class Provider extends IQuickItemProvider {
        GoodsDetailAdapterV3 adapter;
        public Provider(GoodsDetailAdapterV3 adapter){
            this.adapter = adapter;
        }

        public QuickMultiViewHolder<WrapperModel> createViewHolder(ViewGroup parent) {
            return new GoodsDetailDctImageTitleHolder(parent, adapter);
        }
    }

    @Override
    public void setValue(WrapperModel value, int position) {
        // Nothing is bound here; the row's content comes from the inflated layout.
        System.out.println("商品图文详情调试 GoodsDetailDctImageTitleHolder setValue");

    }

}
