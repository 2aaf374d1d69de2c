/*
 * Base for factories that build the view holder for one QuickMultiAdapter view type.
 */
package com.jalsalia.vshhc.base.widget.list;

import android.view.ViewGroup;

public abstract class IQuickItemProvider<T> {
    public abstract QuickMultiViewHolder createViewHolder(ViewGroup parent);

}
