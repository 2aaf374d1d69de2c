package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.view.RankingHomeRecommendListView;

/**
 * Adapts the view's load-more callback to Listener, adding mSourceId so one listener can tell
 * bindings apart.
 */
public final class OnLoadMoreListener12 implements RankingHomeRecommendListView.OnLoadMoreListener {
    final Listener mListener;
    final int mSourceId;

    public OnLoadMoreListener12(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onLoadMore() {
        this.mListener._internalCallbackOnLoadMore12(this.mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnLoadMore12(int sourceId );
    }
}
