/*
 * A LinearLayout whose only content is the layout resource given to the constructor, inflated into
 * and attached to this view.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public class ProductItemSearchOtherView extends LinearLayout {

    public ProductItemSearchOtherView(Context context,int resId) {
        super(context);
        LayoutInflater.from(getContext()).inflate(resId, this);
    }
}
