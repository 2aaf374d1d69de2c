package com.jalsalia.vshhc.sale.holder;

import android.view.ViewGroup;

import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;

import java.lang.reflect.Constructor;

/**
 * Builds holders by reflection. The holder class needs a public constructor taking (ViewGroup,
 * int).
 */
public class V3ViewProvider extends IQuickItemProvider {

    int layoutRes;
    Class<? extends V2BaseHolder> clazz;

    public V3ViewProvider(Class<? extends V2BaseHolder> clazz, int layoutRes) {
        this.layoutRes = layoutRes;
        this.clazz = clazz;
    }

    @Override
    public QuickMultiViewHolder createViewHolder(ViewGroup parent) {

        V2BaseHolder holder = null;
        try {
            Constructor<? extends Object> constructor = clazz.getConstructor(ViewGroup.class, int.class);
            holder = (V2BaseHolder) constructor.newInstance(new Object[]{parent, layoutRes});
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return holder;
    }
}
