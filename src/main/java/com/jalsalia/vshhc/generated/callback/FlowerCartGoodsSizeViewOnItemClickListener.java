/*
 * Relays a FlowerCartGoodsSizeView item click to a Listener, putting the stored source id ahead of
 * the clicked Android View and the chosen size.
 */
package com.jalsalia.vshhc.generated.callback;

import android.view.View;

import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sdk.cart.widget.FlowerCartGoodsSizeView;

public final class FlowerCartGoodsSizeViewOnItemClickListener implements FlowerCartGoodsSizeView.OnItemClickListener {
    final  FlowerCartGoodsSizeViewOnItemClickListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        /**
         * The View is passed through as received, letting the receiver act on the tapped element
         * itself, not only on the size data.
         */
        void _internalCallbackFlowerCartGoodsSizeViewOnItemClick(int sourceId, View view, V2GoodsDetail.Size size);
    }

    public FlowerCartGoodsSizeViewOnItemClickListener(FlowerCartGoodsSizeViewOnItemClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(View view, V2GoodsDetail.Size size) {
        this.mListener._internalCallbackFlowerCartGoodsSizeViewOnItemClick( this.mSourceId, view,  size);
    }
}
