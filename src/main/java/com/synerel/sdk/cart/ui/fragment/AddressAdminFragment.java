/*
 * Address management screen. initData takes the address controller, reads its manage parameters
 * and builds the list adapter through CartAdapterCreator. It then shows the adapter's current
 * contents and requests a fresh list behind a progress indicator. Later refreshes come from the
 * ADDRESS_LIST_REFRESH broadcast. The empty-state button and the title bar's right button both
 * start the add-address flow. On destroy the controller's dispatchManageAddress is called.
 * initExtraParam has to run before needVerifyIdCard is used, because that method reads
 * mManageAddressParam.
 */
package com.synerel.sdk.cart.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.synerel.sdk.address.AddressActionConstants;
import com.synerel.sdk.address.AddressCreator;
import com.synerel.sdk.address.control.AddAddressParam;
import com.synerel.sdk.address.control.AddressController;
import com.synerel.sdk.address.control.ManageAddressParam;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.utils.ViewUtils;
import com.synerel.sdk.cart.CartConfig;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.ui.adapter.AddressListAdapter;
import com.synerel.sdk.cart.ui.adapter.CartAdapterCreator;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.synerel.sdk.customui.fragment.BaseFragment;

/** 地址管理列表
 *
 */
public class AddressAdminFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Visible only while the adapter has addresses.
     */
    protected ListView mAddressList_LV;
    /**
     * The empty-state view, which also holds the add-address button.
     */
    protected View mAddressNone_V;
    protected View mAddressAdd_btn;

    /**
     * Obtained in initData and used for the parameters, the list request, adding addresses and
     * dispatching on destroy.
     */
    protected AddressController mAddressController;

    protected AddressListAdapter mAddressListAdapter;

    @Override
    protected int provideLayoutResId() {
        return R.layout.sdk_address_list;
    }

    @Override
    protected void initView(View contentView) {
        mAddressList_LV = (ListView) contentView.findViewById(R.id.address_list_lv);

        // 无地址下视图
        mAddressNone_V = contentView.findViewById(R.id.address_none_v);
        // The add button is looked up inside the empty-state view, not in the whole layout.
        mAddressAdd_btn = mAddressNone_V.findViewById(R.id.none_address_add_btn);
        // Both views start hidden; updateDataToUI decides which one to show.
        ViewUtils.setViewGone(mAddressList_LV);
        ViewUtils.setViewGone(mAddressNone_V);
    }

    @Override
    protected void initListener() {

        // 列表选择监听
        mAddressList_LV.setOnItemClickListener(this);

        // 为添加地址按钮设置监听
        mAddressAdd_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterAddAddress();
            }
        });
    }

    @Override
    protected void initSDKTitleBar() {

        if (hasSDKTitleBar()) {
            getSDKTitleBar().setTitle(R.string.address_admin_title);
        }
    }

    @Override
    protected String[] provideBroadcastActions() {
        // This is the only action the fragment subscribes to.
        return new String[] { AddressActionConstants.ADDRESS_LIST_REFRESH };
    }

    @Override
    protected void onReceiveBroadcast(String action, Intent intent) {

        if (AddressActionConstants.ADDRESS_LIST_REFRESH.equals(action)) {

            // 地址列表需要刷新
            updateDataToUI(false);
        }
    }

    @Override
    protected void initData(View contentView, Bundle savedInstanceState) {

        mAddressController = AddressCreator.getAddressController();

        // Must come before setNeedVerifyIdCard below, which reads the parameters set here.
        initExtraParam();

        // The cast fails if the creator returns an adapter of another type for this type key.
        mAddressListAdapter =
                (AddressListAdapter) CartAdapterCreator.getInstance().createAdapter(getActivity(),
                        ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_ADDRESS_LIST);

        // 需要外部指定地址是否需要身份证验证
        mAddressListAdapter.setNeedVerifyIdCard(needVerifyIdCard());

        mAddressList_LV.setAdapter(mAddressListAdapter);

        // Passing true keeps the empty-state view hidden while the first request is still running.
        updateDataToUI(true);

        // 请求最新的收货地址
        requestAddressList();
    }

    protected void initExtraParam() {
        // Falls back to a default ManageAddressParam when the controller has none.
        mManageAddressParam = mAddressController.getManageAddressParam();
        if (mManageAddressParam == null) {
            mManageAddressParam = new ManageAddressParam();
        }
    }

    protected ManageAddressParam mManageAddressParam;

    /**
     * 请求最新地址数据
     */
    protected void requestAddressList() {

        CartSupport.showProgress(getActivity());

        // The activity is captured once, so both callbacks hide the progress on the same context
        // even if getActivity would later return null.
        final Context context = getActivity();

        mAddressController.requestAddressList(context, new VipAPICallback() {

            @Override
            public void onSuccess(Object data) {
                CartSupport.hideProgress(context);

                onRequestAddressListSuccess(context, data);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                CartSupport.hideProgress(context);

                onRequestAddressListFailed(context, error);
            }
        });
    }

    /**
     * Does nothing here; subclasses can override it to react to the fetched list.
     */
    protected void onRequestAddressListSuccess(Context context, Object data) {
    }

    protected void onRequestAddressListFailed(Context context, VipAPIStatus error) {
        // Shows the error's message through CartSupport.
        CartSupport.showError(context, error.getMessage());
    }

    /**
     * 根据地址列表刷新UI
     */
    protected void updateDataToUI(boolean isInit) {
        // 触发界面刷新
        mAddressListAdapter.notifyDataSetInvalidated();

        // BaseAdapter.isEmpty is true when getCount returns 0.
        if (mAddressListAdapter.isEmpty()) {

            if (isInit) {
                ViewUtils.setViewGone(mAddressNone_V);
            } else {
                ViewUtils.setViewVisible(mAddressNone_V);
            }

            ViewUtils.setViewGone(mAddressList_LV);
        } else {
            ViewUtils.setViewVisible(mAddressList_LV);
            ViewUtils.setViewGone(mAddressNone_V);
        }

        if (hasSDKTitleBar()) {
            // The title add button is hidden when the list is empty, because the empty-state
            // button is used instead, or when the limit is reached; for example, with a limit of
            // 10, a tenth address hides it.
            if (mAddressListAdapter.isEmpty() || mAddressListAdapter.getCount() >= CartConfig.maxAddressCount) {
                getSDKTitleBar().setRightVisibility(View.GONE);
            } else {
                getSDKTitleBar().setRightVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected String getStatisticsPageName() {
        // Page name reported to statistics.
        return "address_manage";
    }

    /**
     * 进入添加地址页面
     */
    protected void enterAddAddress() {
        // The add page receives the same ID-card verification flag as the list, and no callback is
        // passed.
        AddAddressParam param = new AddAddressParam(needVerifyIdCard());
        mAddressController.addAddress(getActivity(), param, null);
    }

    /**
     * 是否需要验证身份证号
     */
    protected boolean needVerifyIdCard() {
        // Reads the parameters loaded by initExtraParam.
        return mManageAddressParam.needVerifyIdCard;
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    public void onRightClicked() {
        enterAddAddress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        doOnDestroy();
    }

    protected void doOnDestroy() {
        // Hands control back to the address controller once the screen goes away.
        mAddressController.dispatchManageAddress();
    }

    /**
     * 关闭当前页面
     */
    @Override
    public void finish() {
        // Guards against the fragment no longer being attached, when getActivity returns null.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
