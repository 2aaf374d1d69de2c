/*
 * Relays a V2GoodsFavCategoryView item click to a Listener, placing the stored source id before
 * the clicked CategoryFilterModel.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.response.CategoryFilterModel;
import com.jalsalia.vshhc.sale.view.V2GoodsFavCategoryView;

public final class V2GoodsFavCategoryViewOnItemClickListener implements V2GoodsFavCategoryView.OnItemClickListener {
    final  V2GoodsFavCategoryViewOnItemClickListener.Listener mListener;
    /**
     * Given by the creator and never changed, it lets one Listener serving several of these views
     * know which one fired.
     */
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackV2GoodsFavCategoryViewOnItemClick(int sourceId, CategoryFilterModel item);
    }

    public V2GoodsFavCategoryViewOnItemClickListener(V2GoodsFavCategoryViewOnItemClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(CategoryFilterModel item) {
        this.mListener._internalCallbackV2GoodsFavCategoryViewOnItemClick( this.mSourceId, item);
    }
}
