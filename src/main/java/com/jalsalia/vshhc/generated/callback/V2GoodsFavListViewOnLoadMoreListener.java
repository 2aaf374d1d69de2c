/*
 * Forwards the load-more event of V2GoodsFavListView to one Listener. The int from the view
 * follows the source id fixed at construction.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.view.V2GoodsFavListView;

public final class V2GoodsFavListViewOnLoadMoreListener implements V2GoodsFavListView.OnLoadMoreListener {
    final Listener mListener;
    final int mSourceId;

    public V2GoodsFavListViewOnLoadMoreListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onLoadMore(int arg0) {
        // arg0 is passed on as is, so its meaning comes only from the view that calls onLoadMore.
        this.mListener._internalCallbackV2GoodsFavListViewOnLoadMore(this.mSourceId, arg0);
    }

    public interface Listener {
        void _internalCallbackV2GoodsFavListViewOnLoadMore(int sourceId , int arg0);
    }
}
