/*
 * Adapts the expand grid view's category-select callback to a single Listener method. Each event
 * is tagged with the source id fixed at construction, so one implementer can serve several views
 * and tell them apart.
 */
package com.jalsalia.vshhc.generated.callback;

public final class OnCategorySelectListener implements com.jalsalia.vshhc.sale.view.BoxCategoryExpandGridView.OnCategorySelectListener {
    final Listener mListener;
    final int mSourceId;
    public OnCategorySelectListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onCategorySelect(com.jalsalia.vshhc.sale.model.response.CategoryModel categoryModel) {
        // A null listener given to the constructor throws here at the first selection, not at
        // construction.
        mListener._internalCallbackOnCategorySelect(mSourceId, categoryModel);
    }

    public interface Listener {
        void _internalCallbackOnCategorySelect(int sourceId, com.jalsalia.vshhc.sale.model.response.CategoryModel categoryModel);
    }
}
