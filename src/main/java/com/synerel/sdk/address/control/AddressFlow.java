/*
 * Maps each flow step to the screen that starts it: the list screen for manage and select, the
 * edit screen for modify and add, and the return-visit list and add screens. Each method only
 * forwards the context to a static starter.
 */
package com.synerel.sdk.address.control;

import android.content.Context;

import com.synerel.sdk.address.ui.AddressListActivity;
import com.synerel.sdk.address.ui.ModifyAddressActivity;
import com.synerel.sdk.returngoods.ui.activity.ReturnVisitAddAddressActivity;
import com.synerel.sdk.returngoods.ui.activity.ReturnVisitAddressListActivity;

public class AddressFlow implements IAddressFlow {

    /**
     * The same list activity serves both manage and select; which static starter is called picks
     * the mode.
     */
    @Override
    public void enterManageAddress(Context context) {
        AddressListActivity.manageAddress(context);
    }

    @Override
    public void enterSelectAddress(Context context) {
        AddressListActivity.selectAddress(context);
    }

    @Override
    public void enterModifyAddress(Context context) {
        ModifyAddressActivity.modifyAddress(context);
    }

    @Override
    public void enterAddAddress(Context context) {
        ModifyAddressActivity.addAddress(context);
    }

    @Override
    public void enterReturnVisitAddressList(Context context) {
        ReturnVisitAddressListActivity.startMe(context);
    }

    @Override
    public void enterReturnVisitAddAddress(Context context) {
        ReturnVisitAddAddressActivity.startMe(context);
    }

}
