/*
 * Relays V2RecommendGoodsAdapter data-change events to a shared Listener. onChange passes the
 * changed SortGoodsDataList list through as given, along with the mSourceId fixed at construction,
 * so one receiver can serve several adapters and know which one reported.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.adapter.V2RecommendGoodsAdapter;
import com.jalsalia.vshhc.sale.model.response.SortGoodsDataList;

import java.util.List;

public final class OnRecommendDataChangeListenerV2 implements V2RecommendGoodsAdapter.OnRecommendDataChangeListenerV2 {
    final Listener mListener;
    final int mSourceId;

    public OnRecommendDataChangeListenerV2(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onChange(List<SortGoodsDataList> list) {
        this.mListener._internalCallbackOnChange(this.mSourceId, list);
    }

    public interface Listener {
        void _internalCallbackOnChange(int sourceId , List<SortGoodsDataList> list);
    }
}
