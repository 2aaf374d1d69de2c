/*
 * Turns a car click from the deal list view into a call on one shared Listener. Each click is
 * tagged with the source id fixed at construction, so a single receiver can tell which binding
 * produced it.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.EdlpListView;

public final class OnClickCarListener implements EdlpListView.OnClickCarListener {
    final  OnClickCarListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackEdlpListViewOnClick(int sourceId, V2Goods item);
    }

    public OnClickCarListener(OnClickCarListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(V2Goods item) {
        // The listener must be non-null by the time a click arrives, or this call throws a
        // NullPointerException.
        this.mListener._internalCallbackEdlpListViewOnClick( this.mSourceId, item);
    }
}
