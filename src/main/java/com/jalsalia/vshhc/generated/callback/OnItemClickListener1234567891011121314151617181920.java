package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.base.activity.view.GoodsDetailGalleryColorListView;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

/**
 * Color clicks in GoodsDetailGalleryColorListView hand over a whole V2GoodsDetail, which is
 * forwarded to Listener tagged by sourceId.
 */
public final class OnItemClickListener1234567891011121314151617181920 implements GoodsDetailGalleryColorListView.OnItemClickListener {
    final  OnItemClickListener1234567891011121314151617181920.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackOnItemClick1234567891011121314151617181920(int sourceId, V2GoodsDetail item);
    }

    public OnItemClickListener1234567891011121314151617181920(OnItemClickListener1234567891011121314151617181920.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2GoodsDetail item) {
        this.mListener._internalCallbackOnItemClick1234567891011121314151617181920( this.mSourceId, item);
    }
}
