package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sdk.cart.widget.FlowerCartGoodsColorView;

/**
 * Color clicks from FlowerCartGoodsColorView deliver a whole V2GoodsDetail, which is forwarded
 * with sourceId.
 */
public final class OnItemClickListener12345678 implements FlowerCartGoodsColorView.OnItemClickListener {
    final  OnItemClickListener12345678.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackOnItemClick12345678(int sourceId, V2GoodsDetail item);
    }

    public OnItemClickListener12345678(OnItemClickListener12345678.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2GoodsDetail item) {
        // There are no null checks, so the item goes through unchanged.
        this.mListener._internalCallbackOnItemClick12345678( this.mSourceId, item);
    }
}
