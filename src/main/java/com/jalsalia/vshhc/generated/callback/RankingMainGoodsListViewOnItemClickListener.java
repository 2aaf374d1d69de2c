/*
 * Forwards a RankingMainGoodsListView item click to a Listener as one call made of the stored
 * source id, the goods and its index.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.RankingMainGoodsListView;

public final class RankingMainGoodsListViewOnItemClickListener implements RankingMainGoodsListView.OnItemClickListener {
    final  RankingMainGoodsListViewOnItemClickListener.Listener mListener;
    /**
     * Set once; the receiver needs it to tell this list's clicks from those of other wrappers
     * sharing the same Listener.
     */
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackRankingMainGoodsListViewOnItemClick(int sourceId, V2Goods item, int index);
    }

    public RankingMainGoodsListViewOnItemClickListener(RankingMainGoodsListViewOnItemClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2Goods item, int index) {
        this.mListener._internalCallbackRankingMainGoodsListViewOnItemClick( this.mSourceId, item,  index);
    }
}
