package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.view.ProductHeaderView;

/**
 * Counterpart for ProductHeaderView. When one Listener serves several adapters, only sourceId
 * tells their onFav events apart.
 */
public final class OnFavListener1 implements ProductHeaderView.OnFavListener {
    final  OnFavListener1.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackOnFav1(int sourceId);
    }

    public OnFavListener1(OnFavListener1.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onFav() {
        this.mListener._internalCallbackOnFav1( this.mSourceId);
    }
}
