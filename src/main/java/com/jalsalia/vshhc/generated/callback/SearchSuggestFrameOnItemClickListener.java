/*
 * Forwards a SearchSuggestFrame suggestion click to a Listener as one call with the stored source
 * id and the clicked SuggestModel.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.SuggestModel;
import com.jalsalia.vshhc.sale.view.SearchSuggestFrame;

public final class SearchSuggestFrameOnItemClickListener implements SearchSuggestFrame.OnItemClickListener {
    final  SearchSuggestFrameOnItemClickListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackSearchSuggestFrameOnItemClick(int sourceId, SuggestModel suggest);
    }

    public SearchSuggestFrameOnItemClickListener(SearchSuggestFrameOnItemClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(SuggestModel suggest) {
        // The suggestion goes through unchanged; the listener must be non-null, as it is called
        // without a check.
        this.mListener._internalCallbackSearchSuggestFrameOnItemClick( this.mSourceId, suggest);
    }
}
