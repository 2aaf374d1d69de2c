/*
 * Forwards each color click from GoodsDetailGalleryColorListView to a shared Listener, putting the
 * construction-time sourceId before the V2GoodsDetail so that the receiver can tell which binding
 * fired.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.base.activity.view.GoodsDetailGalleryColorListView;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

/**
 * Color clicks in GoodsDetailGalleryColorListView hand over a whole V2GoodsDetail, which is
 * forwarded to Listener tagged by sourceId.
 */
public final class GoodsDetailGalleryColorListViewOnItemClickListener implements GoodsDetailGalleryColorListView.OnItemClickListener {
    final  GoodsDetailGalleryColorListViewOnItemClickListener.Listener mListener;
    /**
     * Fixed per adapter; a Listener serving several adapters must branch on it.
     */
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackGoodsDetailGalleryColorListViewOnItemClick(int sourceId, V2GoodsDetail item);
    }

    public GoodsDetailGalleryColorListViewOnItemClickListener(GoodsDetailGalleryColorListViewOnItemClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2GoodsDetail item) {
        // Neither item nor mListener is checked; a null listener throws NullPointerException here.
        this.mListener._internalCallbackGoodsDetailGalleryColorListViewOnItemClick( this.mSourceId, item);
    }
}
