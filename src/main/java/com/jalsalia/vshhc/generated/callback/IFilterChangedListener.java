/*
 * Adapts ChooseViewStrip filter-change events into calls on a shared Listener, tagging each with
 * the int source id fixed at construction, so one Listener can serve several adapters and tell
 * them apart.
 */
package com.jalsalia.vshhc.generated.callback;

public final class IFilterChangedListener implements  com.jalsalia.vshhc.base.widget.ChooseViewStrip.IFilterChangedListener {
    public interface Listener {
        void _internalCallbackFilterChanged(int sourceId , com.jalsalia.vshhc.sale.model.cachebean.GoodListCacheBean cacheBean, boolean alreadyAllSelected, boolean allSelectedChanged);
    }

    final Listener mListener;

    /**
     * Passed unchanged as the first argument on every forwarded event.
     */
    final int mSourceId;

    public IFilterChangedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void filterChanged(com.jalsalia.vshhc.sale.model.cachebean.GoodListCacheBean cacheBean, boolean alreadyAllSelected, boolean allSelectedChanged) {
        // Forwards all three event arguments unchanged, with mSourceId prepended.
        mListener._internalCallbackFilterChanged(this.mSourceId , cacheBean, alreadyAllSelected, allSelectedChanged);
    }
}
