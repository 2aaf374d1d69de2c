/*
 * Relays a ReturnGoodsListView item click to a Listener, putting the stored source id before the
 * clicked OrderDetail.OrderGoods.
 */
package com.jalsalia.vshhc.generated.callback;

import com.synerel.sdk.order.model.entity.OrderDetail;
import com.jalsalia.vshhc.sdk.order.view.ReturnGoodsListView;

public final class ReturnGoodsListViewOnItemClickListener implements ReturnGoodsListView.OnItemClickListener {
    final  ReturnGoodsListViewOnItemClickListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackReturnGoodsListViewOnItemClick(int sourceId, OrderDetail.OrderGoods item);
    }

    public ReturnGoodsListViewOnItemClickListener(ReturnGoodsListViewOnItemClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    /**
     * The view's parameter is named goods while the receiver calls it item; the same object is
     * passed either way, with the source id first.
     */
    @Override
    public void onItemClick(OrderDetail.OrderGoods goods) {
        this.mListener._internalCallbackReturnGoodsListViewOnItemClick( this.mSourceId, goods);
    }
}
