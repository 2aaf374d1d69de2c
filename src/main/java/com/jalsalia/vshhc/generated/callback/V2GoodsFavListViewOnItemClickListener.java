/*
 * Turns item clicks from V2GoodsFavListView into calls on one Listener. The goods and its index
 * are preceded by the fixed source id given when the forwarder was built.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.V2GoodsFavListView;

/**
 * Handles V2GoodsFavListView item clicks with goods and index. The same view's cart clicks go
 * through V2GoodsFavListViewOnClickCarListener.
 */
public final class V2GoodsFavListViewOnItemClickListener implements V2GoodsFavListView.OnItemClickListener {
    final  V2GoodsFavListViewOnItemClickListener.Listener mListener;
    /**
     * Set once in the constructor; it lets a shared Listener tell which forwarder fired.
     */
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackV2GoodsFavListViewOnItemClick(int sourceId, V2Goods item, int index);
    }

    public V2GoodsFavListViewOnItemClickListener(V2GoodsFavListViewOnItemClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2Goods item, int index) {
        // The item and index go through exactly as the view reported them, with no bounds or null
        // check here.
        this.mListener._internalCallbackV2GoodsFavListViewOnItemClick( this.mSourceId, item,  index);
    }
}
