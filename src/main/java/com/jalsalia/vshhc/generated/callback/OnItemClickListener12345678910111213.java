package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.RankingHomeListView;

/**
 * RankingHomeListView item clicks carry goods but no index, unlike RankingListView and
 * RankingMainGoodsListView. They are forwarded with sourceId.
 */
public final class OnItemClickListener12345678910111213 implements RankingHomeListView.OnItemClickListener {
    final  OnItemClickListener12345678910111213.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackOnItemClick12345678910111213(int sourceId, V2Goods item);
    }

    public OnItemClickListener12345678910111213(OnItemClickListener12345678910111213.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2Goods item) {
        // The item passes through unchanged, null included.
        this.mListener._internalCallbackOnItemClick12345678910111213( this.mSourceId, item);
    }
}
