package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;

import java.lang.reflect.Constructor;

/**
 * Builds holders by reflection. A V2BaseHolder class needs a public constructor taking (ViewGroup,
 * int); a V2AdapterViewHolder class (the ListView home's rows) is made with its no-arg constructor and
 * wrapped.
 */
public class V3ViewProvider extends IQuickItemProvider {

    int layoutRes;
    Class<?> clazz;

    public V3ViewProvider(Class<?> clazz, int layoutRes) {
        this.layoutRes = layoutRes;
        this.clazz = clazz;
    }

    @Override
    public QuickMultiViewHolder createViewHolder(ViewGroup parent) {

        QuickMultiViewHolder holder = null;
        try {
            if (V2AdapterViewHolder.class.isAssignableFrom(clazz)) {
                holder = new AdapterViewHolderWrapper(parent, layoutRes, (V2AdapterViewHolder) clazz.newInstance());
            } else {
                Constructor<? extends Object> constructor = clazz.getConstructor(ViewGroup.class, int.class);
                holder = (V2BaseHolder) constructor.newInstance(new Object[]{parent, layoutRes});
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return holder;
    }

    /**
     * Runs a V2AdapterViewHolder as a RecyclerView holder: findView once, bindView on each bind.
     */
    static class AdapterViewHolderWrapper extends QuickMultiViewHolder<WrapperModel> {
        private final V2AdapterViewHolder holder;

        @SuppressWarnings("unchecked")
        AdapterViewHolderWrapper(ViewGroup parent, int layoutRes, V2AdapterViewHolder holder) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
            this.holder = holder;
            holder.findView(parent.getContext(), itemView, parent);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void setValue(WrapperModel wrapperModel, int position) {
            Context context = itemView.getContext();
            holder.bindView(context, holder, wrapperModel);
        }
    }
}
