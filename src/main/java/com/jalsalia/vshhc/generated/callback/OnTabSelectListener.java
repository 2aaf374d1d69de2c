/*
 * Adapts CpsOrderHeaderView tab selection to a shared Listener. The interface method onTabChange
 * is forwarded as _internalCallbackOnTabChange, with the int argument left unchanged and the
 * mSourceId fixed at construction added in front of it.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.view.CpsOrderHeaderView;

public final class OnTabSelectListener implements CpsOrderHeaderView.OnTabSelectListener {
    final Listener mListener;
    final int mSourceId;

    public OnTabSelectListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onTabChange(int arg0) {
        this.mListener._internalCallbackOnTabChange(this.mSourceId, arg0);
    }

    public interface Listener {
        void _internalCallbackOnTabChange(int sourceId , int arg0);
    }
}
