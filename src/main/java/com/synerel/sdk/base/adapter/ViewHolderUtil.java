package com.synerel.sdk.base.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表 convertView 的子 View 缓存：第一次按 id 查找，之后从 convertView 的 tag 中取。
 */
public class ViewHolderUtil {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        SparseArray<View> holder;
        if (!(view.getTag() instanceof SparseArray)) {
            holder = new SparseArray<View>();
            view.setTag(holder);
        } else {
            holder = (SparseArray<View>) view.getTag();
        }
        View child = holder.get(id);
        if (child == null) {
            child = view.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }
}
