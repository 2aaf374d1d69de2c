/*
 * Finds a row's child views once and keeps them by id in a SparseArray stored as the row's tag.
 */
package com.synerel.sdk.base.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表项的ViewHolder：子View按id缓存在列表项的tag中，复用的列表项不必再次查找
 */
public class ViewHolderUtil {

    private ViewHolderUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // The row's tag must be unset or this cache; any other tag object makes the cast fail.
        SparseArray<View> holder = (SparseArray<View>) view.getTag();
        if (holder == null) {
            holder = new SparseArray<View>();
            view.setTag(holder);
        }
        View child = holder.get(id);
        // An id with no matching child caches null, so the search repeats on each call.
        if (child == null) {
            child = view.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }
}
