/*
 * Lists the coupons usable with one supplier and lets the user pick one to hand back.
 * setSupplierId is expected before initData, since the request reads mSupplierId. Unlike
 * CouponFragment, the success callback casts the response to a coupon list and feeds the adapter
 * directly, then switchState picks between the list and the empty view. Row taps set the adapter's
 * selection, and the commit button passes the chosen coupon to the PMS controller and closes the
 * activity. onCouponActivated refetches, and tapping the empty view retries.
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
import com.synerel.sdk.vippms.control.callback.ActivateCouponCallback;
import com.synerel.sdk.vippms.control.callback.ActivatedCouponInfo;
import com.synerel.sdk.vippms.model.CouponItem;
import com.synerel.sdk.vippms.ui.adapter.UsableCouponListAdapter;

import java.util.List;

/**
 * 获取可用优惠券列表
 */
public class UsableCouponFragment extends BaseFragment implements AdapterView.OnItemClickListener, ActivateCouponCallback {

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
    protected UsableCouponListAdapter mAdapter;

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
        // The commit listener is attached here in initView, while list and empty-view listeners
        // wait for initListener.
        mCommit_Btn = (Button) view.findViewById(R.id.btn_pms_ok);

        mCouponList_LV.setVisibility(View.GONE);
        mNoCouponList_V.setVisibility(View.GONE);

        // 提交
        mCommit_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is passed even when it is null, and the activity is finished right
                // after the dispatch.
                VipPMSCreator.getVipPMSController().dispatchChoosePMS(getActivity(), getSelectedCouponItem());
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
                (UsableCouponListAdapter) CartAdapterCreator.getInstance().createAdapter(getActivity(),
                        ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_USABLE_COUPON);
        mCouponList_LV.setAdapter(mAdapter);

        // The first request sends whatever mSupplierId holds at this point, including null if
        // setSupplierId was not called.
        requestCouponList();
    }

    /**
     * 请求优惠券列表
     */
    protected void requestCouponList() {
        final Context context = getActivity();
        CartSupport.showProgress(context);

        // The supplier id goes to the controller unchanged on each request and retry.
        CouponCreator.getCouponController().requestUsableCoupon(context,
                mSupplierId,
                new VipAPICallback() {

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

    protected void onRequestCouponListSuccess(Context context, Object data) {
        CartSupport.hideProgress(context);
        // Only the List type is checked at run time; element types are not checked until the
        // adapter uses the items.
        updateDataToUI((List<CouponItem>) data);
    }

    protected void onRequestCouponListFailed(Context context, VipAPIStatus data) {
        CartSupport.hideProgress(context);
        CartSupport.showError(context, context.getString(R.string.sdk_pms_err_request_failed));
        // The adapter keeps its previous rows on failure, so the empty view appears only if the
        // list was already empty.
        switchState();
    }

    protected void updateDataToUI(List<CouponItem> couponItems) {
        mAdapter.setData(couponItems);
        switchState();
    }

    /**
     * 切换界面状态，有列表项或无列表项<br>
     */
    protected void switchState() {

        // An empty adapter, whether the server sent zero items or nothing has loaded yet, shows
        // the empty view.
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
        // The tapped position becomes the adapter's selection, which getSelectedCouponItem and the
        // commit button read.
        mAdapter.setSelectedPos(position);
    }

    public void setSupplierId(String supplierId) {
        // Takes effect on the next request, so it has to be called before initData for the first
        // load.
        mSupplierId = supplierId;
    }

    public CouponItem getSelectedCouponItem(){
        // Null before initData has created the adapter; otherwise the adapter's selected coupon.
        return null == mAdapter ? null : mAdapter.getSelectedCoupon();
    }

    @Override
    public void onCouponActivated(ActivatedCouponInfo activatedCouponInfo) {
        // Refetches so a newly activated coupon can be offered.
        requestCouponList();
    }

    @Override
    public void onUserCancel() {
        // do nothing
    }

}
