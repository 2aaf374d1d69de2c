package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.SuggestModel;
import com.jalsalia.vshhc.sale.view.SearchSuggestFrame;

/**
 * Suggestion clicks from SearchSuggestFrame go to Listener as a SuggestModel, tagged with the
 * fixed sourceId.
 */
public final class OnItemClickListener123456 implements SearchSuggestFrame.OnItemClickListener {
    final  OnItemClickListener123456.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackOnItemClick123456(int sourceId, SuggestModel suggest);
    }

    public OnItemClickListener123456(OnItemClickListener123456.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(SuggestModel suggest) {
        // This dereferences mListener, so a null listener throws NullPointerException here.
        this.mListener._internalCallbackOnItemClick123456( this.mSourceId, suggest);
    }
}
