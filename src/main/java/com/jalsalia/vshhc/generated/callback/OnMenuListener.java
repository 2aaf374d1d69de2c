/*
 * Adapts ProductHeaderView menu taps to a shared Listener. onMenu forwards only the mSourceId
 * fixed at construction, letting a single receiver tell which view raised the event.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.view.ProductHeaderView;

public final class OnMenuListener implements ProductHeaderView.OnMenuListener {
    final Listener mListener;
    final int mSourceId;

    public OnMenuListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onMenu() {
        this.mListener._internalCallbackOnMenu(this.mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnMenu(int sourceId );
    }
}
