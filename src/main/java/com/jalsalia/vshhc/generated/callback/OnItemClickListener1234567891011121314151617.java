package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.view.CpsCategoryView;

/**
 * CpsCategoryView clicks pass an ad item, a locationChange flag and a path string, all forwarded
 * after sourceId.
 */
public final class OnItemClickListener1234567891011121314151617 implements CpsCategoryView.OnItemClickListener {
    final  OnItemClickListener1234567891011121314151617.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackOnItemClick1234567891011121314151617(int sourceId, SalesADDataItemV2 item, boolean locationChange, String path);
    }

    public OnItemClickListener1234567891011121314151617(OnItemClickListener1234567891011121314151617.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onItemClick(SalesADDataItemV2 item, boolean locationChange, String path) {
        // path and item are forwarded without null or empty checks.
        this.mListener._internalCallbackOnItemClick1234567891011121314151617( this.mSourceId, item,  locationChange,  path);
    }
}
