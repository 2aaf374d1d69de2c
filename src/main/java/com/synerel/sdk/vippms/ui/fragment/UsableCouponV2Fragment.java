/*
 * Works like the usable-coupon screen for one supplier, but takes a CouponListV2Info response and
 * can hand back several coupons. initData registers this fragment as the adapter's activation
 * listener, and onCouponActivated then refetches the list. The response is passed whole to
 * UsableCouponListV2Adapter, and switchState picks between the list and the empty view. Row taps
 * go to the adapter's dispatchItemClick, and the commit button passes the adapter's list of
 * selected coupons to the PMS controller and closes the activity.
 */
package com.synerel.sdk.vippms.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.adapter.CartAdapterCreator;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.vippms.CouponCreator;
import com.synerel.sdk.vippms.VipPMSCreator;
import com.synerel.sdk.vippms.model.CouponItem;
import com.synerel.sdk.vippms.model.CouponListV2Info;
import com.synerel.sdk.vippms.ui.adapter.CouponListAdapter;
import com.synerel.sdk.vippms.ui.adapter.UsableCouponListV2Adapter;

import java.util.List;

/**
 * 可用优惠券V2
 */
public class UsableCouponV2Fragment extends BaseFragment implements AdapterView.OnItemClickListener,
        CouponListAdapter.ActiveCouponListener {

    protected String mSupplierId;

    /**
     * 优惠券列表
     */
    protected ListView mCouponList_LV;

    /**
     * 没有优惠券时展示的View
     */
    protected View mNoCouponList_V;

    /**
     * UI列表适配器
     */
    protected UsableCouponListV2Adapter mAdapter;

    /**
     * 提交按钮
     */
    protected Button mCommit_Btn;

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initView(View view) {
        mCouponList_LV = (ListView) view.findViewById(R.id.coupon_list_lv);
        mNoCouponList_V = view.findViewById(R.id.noCouponView);
        mCommit_Btn = (Button) view.findViewById(R.id.btn_pms_ok);

        mCouponList_LV.setVisibility(View.GONE);
        mNoCouponList_V.setVisibility(View.GONE);

        // 提交
        mCommit_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A whole list of coupons is dispatched, not one item; it is null if the adapter
                // was never created.
                VipPMSCreator.getVipPMSController().dispatchChoosePMS(getActivity(), getSelectedCoupon());
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initListener() {
        mCouponList_LV.setOnItemClickListener(this);
        mNoCouponList_V.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNoCouponList_VClicked();
            }
        });
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        mAdapter =
                (UsableCouponListV2Adapter) CartAdapterCreator.getInstance().createAdapter(getActivity(),
                        ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_USABLE_COUPON_V2);
        // The listener is registered before the first request so activations made from a row reach
        // onCouponActivated.
        mAdapter.setActiveCouponListener(this);
        mCouponList_LV.setAdapter(mAdapter);

        requestCouponList();
    }

    /**
     * 请求优惠券列表
     */
    protected void requestCouponList() {
        final Context context = getActivity();
        CartSupport.showProgress(context);

        CouponCreator.getCouponController().requestUsableCouponV2(context,
                mSupplierId,
                new VipAPICallback() {

                    @Override
                    public void onSuccess(Object data) {
                        onRequestCouponListV2Success(context, data);
                    }

                    @Override
                    public void onFailed(VipAPIStatus data) {
                        onRequestCouponListV2Failed(context, data);
                    }
                });
    }

    protected void onRequestCouponListV2Success(Context context, Object data) {
        CartSupport.hideProgress(context);
        // The response must be a CouponListV2Info; any other type fails this cast.
        updateDataToUI((CouponListV2Info) data);
    }

    protected void updateDataToUI(CouponListV2Info couponListV2Info) {
        mAdapter.setData(couponListV2Info);
        switchState();
    }

    protected void onRequestCouponListV2Failed(Context context, VipAPIStatus data) {
        CartSupport.hideProgress(context);
        CartSupport.showError(context, context.getString(R.string.sdk_pms_err_request_failed));
        // Previous rows stay after a failure, so the empty view appears only if the adapter was
        // already empty.
        switchState();
    }

    /**
     * 切换界面状态，有列表项或无列表项<br>
     */
    protected void switchState() {

        // Emptiness is judged by the adapter after it has processed the whole CouponListV2Info.
        if (mAdapter.isEmpty()) {
            mCouponList_LV.setVisibility(View.GONE);
            mNoCouponList_V.setVisibility(View.VISIBLE);

        } else {
            mCouponList_LV.setVisibility(View.VISIBLE);
            mNoCouponList_V.setVisibility(View.GONE);
        }
    }

    protected void onNoCouponList_VClicked() {
        requestCouponList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The fragment keeps no selection state; the adapter decides what a tap does to its
        // selected coupons.
        mAdapter.dispatchItemClick(position);
    }

    public void setSupplierId(String supplierId) {
        // Read on each request, so it must be set before initData for the first load.
        mSupplierId = supplierId;
    }

    public List<CouponItem> getSelectedCoupon() {
        // Returns null before initData has created the adapter; otherwise the adapter's selected
        // coupons.
        return null == mAdapter ? null : mAdapter.getSelectedCoupon();
    }

    @Override
    public void onCouponActivated() {
        // Triggered through the adapter listener set in initData, and refetches the list after an
        // activation.
        requestCouponList();
    }

}
