/*
 * Forwards a BoxCategoryPriceRangeView value change to a Listener as one call, with the stored
 * source id first and both strings passed on unchanged in their order.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.view.BoxCategoryPriceRangeView;

public final class BoxCategoryPriceRangeViewOnValueChangeListener implements BoxCategoryPriceRangeView.OnValueChangeListener {
    final Listener mListener;
    final int mSourceId;

    public BoxCategoryPriceRangeViewOnValueChangeListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onChange(java.lang.String arg0, java.lang.String arg1) {
        // mListener is called without a null check, so a null listener fails here on the first
        // change.
        this.mListener._internalCallbackBoxCategoryPriceRangeViewOnChange(this.mSourceId, arg0, arg1);
    }

    public interface Listener {
        void _internalCallbackBoxCategoryPriceRangeViewOnChange(int sourceId , java.lang.String arg0, java.lang.String arg1);
    }
}
