package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.BoomGoodsSnapshotView;

/**
 * Item clicks from BoomGoodsSnapshotView carry the goods and its index, and both go to Listener
 * after sourceId.
 */
public final class OnItemClickListener12 implements BoomGoodsSnapshotView.OnItemClickListener {
    final  OnItemClickListener12.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackOnItemClick12(int sourceId, V2Goods item, int index);
    }

    public OnItemClickListener12(OnItemClickListener12.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2Goods item, int index) {
        // index is forwarded without range checks.
        this.mListener._internalCallbackOnItemClick12( this.mSourceId, item,  index);
    }
}
