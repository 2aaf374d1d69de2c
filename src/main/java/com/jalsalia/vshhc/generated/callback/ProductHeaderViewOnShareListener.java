/*
 * Relays a ProductHeaderView share event to a Listener, passing the stored source id as the only
 * argument.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.view.ProductHeaderView;

public final class ProductHeaderViewOnShareListener implements ProductHeaderView.OnShareListener {
    final Listener mListener;
    final int mSourceId;

    public ProductHeaderViewOnShareListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onShare() {
        this.mListener._internalCallbackProductHeaderViewOnShare(this.mSourceId);
    }

    public interface Listener {
        /**
         * Its method name differs from the favourite receiver's, so one class can handle both
         * header events.
         */
        void _internalCallbackProductHeaderViewOnShare(int sourceId );
    }
}
