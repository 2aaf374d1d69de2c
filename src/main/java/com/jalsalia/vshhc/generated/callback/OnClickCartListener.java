/*
 * Turns a cart click from the goods snapshot view into a call on one shared Listener. Each click
 * carries the source id passed at construction, so one receiver can serve many views.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.BoomGoodsSnapshotView;

public final class OnClickCartListener implements BoomGoodsSnapshotView.OnClickCartListener {
    final  OnClickCartListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackOnClickCart(int sourceId, V2Goods item);
    }

    public OnClickCartListener(OnClickCartListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClickCart(V2Goods item) {
        // Passes the clicked goods item through as is, and puts the stored id first so the
        // receiver can branch on it.
        this.mListener._internalCallbackOnClickCart( this.mSourceId, item);
    }
}
