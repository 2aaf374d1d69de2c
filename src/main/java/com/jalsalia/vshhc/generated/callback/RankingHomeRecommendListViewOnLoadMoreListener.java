/*
 * Turns a RankingHomeRecommendListView load-more request into a Listener call that carries only
 * the stored source id.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.view.RankingHomeRecommendListView;

public final class RankingHomeRecommendListViewOnLoadMoreListener implements RankingHomeRecommendListView.OnLoadMoreListener {
    final Listener mListener;
    final int mSourceId;

    public RankingHomeRecommendListViewOnLoadMoreListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onLoadMore() {
        // Item clicks from the same view type go through a separate wrapper with its own method,
        // so this method stands for load-more requests only.
        this.mListener._internalCallbackRankingHomeRecommendListViewOnLoadMore(this.mSourceId);
    }

    public interface Listener {
        void _internalCallbackRankingHomeRecommendListViewOnLoadMore(int sourceId );
    }
}
