/*
 * Forwards a price-range value change to Listener._internalCallbackOnChange with the fixed source
 * id. The two strings are passed in their original order, s then s1.
 */
package com.jalsalia.vshhc.generated.callback;

public final class OnValueChangeListener implements com.jalsalia.vshhc.sale.view.BoxCategoryPriceRangeView.OnValueChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnValueChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onChange(java.lang.String s, java.lang.String s1) {
        mListener._internalCallbackOnChange(mSourceId, s, s1);
    }

    public interface Listener {
        void _internalCallbackOnChange(int sourceId, java.lang.String s, java.lang.String s1);
    }
}
