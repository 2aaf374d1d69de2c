package com.synerel.sdk.warehouse;

import android.content.Context;

import com.synerel.sdk.api.VipAPICallback;

/**
 * The warehouse module as the other modules reach it through InternalModuleRegister.
 */
public interface WareHouseInterface {

    String getHouse();

    void updateWareHouse(Context context, String specialWebsite, String tip, VipAPICallback callback);
}
