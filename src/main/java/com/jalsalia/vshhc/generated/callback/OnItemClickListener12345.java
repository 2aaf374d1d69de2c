package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.HotSaleTodaySnapshotView;

/**
 * Item clicks from HotSaleTodaySnapshotView, with goods and index, are forwarded to Listener
 * prefixed by sourceId.
 */
public final class OnItemClickListener12345 implements HotSaleTodaySnapshotView.OnItemClickListener {
    final  OnItemClickListener12345.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackOnItemClick12345(int sourceId, V2Goods item, int index);
    }

    public OnItemClickListener12345(OnItemClickListener12345.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2Goods item, int index) {
        // The argument order must match Listener's declaration: sourceId, item, index.
        this.mListener._internalCallbackOnItemClick12345( this.mSourceId, item,  index);
    }
}
