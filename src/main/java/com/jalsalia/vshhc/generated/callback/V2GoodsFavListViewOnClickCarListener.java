/*
 * Forwards a cart click on a goods row of V2GoodsFavListView to a single Listener. The callback
 * carries the int given at construction, so one Listener can serve several forwarders.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.V2GoodsFavListView;

public final class V2GoodsFavListViewOnClickCarListener implements V2GoodsFavListView.OnClickCarListener {
    final  V2GoodsFavListViewOnClickCarListener.Listener mListener;
    /**
     * Fixed at construction and passed unchanged as the first argument of every callback.
     */
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackV2GoodsFavListViewOnClick(int sourceId, V2Goods item);
    }

    public V2GoodsFavListViewOnClickCarListener(V2GoodsFavListViewOnClickCarListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(V2Goods item) {
        this.mListener._internalCallbackV2GoodsFavListViewOnClick( this.mSourceId, item);
    }
}
