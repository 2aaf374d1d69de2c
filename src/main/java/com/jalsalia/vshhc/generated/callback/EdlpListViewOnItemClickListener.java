/*
 * Passes EdlpListView item clicks to a Listener, adding the stored source id before the goods and
 * its index.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.EdlpListView;

public final class EdlpListViewOnItemClickListener implements EdlpListView.OnItemClickListener {
    final  EdlpListViewOnItemClickListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        /**
         * Receivers that serve more than one EdlpListView tell the calls apart only by sourceId,
         * since the other arguments are the view's own.
         */
        void _internalCallbackEdlpListViewOnItemClick(int sourceId, V2Goods item, int index);
    }

    public EdlpListViewOnItemClickListener(EdlpListViewOnItemClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2Goods item, int index) {
        this.mListener._internalCallbackEdlpListViewOnItemClick( this.mSourceId, item,  index);
    }
}
