/*
 * Forwards a GoodsDetailBigImageColorListView item click to a Listener as one call holding the
 * stored source id and the clicked V2GoodsDetail.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.base.activity.view.GoodsDetailBigImageColorListView;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

public final class GoodsDetailBigImageColorListViewOnItemClickListener implements GoodsDetailBigImageColorListView.OnItemClickListener {
    final  GoodsDetailBigImageColorListViewOnItemClickListener.Listener mListener;
    /**
     * Fixed at construction; when several of these wrappers share one Listener, this id is what
     * separates their calls.
     */
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackGoodsDetailBigImageColorListViewOnItemClick(int sourceId, V2GoodsDetail item);
    }

    public GoodsDetailBigImageColorListViewOnItemClickListener(GoodsDetailBigImageColorListViewOnItemClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2GoodsDetail item) {
        this.mListener._internalCallbackGoodsDetailBigImageColorListViewOnItemClick( this.mSourceId, item);
    }
}
