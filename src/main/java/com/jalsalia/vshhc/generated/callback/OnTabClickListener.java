/*
 * Adapts RankingMainTabView tab clicks to a shared Listener. onTabClick passes the TopInfo and int
 * arguments through unchanged and puts the mSourceId fixed at construction in front of them, so
 * one receiver can serve several tab views.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.sale.model.TopInfo;
import com.jalsalia.vshhc.sale.view.RankingMainTabView;

public final class OnTabClickListener implements RankingMainTabView.OnTabClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnTabClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onTabClick(TopInfo arg0, int arg1) {
        this.mListener._internalCallbackOnTabClick(this.mSourceId, arg0, arg1);
    }

    public interface Listener {
        void _internalCallbackOnTabClick(int sourceId , TopInfo arg0, int arg1);
    }
}
