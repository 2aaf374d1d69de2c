package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.response.CategoryFilterModel;
import com.jalsalia.vshhc.sale.view.V2GoodsFavCategoryView;

/**
 * V2GoodsFavCategoryView clicks deliver a CategoryFilterModel, which is forwarded to Listener with
 * the fixed sourceId.
 */
public final class OnItemClickListener12345678910111213141516171819 implements V2GoodsFavCategoryView.OnItemClickListener {
    final  OnItemClickListener12345678910111213141516171819.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackOnItemClick12345678910111213141516171819(int sourceId, CategoryFilterModel item);
    }

    public OnItemClickListener12345678910111213141516171819(OnItemClickListener12345678910111213141516171819.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(CategoryFilterModel item) {
        // mListener is final and dereferenced here, so a null listener throws NullPointerException
        // on the first click.
        this.mListener._internalCallbackOnItemClick12345678910111213141516171819( this.mSourceId, item);
    }
}
