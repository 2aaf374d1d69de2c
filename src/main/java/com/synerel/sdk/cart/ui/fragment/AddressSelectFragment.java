/*
 * Lists saved addresses for choosing one: a tap hands the chosen address to the address controller
 * and closes the page, while closing without a tap reports a cancel instead.
 */
package com.synerel.sdk.cart.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.synerel.sdk.address.control.SelectAddressParam;
import com.synerel.sdk.cart.R;

/**
 * 选择地址页面
 *
 */
public class AddressSelectFragment extends AddressAdminFragment {

    protected boolean mDispatched;
    protected SelectAddressParam mSelectAddressParam;

    @Override
    protected void initSDKTitleBar() {
        if (!hasSDKTitleBar()) {
            return;
        }
        getSDKTitleBar().setTitle(R.string.address_select_title);
    }

    @Override
    protected void initExtraParam() {
        // With no parameters from the controller, a default object lets needVerifyIdCard read a
        // value.
        mSelectAddressParam = mAddressController.getSelectAddressParam();
        if (mSelectAddressParam == null) {
            mSelectAddressParam = new SelectAddressParam();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mAddressListAdapter == null) return;
        mAddressController.dispatchAddressSelected(mAddressListAdapter.getItem(position));
        // Marks the dispatch so doOnDestroy does not also report a cancel.
        mDispatched = true;
        finish();
    }

    @Override
    protected boolean needVerifyIdCard() {
        return mSelectAddressParam.needVerifyIdCard;
    }

    @Override
    protected void doOnDestroy() {
        if (!mDispatched) {
            // 返回的时候，告诉外部：没有选择地址
            mAddressController.dispatchAddressSelectCanceled();
        }
        mDispatched = false;
    }
}
