package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;

/**
 * findView looks the views up once. bindView fills them for each row.
 */
public interface V2BaseHolder<T extends V2BaseHolder> {

    void findView(Context context, View mAdapterView, View footer);

    void bindView(Context context, T holder, WrapperModel wrapperModel);
}
