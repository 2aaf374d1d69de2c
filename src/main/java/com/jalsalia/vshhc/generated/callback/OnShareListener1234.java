package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.view.CpsGoodsListNavigationView;

/**
 * Adapts the navigation view's share callback to Listener, adding mSourceId so one listener can
 * tell bindings apart.
 */
public final class OnShareListener1234 implements CpsGoodsListNavigationView.OnShareListener {
    final Listener mListener;
    final int mSourceId;

    public OnShareListener1234(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onShare() {
        this.mListener._internalCallbackOnShare1234(this.mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnShare1234(int sourceId );
    }
}
