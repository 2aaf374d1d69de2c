/*
 * Turns a filter view's change event into a call on one shared Listener. Each call carries the
 * source id fixed at construction, so one receiver can tell filter bindings apart.
 */
package com.jalsalia.vshhc.generated.callback;

import com.jalsalia.vshhc.base.widget.FilterState;
import com.jalsalia.vshhc.base.widget.FilterView;

public final class OnFilterChangeListener implements FilterView.OnFilterChangeListener {
    final  OnFilterChangeListener.Listener mListener;
    final  int mSourceId;

    public interface Listener {
        void _internalCallbackOnChanged(int sourceId, FilterState state);
    }

    public OnFilterChangeListener(OnFilterChangeListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onChanged(FilterState state) {
        // The new FilterState is passed through as is, after the stored id. Nothing here compares
        // it with the previous state.
        this.mListener._internalCallbackOnChanged( this.mSourceId, state);
    }
}
