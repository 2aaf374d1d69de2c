/*
 * Relays an EdlpNavigationView search event to a Listener as a call carrying only the stored
 * source id.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.view.EdlpNavigationView;

public final class EdlpNavigationViewOnSearchListener implements EdlpNavigationView.OnSearchListener {
    final Listener mListener;
    final int mSourceId;

    public EdlpNavigationViewOnSearchListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onSearch() {
        // A null listener given to the constructor only fails here, when the first search event
        // arrives.
        this.mListener._internalCallbackEdlpNavigationViewOnSearch(this.mSourceId);
    }

    public interface Listener {
        void _internalCallbackEdlpNavigationViewOnSearch(int sourceId );
    }
}
