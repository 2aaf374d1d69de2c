/*
 * Relays a size selection from the size view to Listener._internalCallbackOnSizeSelect, prefixed
 * with the constant source id. This lets a single implementer distinguish several size views.
 */
package com.jalsalia.vshhc.generated.callback;

public final class OnSizeSelectListener implements com.jalsalia.vshhc.sale.view.BoxCategorySizeView.OnSizeSelectListener {
    final Listener mListener;
    final int mSourceId;
    public OnSizeSelectListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onSizeSelect(com.jalsalia.vshhc.sale.model.response.V2CategorySize size) {
        mListener._internalCallbackOnSizeSelect(mSourceId, size);
    }

    public interface Listener {
        void _internalCallbackOnSizeSelect(int sourceId, com.jalsalia.vshhc.sale.model.response.V2CategorySize size);
    }
}
