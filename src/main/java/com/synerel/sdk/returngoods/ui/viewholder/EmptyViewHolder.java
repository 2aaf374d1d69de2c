/*
 * Placeholder row for an empty returnable section; the layout is static, so binding ignores its
 * data.
 */
package com.synerel.sdk.returngoods.ui.viewholder;

import android.view.ViewGroup;

import com.synerel.sdk.cart.R;

/**
 * 空白占位区
 *
 */
public class EmptyViewHolder extends ReturnApplyBaseViewHolder<Object> {

    public EmptyViewHolder(ViewGroup parent) {
        super(parent, R.layout.sdk_return_goodslist_returnable_empty);
    }

    @Override
    public void setValue(Object data) {

    }
}
