/*
 * Forwards a CpsGoodsListView share click to a Listener, prepending the stored source id to the
 * clicked goods.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.CpsGoodsListView;

public final class CpsGoodsListViewOnClickShareListener implements CpsGoodsListView.OnClickShareListener {
    final  CpsGoodsListViewOnClickShareListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        /**
         * This receiver method is named OnClick rather than OnClickShare, which keeps it apart
         * from the OnItemClick method used for the same view's item clicks.
         */
        void _internalCallbackCpsGoodsListViewOnClick(int sourceId, V2Goods item);
    }

    public CpsGoodsListViewOnClickShareListener(CpsGoodsListViewOnClickShareListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(V2Goods item) {
        this.mListener._internalCallbackCpsGoodsListViewOnClick( this.mSourceId, item);
    }
}
