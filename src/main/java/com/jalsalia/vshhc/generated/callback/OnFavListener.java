/*
 * Turns a favourite action from the brand header view into a call on one shared Listener, tagged
 * with a source id fixed at construction.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.view.ProductBrandHeaderView;

public final class OnFavListener implements ProductBrandHeaderView.OnFavListener {
    final  OnFavListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackOnFav(int sourceId);
    }

    public OnFavListener(OnFavListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onFav() {
        // No item is passed along, so the source id is the only data the receiver gets.
        this.mListener._internalCallbackOnFav( this.mSourceId);
    }
}
