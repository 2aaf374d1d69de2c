/*
 * Converts a CpsGoodsListNavigationView share event, which has no arguments, into a Listener call
 * whose only argument is the stored source id.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.view.CpsGoodsListNavigationView;

public final class CpsGoodsListNavigationViewOnShareListener implements CpsGoodsListNavigationView.OnShareListener {
    final Listener mListener;
    final int mSourceId;

    public CpsGoodsListNavigationViewOnShareListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onShare() {
        // With no event data, the source id alone tells receivers which view fired.
        this.mListener._internalCallbackCpsGoodsListNavigationViewOnShare(this.mSourceId);
    }

    public interface Listener {
        void _internalCallbackCpsGoodsListNavigationViewOnShare(int sourceId );
    }
}
