/*
 * Relays an EdlpNavigationView share event to a Listener with the stored source id as its sole
 * argument.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.view.EdlpNavigationView;

public final class EdlpNavigationViewOnShareListener implements EdlpNavigationView.OnShareListener {
    final Listener mListener;
    final int mSourceId;

    public EdlpNavigationViewOnShareListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onShare() {
        this.mListener._internalCallbackEdlpNavigationViewOnShare(this.mSourceId);
    }

    /**
     * Its method name differs from the search receiver's, so one class can implement both and get
     * a separate method per event.
     */
    public interface Listener {
        void _internalCallbackEdlpNavigationViewOnShare(int sourceId );
    }
}
