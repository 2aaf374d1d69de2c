/*
 * Passes each BoomGoodsSnapshotView item click to a shared Listener, putting the fixed source id
 * in front of the goods and index so one receiver can serve several views.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.BoomGoodsSnapshotView;

public final class BoomGoodsSnapshotViewOnItemClickListener implements BoomGoodsSnapshotView.OnItemClickListener {
    final  BoomGoodsSnapshotViewOnItemClickListener.Listener mListener;
    /**
     * Chosen by the creator and never changed; it is the only value that tells calls from
     * different views apart.
     */
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackBoomGoodsSnapshotViewOnItemClick(int sourceId, V2Goods item, int index);
    }

    public BoomGoodsSnapshotViewOnItemClickListener(BoomGoodsSnapshotViewOnItemClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2Goods item, int index) {
        this.mListener._internalCallbackBoomGoodsSnapshotViewOnItemClick( this.mSourceId, item,  index);
    }
}
