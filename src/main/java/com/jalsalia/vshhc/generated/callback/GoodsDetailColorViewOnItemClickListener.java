/*
 * Passes each GoodsDetailColorView item click to a Listener, with the stored source id in front of
 * the clicked V2GoodsDetail.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.view.GoodsDetailColorView;

public final class GoodsDetailColorViewOnItemClickListener implements GoodsDetailColorView.OnItemClickListener {
    final  GoodsDetailColorViewOnItemClickListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackGoodsDetailColorViewOnItemClick(int sourceId, V2GoodsDetail item);
    }

    public GoodsDetailColorViewOnItemClickListener(GoodsDetailColorViewOnItemClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2GoodsDetail item) {
        // The listener is called with no null check, so it must be given a non-null value at
        // construction.
        this.mListener._internalCallbackGoodsDetailColorViewOnItemClick( this.mSourceId, item);
    }
}
