/*
 * Turns a click on a check-in sign task into a call on one shared Listener. The click is tagged
 * with the source id fixed at construction, so several bindings can share one receiver.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.base.network.results.CpsSignInfo;
import com.jalsalia.vshhc.sale.view.CpsCheckInSignTaskListView;

public final class OnClickSignListener implements CpsCheckInSignTaskListView.OnClickSignListener {
    final  OnClickSignListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackCpsCheckInSignTaskListViewOnClick(int sourceId, CpsSignInfo.SignTask item);
    }

    public OnClickSignListener(OnClickSignListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(CpsSignInfo.SignTask signTask) {
        // The sign task is forwarded unchanged, after the stored id. A null task would reach the
        // receiver as null.
        this.mListener._internalCallbackCpsCheckInSignTaskListViewOnClick( this.mSourceId, signTask);
    }
}
