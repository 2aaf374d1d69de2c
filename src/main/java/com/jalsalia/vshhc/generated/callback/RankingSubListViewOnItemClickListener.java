/*
 * Passes a RankingSubListView item click to a Listener, with the stored source id ahead of the
 * clicked TopInfo.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.TopInfo;
import com.jalsalia.vshhc.sale.view.RankingSubListView;

public final class RankingSubListViewOnItemClickListener implements RankingSubListView.OnItemClickListener {
    final  RankingSubListViewOnItemClickListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        /**
         * Takes TopInfo like the recommend list's receiver, but under its own method name so both
         * can live in one implementing class.
         */
        void _internalCallbackRankingSubListViewOnItemClick(int sourceId, TopInfo topInfo);
    }

    public RankingSubListViewOnItemClickListener(RankingSubListViewOnItemClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(TopInfo topInfo) {
        this.mListener._internalCallbackRankingSubListViewOnItemClick( this.mSourceId, topInfo);
    }
}
