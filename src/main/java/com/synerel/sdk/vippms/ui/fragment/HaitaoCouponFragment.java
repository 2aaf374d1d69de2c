/*
 * Narrows the coupon list to one goods item and lets the user pick a coupon for it. initData reads
 * the goods info from the host activity's "goodsInfo" intent extra, then builds the request from
 * the session's user token and secret plus the goods number and size id. Row taps store the
 * position in the adapter, and callers read the choice back through getSelectedCouponItem. As in
 * the parent, the success callback only hides progress, so rows arrive through the inherited
 * refresh broadcast.
 */
package com.synerel.sdk.vippms.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.cart.ui.adapter.CartAdapterCreator;
import com.synerel.sdk.checkout.model.HaitaoGoodsInfo;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.vippms.CouponCreator;
import com.synerel.sdk.vippms.model.CouponItem;
import com.synerel.sdk.vippms.model.request.GetHaitaoCouponParam;
import com.synerel.sdk.vippms.ui.adapter.CouponListAdapter;
import com.synerel.sdk.vippms.ui.adapter.HaitaoCouponListAdapter;

/**
 * 海淘可用优惠券
 */
public class HaitaoCouponFragment extends CouponFragment implements AdapterView.OnItemClickListener {

    /**
     *
     * 当前商品信息
     */
    protected HaitaoGoodsInfo mHaitaoGoodsInfo;

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        // Must be read before requestCouponList, which dereferences mHaitaoGoodsInfo; the extra
        // has to be present.
        mHaitaoGoodsInfo = (HaitaoGoodsInfo) getActivity().getIntent().getSerializableExtra("goodsInfo");
        mAdapter =
                (CouponListAdapter) CartAdapterCreator.getInstance().createAdapter(getActivity(),
                        ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_HAITAO_COUPON);
        // super.initData is not called, so only this adapter is created, and the factory must
        // return a HaitaoCouponListAdapter for the cast in getAdapter to succeed.
        mCouponList_LV.setAdapter(mAdapter);
        requestCouponList();
    }

    @Override
    protected void initListener() {
        // super keeps the empty-view retry listener; item clicks are added on top.
        super.initListener();
        mCouponList_LV.setOnItemClickListener(this);
    }

    /**
     * 返回所选的优惠券，如果未选择则为空
     * 
     * @return
     */
    public CouponItem getSelectedCouponItem() {
        // Returns null before initData has created the adapter; otherwise the adapter reports its
        // current selection.
        return null == mAdapter ? null : getAdapter().getSelectedCoupon();
    }

    protected HaitaoCouponListAdapter getAdapter() {
        return (HaitaoCouponListAdapter) mAdapter;
    }

    /**
     * 请求优惠券列表
     */
    @Override
    protected void requestCouponList() {
        final Context context = getActivity();
        CartSupport.showProgress(context);

        GetHaitaoCouponParam param = new GetHaitaoCouponParam();
        // The credentials are read from the current session on each request, so a retry uses
        // whatever user is signed in at that moment.
        param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
        param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        param.goodsNum = mHaitaoGoodsInfo.getGoodsNum();
        param.sizeId = mHaitaoGoodsInfo.getSizeId();

        CouponCreator.getCouponController().requestCouponList(param, new VipAPICallback() {

            @Override
            public void onSuccess(Object data) {
                onRequestCouponListSuccess(context, data);
            }

            @Override
            public void onFailed(VipAPIStatus data) {
                onRequestCouponListFailed(context, data);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position goes to the adapter unchanged, so it assumes the list has no header
        // rows shifting positions.
        getAdapter().setSelectedPos(position);
    }

}
