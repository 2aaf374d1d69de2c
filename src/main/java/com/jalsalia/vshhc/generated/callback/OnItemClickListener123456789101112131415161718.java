package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.V2GoodsFavListView;

/**
 * Handles V2GoodsFavListView item clicks with goods and index. The same view's cart clicks go
 * through OnClickCarListener1.
 */
public final class OnItemClickListener123456789101112131415161718 implements V2GoodsFavListView.OnItemClickListener {
    final  OnItemClickListener123456789101112131415161718.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackOnItemClick123456789101112131415161718(int sourceId, V2Goods item, int index);
    }

    public OnItemClickListener123456789101112131415161718(OnItemClickListener123456789101112131415161718.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2Goods item, int index) {
        // index is forwarded without range checks.
        this.mListener._internalCallbackOnItemClick123456789101112131415161718( this.mSourceId, item,  index);
    }
}
