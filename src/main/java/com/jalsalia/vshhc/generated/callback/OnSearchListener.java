/*
 * Adapts BoomGoodsNavigationView search taps to a shared Listener. onSearch forwards only the
 * mSourceId fixed at construction, so one receiver can tell which bound view was tapped.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.view.BoomGoodsNavigationView;

public final class OnSearchListener implements BoomGoodsNavigationView.OnSearchListener {
    final Listener mListener;
    final int mSourceId;

    public OnSearchListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onSearch() {
        this.mListener._internalCallbackOnSearch(this.mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnSearch(int sourceId );
    }
}
