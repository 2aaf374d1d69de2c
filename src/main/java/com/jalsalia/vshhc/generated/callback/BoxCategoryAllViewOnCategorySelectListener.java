/*
 * Wraps a BoxCategoryAllView category-select callback so that the chosen CategoryModel reaches a
 * shared Listener, together with the sourceId fixed at construction.
 */
package com.jalsalia.vshhc.generated.callback;

/**
 * Works the same way for BoxCategoryAllView but calls _internalCallbackBoxCategoryAllViewOnCategorySelect, so one
 * class can implement both listener kinds.
 */
public final class BoxCategoryAllViewOnCategorySelectListener implements com.jalsalia.vshhc.sale.view.BoxCategoryAllView.OnCategorySelectListener {
    final Listener mListener;
    final int mSourceId;
    public BoxCategoryAllViewOnCategorySelectListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onCategorySelect(com.jalsalia.vshhc.sale.model.response.CategoryModel categoryModel) {
        // mListener is dereferenced on each selection, so a null listener passed to the
        // constructor throws NullPointerException only on the first select; the model is passed on
        // unchecked.
        mListener._internalCallbackBoxCategoryAllViewOnCategorySelect(mSourceId, categoryModel);
    }

    public interface Listener {
        void _internalCallbackBoxCategoryAllViewOnCategorySelect(int sourceId, com.jalsalia.vshhc.sale.model.response.CategoryModel categoryModel);
    }
}
