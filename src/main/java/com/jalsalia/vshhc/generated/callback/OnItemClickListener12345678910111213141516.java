package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.view.CpsGoodsListView;

/**
 * Handles CpsGoodsListView item clicks with goods and index. The same view's share clicks go
 * through OnClickShareListener1.
 */
public final class OnItemClickListener12345678910111213141516 implements CpsGoodsListView.OnItemClickListener {
    final  OnItemClickListener12345678910111213141516.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackOnItemClick12345678910111213141516(int sourceId, V2Goods item, int index);
    }

    public OnItemClickListener12345678910111213141516(OnItemClickListener12345678910111213141516.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(V2Goods item, int index) {
        // sourceId comes first, then item and index in the view's order.
        this.mListener._internalCallbackOnItemClick12345678910111213141516( this.mSourceId, item,  index);
    }
}
