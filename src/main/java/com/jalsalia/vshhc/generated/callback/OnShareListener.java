/*
 * Adapts BoomGoodsNavigationView share taps to a shared Listener. onShare forwards only the
 * mSourceId fixed at construction, so one receiver can tell which bound view was tapped.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.view.BoomGoodsNavigationView;

public final class OnShareListener implements BoomGoodsNavigationView.OnShareListener {
    final Listener mListener;
    final int mSourceId;

    public OnShareListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onShare() {
        this.mListener._internalCallbackOnShare(this.mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnShare(int sourceId );
    }
}
