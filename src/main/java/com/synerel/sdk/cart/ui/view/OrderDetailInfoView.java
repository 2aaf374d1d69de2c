/*
 * Order summary section showing the order serial, the add date and the display status. It also
 * toggles a snapshot entry and copies the serial to the clipboard. setValue binds the values and
 * attaches both copy listeners. The snapshot click handler comes separately through
 * setOnClickSnapshotListener, which relies on findView having run in the base constructor.
 */
package com.synerel.sdk.cart.ui.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.order.model.entity.OrderDetail;
import com.synerel.sdk.order.model.entity.OrderStatus;

public class OrderDetailInfoView extends OrderDetailBaseView {

    public OrderDetailInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    TextView order_sn_TV,order_time_TV,order_status_TV;
    View order_sn_layout,order_sn_tv_copy;
    View order_snapshot;

    @Override
    protected void findView() {
        order_snapshot = findViewById(R.id.order_snapshot);
        order_sn_TV = findViewById(R.id.order_sn_tv);
        order_time_TV = findViewById(R.id.order_time_tv);
        order_status_TV = findViewById(R.id.order_status_tv);
        order_sn_layout = findViewById(R.id.order_sn_tv_layout);
        order_sn_tv_copy = findViewById(R.id.order_sn_tv_copy);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.order_info_layout;
    }

    @Override
    public void setValue(OrderDetail orderDetail) {
        this.mOrderDetail = orderDetail;
            // The snapshot entry shows only when orderOpStatus exists and its snapshotSwitch is
            // true; a null detail or null status hides it.
            order_snapshot.setVisibility(mOrderDetail != null && mOrderDetail.orderOpStatus != null
                    && mOrderDetail.orderOpStatus.snapshotSwitch ? VISIBLE : GONE);
            order_sn_TV.setText(mOrderDetail.order.orderSn);
            if(order_time_TV != null){
                // orderAddTime is read as seconds and multiplied by 1000 to get milliseconds, so
                // "1500000000" becomes 1500000000000. A non-numeric value makes parseLong throw
                // NumberFormatException.
                order_time_TV.setText(Utils.formatDate(Long.parseLong(mOrderDetail.order.orderAddTime) * 1000,"yyyy-MM-dd"));
            }
            if(order_status_TV != null){
                // The status text is derived from the whole detail by OrderStatus rather than from
                // one status field.
                String orderStatus = OrderStatus.getDisplayOrderStatus(mOrderDetail);
                order_status_TV.setText(orderStatus);
            }

        //复制订单号
        order_sn_layout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clip = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The listeners read mOrderDetail when they fire, not when they are attached, so a
                // later setValue changes which serial gets copied.
                ClipData clipData = ClipData.newPlainText("",mOrderDetail.order.orderSn);
                if(clip != null && clipData != null){
                    clip.setPrimaryClip(clipData);
                    ToastUtils.showToast("订单号已复制到粘贴板");
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        // Tapping the copy view performs the same copy and toast as a long press on the serial
        // row.
        order_sn_tv_copy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clip = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("",mOrderDetail.order.orderSn);
                if(clip != null && clipData != null){
                    clip.setPrimaryClip(clipData);
                    ToastUtils.showToast("订单号已复制到粘贴板");
                }
            }
        });

    }

    /**
     * Call only after construction; the listener goes on the snapshot view looked up in findView.
     */
    public void setOnClickSnapshotListener(OnClickListener mOnClickListener){
        this.order_snapshot.setOnClickListener(mOnClickListener);
    }

    /**
     * The last detail passed to setValue, which the copy listeners read later.
     */
    OrderDetail mOrderDetail;
}
