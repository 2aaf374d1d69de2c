/*
 * Binds a divider row that needs no child views or data, so both methods are left empty.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;

public class MainDividerHolder implements BaseHolder<MainDividerHolder> {

    @Override
    public void findView(Context context, View itemView, View floateView) {
    }

    @Override
    public void bindView(Context context, MainDividerHolder holder, WrapperModel wrapperModel, MainAdapterExtra mainAdapterExtra) {
    }
}
