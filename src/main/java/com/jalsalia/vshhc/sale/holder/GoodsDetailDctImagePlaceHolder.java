/*
 * Sizes a spacer view in the goods detail image list from the adapter's state at each bind. When
 * recommendations are open the height is zero; otherwise it is the screen height left after
 * topOffset, 55dp, 36.5dp and a block as tall as the screen is wide.
 */
package com.jalsalia.vshhc.sale.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.adapter.GoodsDetailAdapterV3;

public class GoodsDetailDctImagePlaceHolder extends  QuickMultiViewHolder<WrapperModel> {

    GoodsDetailAdapterV3 adapter;

    public GoodsDetailDctImagePlaceHolder(ViewGroup parent, GoodsDetailAdapterV3 adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_goods_deatil_dct_image_placeholder, parent, false));
        this.adapter = adapter;
    }

    public static class Provider extends IQuickItemProvider {
        GoodsDetailAdapterV3 adapter;
        public Provider(GoodsDetailAdapterV3 adapter){
            this.adapter = adapter;
        }

        public QuickMultiViewHolder<WrapperModel> createViewHolder(ViewGroup parent) {
            return new GoodsDetailDctImagePlaceHolder(parent, adapter);
        }
    }

    @Override
    public void setValue(WrapperModel value, int position) {
        View view = itemView.findViewById(R.id.item_goods_detail_big_photo_image_placeholder_empty);
        LinearLayout.LayoutParams layoutParams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // New parameters are built on every bind, so a recycled holder never keeps a height from
        // an earlier state.
        if (adapter.isRecommendOpen()) {
            layoutParams.height = 0;
        } else {
            // 第一张图占满屏幕
            layoutParams.height = AndroidUtils.getDisplayHeight() - adapter.topOffset - AndroidUtils.dip2px(itemView.getContext() , 55.0F) - AndroidUtils.dip2px(itemView.getContext() , 36.5F) - AndroidUtils.getDisplayWidth();
        }
        // Example: on a 2340-pixel-tall, 1080-pixel-wide screen at density 2 with topOffset 0, the
        // height is 2340 - 110 - 73 - 1080 = 1077 pixels.
        view.setLayoutParams(layoutParams);
    }
}
