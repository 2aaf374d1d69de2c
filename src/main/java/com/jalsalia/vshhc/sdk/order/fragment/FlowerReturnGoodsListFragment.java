/*
 * Extends the return-goods list screen. On the first creation it shows a delivery-return hint,
 * hidden again by a touch on the list. Each return submission fires a statistics event. The
 * delivery return way is switched off unless the startup configuration opens it.
 */
package com.jalsalia.vshhc.sdk.order.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.synerel.sdk.returngoods.ui.fragment.ReturnGoodsListFragment;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.utils.SharePreferencesUtil;

public class FlowerReturnGoodsListFragment extends ReturnGoodsListFragment {

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The flag defaults to true and is saved false before the hint shows, so the hint appears
        // once per install even if the list is never touched.
        if(SharePreferencesUtil.getBoolean(
                "need_show_return_way_delivary",true)){
            SharePreferencesUtil.saveBoolean(
                    "need_show_return_way_delivary",false);
            showPopupWindow(true);
            // Returning false lets the touch still reach the list for scrolling; the listener is
            // set only when the hint was shown.
            return_goodslist__sdk_lv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    showPopupWindow(false);
                    return false;
                }
            });
        }
    }

    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
    }




    /**
     * 显示消息弹出窗口
     * @param show
     * @return void
     */
    public void showPopupWindow(boolean show) {
        if(show){
           mDelivaryPopupTV.setVisibility(View.VISIBLE);
        }else{
            mDelivaryPopupTV.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onSubmitReturn() {
        super.onSubmitReturn();
        // The event fires after the base submission call returns.
        CpEvent.trig(CpBaseDefine.EVENT_RETURN_SUBMIT);
    }

    @Override
    public void returnWayEnable(boolean isVipUp, boolean isVipDelivery) {
        // Only the delivery flag is overridden; isVipUp always passes through unchanged.
        if(!StartUpInfoConfiguration.getInstance().isOpenDeliveryReturnPackage()){
            super.returnWayEnable(isVipUp, false);
        }else{
            super.returnWayEnable(isVipUp, isVipDelivery);
        }
    }
}
