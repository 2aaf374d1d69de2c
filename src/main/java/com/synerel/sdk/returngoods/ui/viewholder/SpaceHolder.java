/*
 * An empty list row that inflates a spacer layout and binds nothing; setValue ignores its
 * argument.
 */
package com.synerel.sdk.returngoods.ui.viewholder;

import android.view.ViewGroup;

import com.synerel.sdk.cart.R;

public class SpaceHolder extends ReturnApplyBaseViewHolder<Object> {

    public SpaceHolder(ViewGroup parent) {
        super(parent, R.layout.sdk_return_goodlist_spaceholder_item);
    }

    @Override
    public void setValue(Object value) {
    }

}
