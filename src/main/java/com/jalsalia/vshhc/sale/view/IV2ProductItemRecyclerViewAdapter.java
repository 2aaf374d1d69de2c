/*
 * Contract for a goods list adapter that exposes a goods total, header and footer views, and an
 * item count.
 */
package com.jalsalia.vshhc.sale.view;

import android.view.View;

public interface IV2ProductItemRecyclerViewAdapter {
    int getGoodListTotal();
    View getFooterView();
    View getHeaderView();
    int getItemCount();
}
