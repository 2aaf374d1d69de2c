/*
 * Turns the argument-free "more" callback into a Listener call that carries only the source id
 * chosen at construction.
 */
package com.jalsalia.vshhc.generated.callback;

public final class OnClickMoreListener implements com.jalsalia.vshhc.sale.view.BoxCategoryAllView.OnClickMoreListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickMoreListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClickMore() {
        // The event carries no data, so the source id alone tells the implementer which view
        // fired.
        mListener._internalCallbackOnClickMore(mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnClickMore(int sourceId);
    }
}
