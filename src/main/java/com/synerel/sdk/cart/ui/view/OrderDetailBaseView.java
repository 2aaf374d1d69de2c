/*
 * Base for order detail sections. The constructor inflates the subclass's layout into this
 * LinearLayout and then calls findView, so child lookups succeed. setValue later binds an
 * OrderDetail.
 */
package com.synerel.sdk.cart.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.synerel.sdk.order.model.entity.OrderDetail;

public abstract class OrderDetailBaseView extends LinearLayout {
    public OrderDetailBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These calls run before subclass field initializers. Any subclass field set in findView
        // must have no initializer, or that initializer would run afterwards and overwrite the
        // value.
        init(context);
        findView();
    }
    public abstract int getLayoutRes();

    public void init(Context context) {
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
    }



    protected abstract void findView();

    public abstract void setValue(OrderDetail orderDetail);
}
