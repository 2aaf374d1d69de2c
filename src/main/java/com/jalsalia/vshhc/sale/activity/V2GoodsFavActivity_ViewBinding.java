/*
 * Binds only the favorites activity's refresh layout. With no click handlers there is no listener
 * to remove, so unbind just nulls that one field, and it throws if called twice.
 */
package com.jalsalia.vshhc.sale.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalsalia.vshhc.R;

public class V2GoodsFavActivity_ViewBinding implements Unbinder {
    private V2GoodsFavActivity target;

    public V2GoodsFavActivity_ViewBinding(V2GoodsFavActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target needs no final here because no anonymous listener captures it.
     */
    public V2GoodsFavActivity_ViewBinding(V2GoodsFavActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_fav_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        V2GoodsFavActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
    }
}
