package com.jalsalia.vshhc.generated.callback;

import com.synerel.sdk.order.model.entity.OrderDetail;
import com.jalsalia.vshhc.sdk.order.view.ReturnGoodsListView;

/**
 * Bridges ReturnGoodsListView item clicks, which deliver an OrderDetail.OrderGoods, to Listener
 * tagged with sourceId.
 */
public final class OnItemClickListener123456789101112 implements ReturnGoodsListView.OnItemClickListener {
    final  OnItemClickListener123456789101112.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackOnItemClick123456789101112(int sourceId, OrderDetail.OrderGoods item);
    }

    public OnItemClickListener123456789101112(OnItemClickListener123456789101112.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(OrderDetail.OrderGoods goods) {
        // The view names the argument goods, and Listener receives it unchanged as item.
        this.mListener._internalCallbackOnItemClick123456789101112( this.mSourceId, goods);
    }
}
