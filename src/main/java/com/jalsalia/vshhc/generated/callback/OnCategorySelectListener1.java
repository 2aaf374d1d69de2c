package com.jalsalia.vshhc.generated.callback;

/**
 * Works the same way for BoxCategoryAllView but calls _internalCallbackOnCategorySelect1, so one
 * class can implement both listener kinds.
 */
public final class OnCategorySelectListener1 implements com.jalsalia.vshhc.sale.view.BoxCategoryAllView.OnCategorySelectListener {
    final Listener mListener;
    final int mSourceId;
    public OnCategorySelectListener1(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onCategorySelect(com.jalsalia.vshhc.sale.model.response.CategoryModel categoryModel) {
        mListener._internalCallbackOnCategorySelect1(mSourceId, categoryModel);
    }

    public interface Listener {
        void _internalCallbackOnCategorySelect1(int sourceId, com.jalsalia.vshhc.sale.model.response.CategoryModel categoryModel);
    }
}
