package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.view.GoodsDetailColorView;

/**
 * Color clicks in GoodsDetailColorView arrive as a whole V2GoodsDetail, not a size, and go to
 * Listener with sourceId.
 */
public final class OnItemClickListener1 implements GoodsDetailColorView.OnItemClickListener {
    final  OnItemClickListener1.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackOnItemClick1(int sourceId, V2GoodsDetail item);
    }

    public OnItemClickListener1(OnItemClickListener1.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2GoodsDetail item) {
        // There is no check on item, so null passes through.
        this.mListener._internalCallbackOnItemClick1( this.mSourceId, item);
    }
}
