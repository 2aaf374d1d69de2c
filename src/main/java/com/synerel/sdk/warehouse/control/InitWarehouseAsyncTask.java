/*
 * Loads the warehouse list off the main thread and hands it to a VipAPICallback. doInBackground
 * reads the saved JSON first and falls back to the bundled province.json asset only when the saved
 * list is null or empty. onPostExecute then calls onSuccess with the list, or onFailed with status
 * -1 when neither source produced any entries. The callback may be null, in which case the result
 * is discarded.
 */
package com.synerel.sdk.warehouse.control;

import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.JsonUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.warehouse.modle.HouseResult;
import com.synerel.sdk.warehouse.util.StringHelper;
import com.synerel.sdk.warehouse.util.WareHouseDataManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * package_name com.synerel.sdk.warehouse.control.
 * classname  InitWarehouseAsyncTask
 */
public class InitWarehouseAsyncTask extends AsyncTask<Void, Void, ArrayList<HouseResult>> {
    private VipAPICallback mVipAjaxCallback;

    public InitWarehouseAsyncTask(VipAPICallback callback) {
        mVipAjaxCallback = callback;
    }

    /**
     * 优先加载保存的数据，无则使用默认的本地省份集合
     */
    @Override
    protected ArrayList<HouseResult> doInBackground(Void... voids) {
        // Null here means reading or parsing the saved JSON threw, because getPreferenceCity
        // swallows every exception.
        ArrayList<HouseResult> results = getPreferenceCity();
        if (results != null && results.size() > 0) {
            return results;
        }
        return getNativeCity();
    }

    @Override
    protected void onPostExecute(ArrayList<HouseResult> houseResults) {
        if (mVipAjaxCallback == null) {
            return;
        }
        // A null list (asset missing or unparsable) and an empty one are both reported as failure.
        if (houseResults == null || houseResults.size() == 0) {
            mVipAjaxCallback.onFailed(new VipAPIStatus(-1, "本地没有缓存数据"));
        } else {
            mVipAjaxCallback.onSuccess(houseResults);
        }
    }

    /**
     * 获得本地默认的分仓列表
     */
    public ArrayList<HouseResult> getNativeCity() {
        // Stays null if opening, reading or parsing the asset throws, so callers see null instead
        // of an exception.
        ArrayList<HouseResult> houseResults = null;
        InputStream is = null;
        try {
            AssetManager assetManager = BaseApplication.getAppContext().getAssets();
            is = assetManager.open("province.json");
            String json = StringHelper.inputStream2String(is);
            houseResults = JsonUtils.parseJson2List(json, HouseResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the stream whether or not parsing succeeded; an IOException from close is
            // ignored.
            try {
                if (!Utils.isNull(is)) {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return houseResults;
    }

    /**
     * 获得本地保存的分仓列表
     */
    public ArrayList<HouseResult> getPreferenceCity() {
        ArrayList<HouseResult> houseResults = null;
        try {
            String json = WareHouseDataManager.getWarehouseJson(BaseApplication.getAppContext());
            // Any exception from reading or parsing leaves the result null.
            houseResults = JsonUtils.parseJson2List(json, HouseResult.class);
        } catch (Exception e) {
        }
        return houseResults;
    }
}
