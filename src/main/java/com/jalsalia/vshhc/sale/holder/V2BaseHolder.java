package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;

/**
 * A row holder of the RecyclerView home feed. V3ViewProvider creates it through the (ViewGroup, int)
 * constructor, which inflates the row layout. findView looks the views up once, before the first bind;
 * bindView fills them for each row.
 */
public abstract class V2BaseHolder<T extends V2BaseHolder> extends QuickMultiViewHolder<WrapperModel> {

    private final View mParent;
    private boolean mViewFound;

    public V2BaseHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        mParent = parent;
    }

    public abstract void findView(Context context, View itemView, View parent);

    public abstract void bindView(Context context, T holder, WrapperModel wrapperModel, int position);

    @Override
    @SuppressWarnings("unchecked")
    public void setValue(WrapperModel wrapperModel, int position) {
        Context context = itemView.getContext();
        if (!mViewFound) {
            mViewFound = true;
            findView(context, itemView, mParent);
        }
        bindView(context, (T) this, wrapperModel, position);
    }
}
