/*
 * Forwards a RankingHomeListView item click to a Listener, prepending the stored source id to the
 * clicked goods.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.RankingHomeListView;

public final class RankingHomeListViewOnItemClickListener implements RankingHomeListView.OnItemClickListener {
    final  RankingHomeListViewOnItemClickListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        /**
         * Unlike the RankingListView and RankingMainGoodsListView receivers, no index is passed,
         * since this view's onItemClick supplies only the goods.
         */
        void _internalCallbackRankingHomeListViewOnItemClick(int sourceId, V2Goods item);
    }

    public RankingHomeListViewOnItemClickListener(RankingHomeListViewOnItemClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2Goods item) {
        this.mListener._internalCallbackRankingHomeListViewOnItemClick( this.mSourceId, item);
    }
}
