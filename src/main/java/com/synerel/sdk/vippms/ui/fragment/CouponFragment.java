/*
 * Shows the user's coupon list, but fills it from a broadcast rather than from the request
 * callback. initData builds the adapter and asks the coupon controller for the list; the success
 * callback only hides progress, and rows appear when COUPON_LIST_REFRESH arrives and the
 * controller's current list is read. switchState shows either the list or an empty view, and a tap
 * on the empty view repeats the request. A failed request shows an error and re-runs switchState,
 * and onCouponActivated refetches after an activation.
 */
package com.synerel.sdk.vippms.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.adapter.CartAdapterCreator;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.customui.fragment.BaseFragment;
import com.synerel.sdk.vippms.CouponActionConstants;
import com.synerel.sdk.vippms.CouponCreator;
import com.synerel.sdk.vippms.control.callback.ActivateCouponCallback;
import com.synerel.sdk.vippms.control.callback.ActivatedCouponInfo;
import com.synerel.sdk.vippms.model.CouponItem;
import com.synerel.sdk.vippms.ui.adapter.CouponListAdapter;

import java.util.List;

/**
 * 优惠券列表
 */
public class CouponFragment extends BaseFragment implements ActivateCouponCallback {

    /**
     * 优惠券列表
     */
    protected ListView mCouponList_LV;

    /**
     * 没有优惠券时展示的View
     */
    protected View mNoCouponList_V;

    /**
     * 优惠券列表适配器
     */
    protected CouponListAdapter mAdapter;

    /**
     * 引导覆盖层是否已显示，收到广播通知时置true
     */
    protected boolean mHasSHownCustomerGuide;

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initView(View view) {
        mCouponList_LV = (ListView) view.findViewById(R.id.coupon_list_lv);
        mNoCouponList_V = view.findViewById(R.id.noCouponView);

        // Both views stay hidden until the first refresh or failure decides which one to show.
        mCouponList_LV.setVisibility(View.GONE);
        mNoCouponList_V.setVisibility(View.GONE);
    }

    @Override
    protected String getStatisticsPageName() {
        return "coupon_use";
    }

    @Override
    public void onUserCancel() {
        // do nothing
    }

    @Override
    protected void initListener() {
        mNoCouponList_V.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNoCouponList_VClicked();
            }
        });
    }

    @Override
    protected String[] provideBroadcastActions() {
        // These are the two actions that onReceiveBroadcast tells apart.
        return new String[] { CouponActionConstants.COUPON_LIST_REFRESH,
                CouponActionConstants.COUPON_CUSTOMER_GUIDE_SHOWN };

    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {

        // 优惠券列表刷新
        if (CouponActionConstants.COUPON_LIST_REFRESH.equals(action)) {
            // Reads the list held by the coupon controller when the broadcast arrives, not data
            // passed with the intent.
            updateDataToUI(CouponCreator.getCouponController().getCouponList());
        }
        // 引导覆盖层已显示
        else if (CouponActionConstants.COUPON_CUSTOMER_GUIDE_SHOWN.equals(action)) {
            mHasSHownCustomerGuide = true;
        }
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        // 获取适配器
        mAdapter =
                (CouponListAdapter) CartAdapterCreator.getInstance().createAdapter(getActivity(),
                        ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_COUPON);
        // The adapter comes from the shared adapter factory with the coupon type and must be set
        // before any refresh or failure, because updateDataToUI and switchState dereference
        // mAdapter.
        mCouponList_LV.setAdapter(mAdapter);

        requestCouponList();
    }

    /**
     * 请求优惠券列表
     */
    protected void requestCouponList() {
        final Context context = getActivity();
        CartSupport.showProgress(context);
        CouponCreator.getCouponController().requestCouponList(context, new VipAPICallback() {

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
        // The response data is ignored here; the list reaches the screen through the
        // COUPON_LIST_REFRESH broadcast.
        CartSupport.hideProgress(context);
    }

    protected void onRequestCouponListFailed(Context context, VipAPIStatus data) {
        CartSupport.hideProgress(context);
        CartSupport.showError(context, context.getString(R.string.sdk_pms_err_request_failed));
        // The adapter keeps its earlier rows after a failure, so the empty view appears only if
        // nothing had loaded, which gives the user a tap target to retry.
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

        // The choice rests on the adapter's isEmpty, so a refresh with zero items shows the empty
        // view.
        if (mAdapter.isEmpty()) {
            mCouponList_LV.setVisibility(View.GONE);
            mNoCouponList_V.setVisibility(View.VISIBLE);

        } else {
            mCouponList_LV.setVisibility(View.VISIBLE);
            mNoCouponList_V.setVisibility(View.GONE);

        }
    }

    protected void onNoCouponList_VClicked() {
        // Tapping the empty view repeats the same request.
        requestCouponList();
    }

    @Override
    public void onCouponActivated(ActivatedCouponInfo activatedCouponInfo) {
        // After an activation the whole list is fetched again so the new coupon can appear.
        requestCouponList();
    }
}
