package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.TopInfo;
import com.jalsalia.vshhc.sale.view.RankingHomeRecommendListView;

/**
 * RankingHomeRecommendListView clicks deliver a TopInfo, like RankingSubListView, and Listener
 * gets it with the fixed sourceId.
 */
public final class OnItemClickListener1234567891011121314 implements RankingHomeRecommendListView.OnItemClickListener {
    final  OnItemClickListener1234567891011121314.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackOnItemClick1234567891011121314(int sourceId, TopInfo topInfo);
    }

    public OnItemClickListener1234567891011121314(OnItemClickListener1234567891011121314.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(TopInfo topInfo) {
        // This dereferences mListener on every click, so a null listener throws
        // NullPointerException.
        this.mListener._internalCallbackOnItemClick1234567891011121314( this.mSourceId, topInfo);
    }
}
