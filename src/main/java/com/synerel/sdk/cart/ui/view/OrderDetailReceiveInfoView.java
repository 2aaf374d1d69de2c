/*
 * Receiver section that copies consignee, mobile, full address and delivery day from the order's
 * orderReceiveAddr into four text views. When the detail or the address is null, setValue leaves
 * the views unchanged.
 */
package com.synerel.sdk.cart.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.order.model.entity.OrderDetail;

public class OrderDetailReceiveInfoView extends OrderDetailBaseView {
    public OrderDetailReceiveInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    TextView order_consignee_TV,order_mobile_TV,order_address_TV,order_receive_time_TV;

    @Override
    protected void findView() {
       order_consignee_TV = findViewById(R.id.order_consignee_tv);
        order_mobile_TV = findViewById(R.id.order_mobile_tv);
        order_address_TV = findViewById(R.id.order_address_tv);
        order_receive_time_TV = findViewById(R.id.order_receive_time_tv);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.order_receive_info;
    }

    @Override
    public void setValue(OrderDetail orderDetail) {

        this.mOrderDetail = orderDetail;
        // Unlike the other sections, these views are not null-checked, so the layout must contain
        // all four ids.
        if(mOrderDetail != null  && mOrderDetail.orderReceiveAddr != null){
            order_consignee_TV.setText(mOrderDetail.orderReceiveAddr.consignee);
            order_mobile_TV.setText(mOrderDetail.orderReceiveAddr.mobile);
            // The address line comes from getFullAddressName on the address object, not from a
            // single field.
            order_address_TV.setText(mOrderDetail.orderReceiveAddr.getFullAddressName());
            order_receive_time_TV.setText(mOrderDetail.orderReceiveAddr.transportDay);
        }
    }

    OrderDetail mOrderDetail;
}
