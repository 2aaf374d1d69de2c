/*
 * List item binder contract: findView caches child views from the item view, and bindView then
 * fills them from each data item.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;

public interface BaseHolder<T extends BaseHolder> {
    /**
     * 查找并初始化item中的view
     */
    void findView(Context context, View itemview, View floateView);

    /**
     * 初始化view
     */
    void bindView(Context context, T holder, WrapperModel wrapperModel, MainAdapterExtra mainAdapterExtra);
}
