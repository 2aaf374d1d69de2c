/*
 * Adds to the inherited order-detail screen a customer-service phone row and a points-price row.
 * initView finds both rows after the base builds its views and colours the fixed phone number red.
 * initListener makes tapping the number dial the configured service phone. setData shows the phone
 * row only for bonded orders, and shows the points row only when the startup configuration allows
 * it. initListener and setData read fields that initView assigns.
 */
package com.jalsalia.vshhc.sdk.order.fragment;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.cart.ui.fragment.OrderDetailFragment;
import com.synerel.sdk.custom.AcsServiceConfig;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.jalsalia.vshhc.R;

/**
 * 订单详情界面
 */
public class FlowerOrderDetailFragment extends OrderDetailFragment {

    private View haitaoPhoneLayout ;
    private TextView haitaoPhone ;

    /**
     * The listener compares the clicked view's id, so only the phone text dials, and it dials
     * AcsServiceConfig.servicePhone, not the number printed in the text.
     */
    private View.OnClickListener mLocalOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int vId = v.getId();
            if (vId == R.id.haitao_phone) {
                //拨打电话
                AndroidUtils.callPhone(getActivity(), AcsServiceConfig.servicePhone);
            }
        }
    };

    private View pointPrice;

    @Override
    protected void initView(View mRootView) {
        super.initView(mRootView);
        haitaoPhoneLayout = mRootView.findViewById(R.id.haitao_phone_layout);
        haitaoPhone = (TextView) mRootView.findViewById(R.id.haitao_phone);
        pointPrice = mRootView.findViewById(R.id.point_price_layout);
        // Styling reads the text as it stands right after the layout is inflated, so it colours
        // only the number that text already holds.
        setHaitaoPhoneStyle();
    }

    @Override
    protected void initListener() {
        super.initListener();
        haitaoPhone.setOnClickListener(mLocalOnClickListener);
    }

    @Override
    protected void setData() {
        // With no order detail the method returns before the base fill, so neither row is toggled.
        if(mOrderDetail == null) return;
        super.setData();
        // Only isHaitaoOrder equal to 1 shows the phone row; any other value hides it.
        if (mOrderDetail != null && mOrderDetail.order.isHaitaoOrder == 1) {
            //保税订单，显示客服电话
            haitaoPhoneLayout.setVisibility(View.VISIBLE);
        } else {
            //非保税订单，隐藏客服电话
            haitaoPhoneLayout.setVisibility(View.GONE);
        }

        //积分价格是否显示，由startconfig控制
        if(!StartUpInfoConfiguration.getInstance().isShowVipPoint()){
            pointPrice.setVisibility(View.GONE);
        } else {
            pointPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置电话的显示样式:电话号码显示为红色
     */
    private void setHaitaoPhoneStyle(){
        String str = haitaoPhone.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // The search is for one literal number whose length is 12, which is why endIndex adds 12:
        // if it starts at index 5, red covers indexes 5 to 16 (end 17 exclusive).
        int startIndex = str.indexOf("400-0000-000");
        //文本中没有该号码时不设置样式
        if (startIndex >= 0) {
            int endIndex = startIndex + 12;
            ForegroundColorSpan styleSpan = new ForegroundColorSpan(Color.RED);
            // SPAN_EXCLUSIVE_INCLUSIVE also colours text inserted right at the end of the number.
            builder.setSpan(styleSpan, startIndex, endIndex,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        haitaoPhone.setText(builder);
    }


    /**
     * Left empty so that a title click on this screen does nothing.
     */
    @Override
    public void onTitleClicked() {
        //do nothing
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.order_detail;
    }
}
