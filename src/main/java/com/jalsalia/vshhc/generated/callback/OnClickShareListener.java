/*
 * Turns a share click on a check-in day task into a call on one shared Listener. Both fields are
 * final, so each instance always reports the same source id to the same receiver.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.base.network.results.CpsSignInfo;
import com.jalsalia.vshhc.sale.view.CpsCheckInDayTaskListView;

public final class OnClickShareListener implements CpsCheckInDayTaskListView.OnClickShareListener {
    final  OnClickShareListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackCpsCheckInDayTaskListViewOnClick(int sourceId, CpsSignInfo.DayTask item);
    }

    public OnClickShareListener(OnClickShareListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(CpsSignInfo.DayTask dayTask) {
        // The day task passed in is handed over unchanged as the item argument. A null task would
        // reach the receiver as null.
        this.mListener._internalCallbackCpsCheckInDayTaskListViewOnClick( this.mSourceId, dayTask);
    }
}
