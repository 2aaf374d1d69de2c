/*
 * Turns a CpsGoodsListView load-more request into a Listener call that carries only the stored
 * source id.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.view.CpsGoodsListView;

public final class CpsGoodsListViewOnLoadMoreListener implements CpsGoodsListView.OnLoadMoreListener {
    final Listener mListener;
    final int mSourceId;

    public CpsGoodsListViewOnLoadMoreListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onLoadMore() {
        // This class keeps no paging state; each request is forwarded at once with the same id.
        this.mListener._internalCallbackCpsGoodsListViewOnLoadMore(this.mSourceId);
    }

    public interface Listener {
        void _internalCallbackCpsGoodsListViewOnLoadMore(int sourceId );
    }
}
