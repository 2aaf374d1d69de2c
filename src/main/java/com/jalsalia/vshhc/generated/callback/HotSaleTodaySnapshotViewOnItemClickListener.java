/*
 * Relays a HotSaleTodaySnapshotView item click to a Listener, with the stored source id placed
 * before the goods and its index.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.HotSaleTodaySnapshotView;

public final class HotSaleTodaySnapshotViewOnItemClickListener implements HotSaleTodaySnapshotView.OnItemClickListener {
    final  HotSaleTodaySnapshotViewOnItemClickListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        /**
         * sourceId is the value given to the constructor; item and index are exactly those the
         * view passed to onItemClick.
         */
        void _internalCallbackHotSaleTodaySnapshotViewOnItemClick(int sourceId, V2Goods item, int index);
    }

    public HotSaleTodaySnapshotViewOnItemClickListener(HotSaleTodaySnapshotViewOnItemClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2Goods item, int index) {
        this.mListener._internalCallbackHotSaleTodaySnapshotViewOnItemClick( this.mSourceId, item,  index);
    }
}
