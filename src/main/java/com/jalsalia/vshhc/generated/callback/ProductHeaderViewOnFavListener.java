/*
 * Converts a ProductHeaderView favourite event, which carries no arguments, into a Listener call
 * with only the stored source id.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.view.ProductHeaderView;

public final class ProductHeaderViewOnFavListener implements ProductHeaderView.OnFavListener {
    final  ProductHeaderViewOnFavListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackProductHeaderViewOnFav(int sourceId);
    }

    public ProductHeaderViewOnFavListener(ProductHeaderViewOnFavListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onFav() {
        // This class keeps no state beyond its two final fields, so every event yields the same
        // call.
        this.mListener._internalCallbackProductHeaderViewOnFav( this.mSourceId);
    }
}
