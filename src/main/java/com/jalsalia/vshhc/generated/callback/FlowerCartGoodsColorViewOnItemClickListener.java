/*
 * Forwards a FlowerCartGoodsColorView item click to a Listener, placing the stored source id
 * before the selected V2GoodsDetail.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sdk.cart.widget.FlowerCartGoodsColorView;

public final class FlowerCartGoodsColorViewOnItemClickListener implements FlowerCartGoodsColorView.OnItemClickListener {
    final  FlowerCartGoodsColorViewOnItemClickListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        /**
         * Takes the same argument types as GoodsDetailColorView's receiver but under a distinct
         * method name, so one class can implement both without clashing.
         */
        void _internalCallbackFlowerCartGoodsColorViewOnItemClick(int sourceId, V2GoodsDetail item);
    }

    public FlowerCartGoodsColorViewOnItemClickListener(FlowerCartGoodsColorViewOnItemClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2GoodsDetail item) {
        this.mListener._internalCallbackFlowerCartGoodsColorViewOnItemClick( this.mSourceId, item);
    }
}
