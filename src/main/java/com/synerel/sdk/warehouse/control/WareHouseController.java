/*
 * Fronts warehouse requests for the UI layer. analyzeAddress builds an AnalyzeAddressParam and
 * hands it to the manager obtained from WareHouseCreator. The two area-warehouse requests either
 * use the manager's API call or fetch the configured URL on a pool thread and post the text back
 * on the UI thread. Province loads and city lists come from InitWarehouseAsyncTask.
 */
package com.synerel.sdk.warehouse.control;

import com.synerel.sdk.api.BaseParam;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.utils_lib.thread.ProvityRunnable;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;
import com.synerel.sdk.warehouse.control.api.WareConfig;
import com.synerel.sdk.warehouse.modle.AnalyzeAddressParam;
import com.synerel.sdk.warehouse.modle.HouseResult;

import java.util.ArrayList;

public class WareHouseController {
    /**
     * 根据省市区名分析地址数据
     */
    public void analyzeAddress(final String provinceName, final String cityName, String blockName, VipAPICallback callback) {
        // The caller's blockName is sent as the param's areaName.
        AnalyzeAddressParam param = new AnalyzeAddressParam();
        param.provinceName = provinceName;
        param.cityName = cityName;
        param.areaName = blockName;
        WareHouseManager manager = WareHouseCreator.getWareHouseManager();
        manager.analyzeAddress(param, callback);
    }

    /**
     * The province/warehouse list: the saved one, else the bundled province.json.
     */
    public void loadWareHouseData(boolean forceNew, VipAPICallback callback) {
        new InitWarehouseAsyncTask(callback).execute();
    }

    public ArrayList<HouseResult> getPreferenceCity() {
        // Builds a task with no callback only to read its preference cities synchronously; the
        // task is never executed.
        return new InitWarehouseAsyncTask(null).getPreferenceCity();
    }

    public ArrayList<HouseResult> getNativeCity() {
        // As above, reads the native cities straight from a task that has no callback.
        return new InitWarehouseAsyncTask(null).getNativeCity();
    }

    /**
     * The area/warehouse list from the API; the callback gets its JSON text.
     */
    protected void requestGetAreaWareHouseNew(VipAPICallback callback) {
        // Sends an empty BaseParam; the manager asks for the response as a String.
        WareHouseCreator.getWareHouseManager().requestGetAreaWareHouse(new BaseParam(), callback);
    }

    /**
     * The area/warehouse list from the configured JSON address; the callback gets its text.
     */
    protected void requestGetAreaWareHouseOld(final VipAPICallback callback) {
        ThreadPoolUtil.execute(new ProvityRunnable() {
            @Override
            public void job() {
                String json = null;
                try {
                    // A blocking fetch, which is why it runs inside the pool job;
                    // sWarehouseJsonUrl must be set beforehand.
                    json = WareHouseCreator.getWareHouseManager().requestGetAreaWareHouse(WareConfig.sWarehouseJsonUrl);
                } catch (Exception e) {
                    // Any exception leaves json null, and the UI-thread step then reports it as a
                    // failure.
                    e.printStackTrace();
                }
                // Copied into a final local so that the anonymous Runnable can capture it.
                final String result = json;
                ThreadPoolUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Null and empty text both count as failure, reported with code -1. The
                        // callback is invoked on every path, so it must not be null.
                        if (result == null || result.length() == 0) {
                            callback.onFailed(new VipAPIStatus(-1, "加载失败"));
                        } else {
                            callback.onSuccess(result);
                        }
                    }
                });
            }
        });
    }
}
