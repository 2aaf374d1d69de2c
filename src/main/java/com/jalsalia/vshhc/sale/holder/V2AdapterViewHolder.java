package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;

/**
 * A row holder of the ListView home adapter (MainAdapterV3): findView looks the views up once,
 * bindView fills them for each row. V3ViewProvider wraps it for the RecyclerView home feed.
 */
public interface V2AdapterViewHolder<T extends V2AdapterViewHolder> {

    void findView(Context context, View mAdapterView, View footer);

    void bindView(Context context, T holder, WrapperModel wrapperModel);
}
