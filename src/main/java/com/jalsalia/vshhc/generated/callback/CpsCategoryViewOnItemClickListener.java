/*
 * Hands each CpsCategoryView item click to a Listener as a single call that carries the stored
 * source id along with the item, the location-change flag and the path.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.view.CpsCategoryView;

public final class CpsCategoryViewOnItemClickListener implements CpsCategoryView.OnItemClickListener {
    final  CpsCategoryViewOnItemClickListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        /**
         * The source id comes first; the remaining arguments keep the order and values of the
         * view's own onItemClick.
         */
        void _internalCallbackCpsCategoryViewOnItemClick(int sourceId, SalesADDataItemV2 item, boolean locationChange, String path);
    }

    public CpsCategoryViewOnItemClickListener(CpsCategoryViewOnItemClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(SalesADDataItemV2 item, boolean locationChange, String path) {
        this.mListener._internalCallbackCpsCategoryViewOnItemClick( this.mSourceId, item,  locationChange,  path);
    }
}
