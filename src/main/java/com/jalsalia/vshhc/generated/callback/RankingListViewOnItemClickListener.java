/*
 * Relays a RankingListView item click to a Listener, adding the stored source id in front of the
 * goods and index.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.RankingListView;

public final class RankingListViewOnItemClickListener implements RankingListView.OnItemClickListener {
    final  RankingListViewOnItemClickListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackRankingListViewOnItemClick(int sourceId, V2Goods item, int index);
    }

    public RankingListViewOnItemClickListener(RankingListViewOnItemClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2Goods item, int index) {
        // Arguments keep the order of the view's callback, with sourceId inserted first; no value
        // is checked or changed.
        this.mListener._internalCallbackRankingListViewOnItemClick( this.mSourceId, item,  index);
    }
}
