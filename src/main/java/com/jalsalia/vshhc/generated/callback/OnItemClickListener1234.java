package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.TopInfo;
import com.jalsalia.vshhc.sale.view.RankingSubListView;

/**
 * RankingSubListView clicks deliver a TopInfo rather than goods, and Listener gets it with the
 * fixed sourceId.
 */
public final class OnItemClickListener1234 implements RankingSubListView.OnItemClickListener {
    final  OnItemClickListener1234.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackOnItemClick1234(int sourceId, TopInfo topInfo);
    }

    public OnItemClickListener1234(OnItemClickListener1234.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(TopInfo topInfo) {
        // TopInfo is passed by reference, unchanged.
        this.mListener._internalCallbackOnItemClick1234( this.mSourceId, topInfo);
    }
}
