package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.view.ProductHeaderView;

/**
 * Adapts the header's share callback to Listener, adding mSourceId so one listener can tell
 * bindings apart.
 */
public final class OnShareListener12 implements ProductHeaderView.OnShareListener {
    final Listener mListener;
    final int mSourceId;

    public OnShareListener12(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onShare() {
        this.mListener._internalCallbackOnShare12(this.mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnShare12(int sourceId );
    }
}
