/*
 * Wraps a Listener and a source id so that each item click from a CpsGoodsListView becomes one
 * Listener call with that id first.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.CpsGoodsListView;

/**
 * Handles CpsGoodsListView item clicks with goods and index. The same view's share clicks go
 * through CpsGoodsListViewOnClickShareListener.
 */
public final class CpsGoodsListViewOnItemClickListener implements CpsGoodsListView.OnItemClickListener {
    /**
     * Set once in the constructor; it must be non-null because onItemClick calls it with no check.
     */
    final  CpsGoodsListViewOnItemClickListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackCpsGoodsListViewOnItemClick(int sourceId, V2Goods item, int index);
    }

    public CpsGoodsListViewOnItemClickListener(CpsGoodsListViewOnItemClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2Goods item, int index) {
        // The index is passed as given, with no range check here.
        this.mListener._internalCallbackCpsGoodsListViewOnItemClick( this.mSourceId, item,  index);
    }
}
