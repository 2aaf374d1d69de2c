/*
 * Adapts RankingMainGoodsListView load-more events to a shared Listener. onLoadMore forwards the
 * mSourceId fixed at construction, so one receiver can tell which bound view asked for more items.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.view.RankingMainGoodsListView;

public final class OnLoadMoreListener implements RankingMainGoodsListView.OnLoadMoreListener {
    final Listener mListener;
    final int mSourceId;

    public OnLoadMoreListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onLoadMore() {
        this.mListener._internalCallbackOnLoadMore(this.mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnLoadMore(int sourceId );
    }
}
