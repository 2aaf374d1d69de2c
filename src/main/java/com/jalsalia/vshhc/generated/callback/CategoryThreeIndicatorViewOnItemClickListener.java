/*
 * Relays a CategoryThreeIndicatorView item click to a Listener, adding the stored source id ahead
 * of the category, the isTwo flag and the index, which pass through as received.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.base.network.results.CategoryListModel;
import com.jalsalia.vshhc.sale.view.CategoryThreeIndicatorView;

public final class CategoryThreeIndicatorViewOnItemClickListener implements CategoryThreeIndicatorView.OnItemClickListener {
    final  CategoryThreeIndicatorViewOnItemClickListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackCategoryThreeIndicatorViewOnItemClick(int sourceId, CategoryListModel item, boolean isTwo, int index);
    }

    /**
     * Both fields are final, so the pairing of listener and source id is fixed for the object's
     * life; a new pairing needs a new instance.
     */
    public CategoryThreeIndicatorViewOnItemClickListener(CategoryThreeIndicatorViewOnItemClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(CategoryListModel item, boolean isTwo, int index) {
        this.mListener._internalCallbackCategoryThreeIndicatorViewOnItemClick( this.mSourceId, item,  isTwo,  index);
    }
}
