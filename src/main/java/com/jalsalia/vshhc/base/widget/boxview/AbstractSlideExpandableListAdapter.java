/*
 * Wraps another ListAdapter and forwards count, item, id, view type, enabled and observer calls to
 * it; after each getView it wires the row's toggle button so a tap shows or hides that row's
 * expandable part. Open state is kept by position in a sparse map, so a recycled row view shows
 * the state of the position it now holds, not of its earlier one. A tap that opens a row first
 * closes the one recorded in lastOpenPosition and lastOpenView, and each open or close is passed
 * to the optional listener.
 */
package com.jalsalia.vshhc.base.widget.boxview;

import android.database.DataSetObserver;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/**
 * Wraps a list adapter so that each row has a part that opens and closes when its toggle button is
 * tapped; one row is open at a time (opening one closes the last), and the listener hears of both.
 * Subclasses say which views of a row are the toggle button and the expandable part.
 */
public abstract class AbstractSlideExpandableListAdapter extends BaseAdapter {

    public interface OnItemExpandCollapseListener {
        void onExpand(View itemView, int position);

        void onCollapse(View itemView, int position);
    }

    protected final ListAdapter wrapped;
    /** the row that is open, -1 for none */
    private int lastOpenPosition = -1;
    /**
     * The row view now bound to the open position, or null; because row views are recycled,
     * enableFor sets it whenever a view is bound to the open position and clears it when that view
     * is rebound to a closed one.
     */
    private View lastOpenView;
    /**
     * Open flag per position; positions never put in the map read as closed.
     */
    private final SparseBooleanArray openItems = new SparseBooleanArray();
    private OnItemExpandCollapseListener expandCollapseListener;

    public AbstractSlideExpandableListAdapter(ListAdapter wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * May return null; the row then still shows its saved open state but gets no click handler, so
     * it cannot be toggled.
     */
    public abstract View getExpandToggleButton(View parent);

    /**
     * May return null; enableFor then leaves the row as the wrapped adapter built it and sets no
     * click handler.
     */
    public abstract View getExpandableView(View parent);

    public void setItemExpandCollapseListener(OnItemExpandCollapseListener listener) {
        expandCollapseListener = listener;
    }

    /** Closes the open row; true when there was one. */
    public boolean collapseLastOpen() {
        // The position is closed and true returned even when the open row has scrolled away and
        // lastOpenView is null; only hiding the part and telling the listener need the view.
        if (lastOpenPosition != -1) {
            int position = lastOpenPosition;
            openItems.put(position, false);
            lastOpenPosition = -1;
            View openView = lastOpenView;
            lastOpenView = null;
            if (openView != null) {
                View expandable = getExpandableView(openView);
                if (expandable != null) {
                    expandable.setVisibility(View.GONE);
                }
                notifyCollapse(openView, position);
            }
            return true;
        }
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = wrapped.getView(position, convertView, parent);
        // Runs after the wrapped adapter has built or rebound the row, because a convertView may
        // still carry another position's visibility and must be set to this position's state.
        enableFor(view, position);
        return view;
    }

    private void enableFor(final View parent, final int position) {
        View more = getExpandToggleButton(parent);
        final View itemToolbar = getExpandableView(parent);
        if (itemToolbar == null) {
            return;
        }
        boolean open = openItems.get(position, false);
        itemToolbar.setVisibility(open ? View.VISIBLE : View.GONE);
        if (open) {
            lastOpenView = parent;
        } else if (lastOpenView == parent) {
            lastOpenView = null;
        }
        if (more == null) {
            return;
        }
        // A new listener is set on each bind and captures this position and this row view, so a
        // recycled button always acts for the position it now shows.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The part's current visibility, not openItems, decides whether this tap closes or
                // opens.
                if (itemToolbar.getVisibility() == View.VISIBLE) {
                    itemToolbar.setVisibility(View.GONE);
                    openItems.put(position, false);
                    lastOpenPosition = -1;
                    lastOpenView = null;
                    notifyCollapse(parent, position);
                } else {
                    // Closes the earlier row before this one is recorded as open: with row 2 open,
                    // tapping row 5 hides row 2 and reports onCollapse for 2, then shows row 5 and
                    // reports onExpand for 5.
                    collapseLastOpen();
                    itemToolbar.setVisibility(View.VISIBLE);
                    openItems.put(position, true);
                    lastOpenPosition = position;
                    lastOpenView = parent;
                    notifyExpand(parent, position);
                }
            }
        });
    }

    private void notifyExpand(View itemView, int position) {
        if (expandCollapseListener != null) {
            expandCollapseListener.onExpand(itemView, position);
        }
    }

    private void notifyCollapse(View itemView, int position) {
        if (expandCollapseListener != null) {
            expandCollapseListener.onCollapse(itemView, position);
        }
    }

    @Override
    public int getCount() {
        return wrapped.getCount();
    }

    @Override
    public Object getItem(int position) {
        return wrapped.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return wrapped.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return wrapped.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        // View types come unchanged from the wrapped adapter, so convertView recycling follows its
        // types.
        return wrapped.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return wrapped.getViewTypeCount();
    }

    @Override
    public boolean isEnabled(int position) {
        return wrapped.isEnabled(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return wrapped.areAllItemsEnabled();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers are registered on the wrapped adapter, so data changes are announced by
        // calling notifyDataSetChanged on that adapter.
        wrapped.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        wrapped.unregisterDataSetObserver(observer);
    }
}
