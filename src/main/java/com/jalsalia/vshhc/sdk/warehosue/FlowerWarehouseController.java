/*
 * Loads the warehouse city list and hands it to the caller's callback. With no JSON URL configured
 * it answers from the preference cache, then from built-in city data, and fails only if both are
 * empty. Otherwise it requests the list through the new or old request method, passing a wrapping
 * callback. That callback parses the reply, falls back to the same two local sources, and on a
 * non-empty parse stores the startup warehouse version and the raw JSON.
 */
package com.jalsalia.vshhc.sdk.warehosue;

import android.text.TextUtils;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.JsonUtils;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.warehouse.control.WareHouseController;
import com.synerel.sdk.warehouse.control.api.WareConfig;
import com.synerel.sdk.warehouse.modle.HouseResult;
import com.synerel.sdk.warehouse.util.WareHouseDataManager;

import java.util.ArrayList;

import org.json.JSONException;

public class FlowerWarehouseController extends WareHouseController {

    @Override
    public void loadWareHouseData(boolean forceNew, final VipAPICallback callback) {
        // An empty URL skips the network entirely, so no request is made in this case.
        if (TextUtils.isEmpty(WareConfig.sWarehouseJsonUrl)) {
            ArrayList<HouseResult> houseResults = getPreferenceCity();
            if (houseResults == null || houseResults.size() == 0) {
                // 本地缓存为空时改用内置的城市数据
                houseResults = getNativeCity();
            }
            if (houseResults == null || houseResults.size() == 0) {
                callback.onFailed(new VipAPIStatus(-1, "本地没有缓存数据"));
            } else {
                callback.onSuccess(houseResults);
            }
            return;
        }
        // Wraps the caller's callback so that local fallbacks are tried before any result reaches
        // the caller.
        VipAPICallback callbackFilter = new VipAPICallback() {
            @Override
            public void onSuccess(Object result) {
                String json = result.toString();
                ArrayList<HouseResult> list = null;
                boolean parsed = false;
                try {
                    list = JsonUtils.parseJson2List(json, HouseResult.class);
                    if (list != null && list.size() > 0) {
                        parsed = true;
                        // The version is saved only when the reply parsed into at least one item
                        // and the configured version is above zero.
                        int version = StartUpInfoConfiguration.getInstance().getWarehouseInfoVersion();
                        if (version > 0) {
                            WareHouseDataManager.savedWarehouseVersion(BaseApplication.getAppContext(), version);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A JSONException leaves list null, so a malformed reply falls through to the
                // cached and then built-in data.
                if (list == null || list.isEmpty()) {
                    list = getPreferenceCity();
                }
                if (list == null || list.isEmpty()) {
                    list = getNativeCity();
                }
                callback.onSuccess(list);
                // Caching happens after the caller is notified, and only for JSON that parsed into
                // a non-empty list.
                if (parsed && !TextUtils.isEmpty(json)) {
                    // 新仓库数据为空不做操作, 设了自定义的url才缓存
                    WareHouseDataManager.savedWarehouseJson(BaseApplication.getAppContext(), json);
                }
            }

            @Override
            public void onFailed(VipAPIStatus apiStatus) {
                ArrayList<HouseResult> houseResults = getPreferenceCity();
                if (houseResults == null || houseResults.size() == 0) {
                    // 本地缓存为空时改用内置的城市数据
                    houseResults = getNativeCity();
                }

                // The request's own failure status is passed on only when both local sources are
                // empty.
                if (houseResults == null || houseResults.size() == 0) {
                    callback.onFailed(apiStatus);
                } else {
                    callback.onSuccess(houseResults);
                }
            }
        };
        if (WareConfig.sUseNewMethod) {
            requestGetAreaWareHouseNew(callbackFilter);
        } else {
            requestGetAreaWareHouseOld(callbackFilter);
        }
    }

}
