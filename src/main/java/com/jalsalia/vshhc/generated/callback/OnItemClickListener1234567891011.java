package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.EdlpListView;

/**
 * Handles EdlpListView item clicks, which carry goods and index. OnClickCarListener adapts the
 * same view's cart clicks.
 */
public final class OnItemClickListener1234567891011 implements EdlpListView.OnItemClickListener {
    final  OnItemClickListener1234567891011.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackOnItemClick1234567891011(int sourceId, V2Goods item, int index);
    }

    public OnItemClickListener1234567891011(OnItemClickListener1234567891011.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2Goods item, int index) {
        // index is forwarded without range checks.
        this.mListener._internalCallbackOnItemClick1234567891011( this.mSourceId, item,  index);
    }
}
