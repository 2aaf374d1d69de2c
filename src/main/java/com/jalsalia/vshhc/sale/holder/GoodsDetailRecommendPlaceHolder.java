/*
 * Holds the recommendation area of the goods detail list and ties the adapter's recommend timer to
 * the view's window attachment: it starts on attach and stops on detach. Its height is set once in
 * the constructor to the screen height minus topOffset and 55dp, and setValue binds nothing.
 */
package com.jalsalia.vshhc.sale.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.adapter.GoodsDetailAdapterV3;
import com.jalsalia.vshhc.sale.view.ObservableShowView;

public class GoodsDetailRecommendPlaceHolder extends  QuickMultiViewHolder<WrapperModel> {

    GoodsDetailAdapterV3 adapter;
    ObservableShowView view;

    public GoodsDetailRecommendPlaceHolder(ViewGroup parent, GoodsDetailAdapterV3 adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_goods_deatil_recommend_parent, parent, false));
        this.adapter = adapter;

        view = (ObservableShowView) itemView.findViewById(R.id.item_goods_detail_recommend_parent);
        LinearLayout.LayoutParams layoutParams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Computed only here, so a change to adapter.topOffset after the holder exists is not
        // picked up until a new holder is created. For example, at density 2 with a 2340-pixel
        // screen and topOffset 200, the height is 2340 - 200 - 110 = 2030.
        layoutParams.height = AndroidUtils.getDisplayHeight() - adapter.topOffset - AndroidUtils.dip2px(itemView.getContext() , 55.0F);
        // The parameters are replaced rather than edited, so any size given in the layout XML is
        // overridden.
        view.setLayoutParams(layoutParams);
        view.setOnAttachedListener(new ObservableShowView.OnAttachedListener() {
            @Override
            public void onAttachedToWindow() {
                adapter.startRecommendTimer();
            }

            @Override
            public void onDetachedFromWindow() {
                adapter.stopRecommendTimer();
            }
        });
    }


    public static class Provider extends IQuickItemProvider {
        GoodsDetailAdapterV3 adapter;
        public Provider(GoodsDetailAdapterV3 adapter){
            this.adapter = adapter;
        }

        public QuickMultiViewHolder<WrapperModel> createViewHolder(ViewGroup parent) {
            return new GoodsDetailRecommendPlaceHolder(parent, adapter);
        }
    }

    @Override
    public void setValue(WrapperModel value, int position) {
    }

}
