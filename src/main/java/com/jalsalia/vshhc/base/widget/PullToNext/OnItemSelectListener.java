package com.jalsalia.vshhc.base.widget.PullToNext;

import android.view.View;

/**
 * Told when PullToNextLayout shows a page (at the start too), with the page's container view.
 */
public interface OnItemSelectListener {
    void onSelectItem(int position, View view);
}
