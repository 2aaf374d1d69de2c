/*
 * Turns a HotSaleTodayNavigationView share event into a Listener call whose one argument is the
 * stored source id.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.view.HotSaleTodayNavigationView;

public final class HotSaleTodayNavigationViewOnShareListener implements HotSaleTodayNavigationView.OnShareListener {
    final Listener mListener;
    final int mSourceId;

    public HotSaleTodayNavigationViewOnShareListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onShare() {
        // The event has no data of its own, so the id is all the receiver gets.
        this.mListener._internalCallbackHotSaleTodayNavigationViewOnShare(this.mSourceId);
    }

    public interface Listener {
        void _internalCallbackHotSaleTodayNavigationViewOnShare(int sourceId );
    }
}
