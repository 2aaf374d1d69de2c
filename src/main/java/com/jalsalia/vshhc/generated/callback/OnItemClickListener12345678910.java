package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.RankingMainGoodsListView;

/**
 * RankingMainGoodsListView item clicks, with goods and index, are forwarded to Listener prefixed
 * by the sourceId set at construction.
 */
public final class OnItemClickListener12345678910 implements RankingMainGoodsListView.OnItemClickListener {
    final  OnItemClickListener12345678910.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackOnItemClick12345678910(int sourceId, V2Goods item, int index);
    }

    public OnItemClickListener12345678910(OnItemClickListener12345678910.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2Goods item, int index) {
        // A null mListener fails here with NullPointerException.
        this.mListener._internalCallbackOnItemClick12345678910( this.mSourceId, item,  index);
    }
}
