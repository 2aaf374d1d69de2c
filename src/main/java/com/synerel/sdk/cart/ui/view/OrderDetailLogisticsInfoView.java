/*
 * Logistics section that shows the first timeline entry's remark and time. setValue only stores
 * the order detail. The text comes from updataLogistics, which callers invoke separately once a
 * Logistics object is available.
 */
package com.synerel.sdk.cart.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.synerel.sdk.cart.R;
import com.synerel.sdk.logistics.model.entity.Logistics;
import com.synerel.sdk.order.model.entity.OrderDetail;

public class OrderDetailLogisticsInfoView extends OrderDetailBaseView {
    public OrderDetailLogisticsInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    TextView logistics_info_TV,logistics_date_TV;

    @Override
    protected void findView() {
        logistics_info_TV = findViewById(R.id.logistics_info_tv);
        logistics_date_TV = findViewById(R.id.logistics_date_tv);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.order_logistics_info;
    }

    @Override
    public void setValue(OrderDetail orderDetail) {
        this.mOrderDetail = orderDetail;
    }

    public void updataLogistics(Logistics logistics){
                // Only timeline index 0 is shown. A null logistics or an empty timeline leaves the
                // current text untouched.
                if(logistics != null && !logistics.timeline.isEmpty()){
                    if(logistics_info_TV != null){
                        logistics_info_TV.setText(logistics.timeline.get(0).remark);
                    }
                    if(logistics_date_TV != null){
                        logistics_date_TV.setText(logistics.timeline.get(0).time);
                    }
                }

    }

    OrderDetail mOrderDetail;


}
