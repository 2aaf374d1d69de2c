/*
 * Makes the points-price row of the awaiting-receipt order detail screen follow the startup
 * configuration. initView finds the row after the base builds its views, and initData then shows
 * it only when isShowVipPoint is true.
 */
package com.jalsalia.vshhc.sdk.order.fragment;

import android.os.Bundle;
import android.view.View;

import com.synerel.sdk.cart.ui.fragment.OrderUnReceiveDetailFragment;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.jalsalia.vshhc.R;

public class FlowerOrderUnReceiveDetailFragment extends OrderUnReceiveDetailFragment {

    private View pointPrice;

    @Override
    protected void initView(View mRootView) {
        super.initView(mRootView);
        pointPrice = mRootView.findViewById(R.id.point_price_layout);
    }

    @Override
    protected void initData(View mRootView, Bundle savedInstanceState) {
        // The toggle comes after the base call, so it overrides any visibility that call gives the
        // row.
        super.initData(mRootView, savedInstanceState);
        //积分价格是否显示，由startconfig控制
        if(!StartUpInfoConfiguration.getInstance().isShowVipPoint()){
            pointPrice.setVisibility(View.GONE);
        } else {
            pointPrice.setVisibility(View.VISIBLE);
        }
    }
}
