package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.V2GoodsFavListView;

/**
 * Same adapter shape for V2GoodsFavListView. When one Listener serves several adapters, sourceId
 * tells them apart.
 */
public final class OnClickCarListener1 implements V2GoodsFavListView.OnClickCarListener {
    final  OnClickCarListener1.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackOnClick12345(int sourceId, V2Goods item);
    }

    public OnClickCarListener1(OnClickCarListener1.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(V2Goods item) {
        // The item passes through unchanged, null included.
        this.mListener._internalCallbackOnClick12345( this.mSourceId, item);
    }
}
