/*
 * Relays a price-tag selection to Listener._internalCallbackOnSelect with the source id fixed at
 * construction. The tag object is passed through unchanged, so any null handling belongs to the
 * implementer.
 */
package com.jalsalia.vshhc.generated.callback;

public final class OnPriceTagSelectListener implements com.jalsalia.vshhc.sale.view.BoxCategoryPriceRangeGridView.OnPriceTagSelectListener {
    final Listener mListener;
    final int mSourceId;
    public OnPriceTagSelectListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onSelect(com.jalsalia.vshhc.sale.model.request.PmsGoodCategoryResponse.PriceTag priceTag) {
        mListener._internalCallbackOnSelect(mSourceId, priceTag);
    }

    public interface Listener {
        void _internalCallbackOnSelect(int sourceId, com.jalsalia.vshhc.sale.model.request.PmsGoodCategoryResponse.PriceTag priceTag);
    }
}
