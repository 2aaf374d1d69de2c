/*
 * Supplies the warehouse value from SDKSupport through WareHouseInterface, in the form
 * WareHouse.init registers.
 */
package com.synerel.sdk.warehouse;

import android.content.Context;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.custom.SDKSupport;

public class WareHouseImpl implements WareHouseInterface {
    @Override
    public String getHouse() {
        return SDKSupport.getWarehouse();
    }

    @Override
    public void updateWareHouse(Context context, String specialWebsite, String tip, VipAPICallback callback) {

    }
}
