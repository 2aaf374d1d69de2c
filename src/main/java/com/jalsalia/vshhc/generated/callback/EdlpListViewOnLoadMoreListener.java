/*
 * Forwards an EdlpListView load-more request to a Listener, passing only the source id fixed at
 * construction.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.view.EdlpListView;

public final class EdlpListViewOnLoadMoreListener implements EdlpListView.OnLoadMoreListener {
    final Listener mListener;
    final int mSourceId;

    public EdlpListViewOnLoadMoreListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onLoadMore() {
        // Each request becomes exactly one Listener call; repeated requests are not merged here.
        this.mListener._internalCallbackEdlpListViewOnLoadMore(this.mSourceId);
    }

    public interface Listener {
        void _internalCallbackEdlpListViewOnLoadMore(int sourceId );
    }
}
