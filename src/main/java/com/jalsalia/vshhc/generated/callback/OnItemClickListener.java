/*
 * Turns a size-entry click in the goods detail size view into a call on one shared Listener. Each
 * call is tagged with the source id fixed at construction.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.view.GoodsDetailSizeInfoView;

public final class OnItemClickListener implements GoodsDetailSizeInfoView.OnItemClickListener {
    final  OnItemClickListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackOnItemClick(int sourceId, V2GoodsDetail.Size item);
    }

    public OnItemClickListener(OnItemClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2GoodsDetail.Size size) {
        // The clicked Size is forwarded unchanged, after the stored id. The listener must be
        // non-null at click time, or this throws a NullPointerException.
        this.mListener._internalCallbackOnItemClick( this.mSourceId, size);
    }
}
