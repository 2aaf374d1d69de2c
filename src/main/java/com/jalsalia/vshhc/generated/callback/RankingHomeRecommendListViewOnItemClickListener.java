/*
 * Passes a RankingHomeRecommendListView item click to a Listener as one call holding the stored
 * source id and the clicked TopInfo.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.TopInfo;
import com.jalsalia.vshhc.sale.view.RankingHomeRecommendListView;

public final class RankingHomeRecommendListViewOnItemClickListener implements RankingHomeRecommendListView.OnItemClickListener {
    final  RankingHomeRecommendListViewOnItemClickListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        /**
         * The TopInfo is handed over as received; this class neither inspects it nor keeps a
         * reference after the call.
         */
        void _internalCallbackRankingHomeRecommendListViewOnItemClick(int sourceId, TopInfo topInfo);
    }

    public RankingHomeRecommendListViewOnItemClickListener(RankingHomeRecommendListViewOnItemClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(TopInfo topInfo) {
        this.mListener._internalCallbackRankingHomeRecommendListViewOnItemClick( this.mSourceId, topInfo);
    }
}
