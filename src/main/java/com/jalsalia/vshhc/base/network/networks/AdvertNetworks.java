/*
 * Static wrappers that send ad requests through AQueryCallbackUtil.get, each pairing a request
 * param with the result class the reply is parsed into and handing the caller's VipAPICallback
 * straight through. The two older per-zone requests share one param builder that adds the
 * warehouse. The batch request adds an app name instead. getSingleAd sits on top of the batch
 * request: it turns the parsed list into a zone-keyed map and reports through its own two-method
 * callback.
 */
package com.jalsalia.vshhc.base.network.networks;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.NewApiParam;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.utils.ArrayUtils;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.model.request.ADParam;
import com.jalsalia.vshhc.sale.model.request.ADParamV2;
import com.jalsalia.vshhc.sale.model.response.ADDataResult;
import com.jalsalia.vshhc.sale.model.response.ADListDataResult;
import com.jalsalia.vshhc.sale.model.response.ADDataResultV2;
import com.jalsalia.vshhc.sale.model.response.AdDataResponse;
import com.jalsalia.vshhc.sale.model.response.MainAdsResult;

import java.util.List;
import java.util.Map;

public class AdvertNetworks extends NetworkBase {


    /**
     * 获取首页广告列表
     */
    public static void getMainAds(VipAPICallback callback) {
        NewApiParam param = new NewApiParam();
        AQueryCallbackUtil.get("https://shop-api.example/hhc/app/home/ad_list/v1", param, MainAdsResult.class, callback);
    }



    /**
     * 获取各个业务的广告信息
     * @param zoneIds
     * @param callback
     */
    public static void getBatchAds(String zoneIds, VipAPICallback callback) {
        ADParamV2 param = new ADParamV2();
        param.channel = "MobileAds:YOUR_CHANNEL_ID";
        param.version = AppConfig.getAppVersionName();
        param.appName = "huahaicang_android";
        param.zoneIds = zoneIds;
        // Seconds since the epoch as a string. Integer division drops the milliseconds, so
        // 1700000000123 becomes 1700000000, and the + "" turns that into "1700000000".
        param.localTime = System.currentTimeMillis() / 1000 + "";
        UserEntityKeeper.readAccessToken().getUserToken();

        AQueryCallbackUtil.get("https://shop-api.example/hhc/app/ad/batch/get_by_zoneIds/v1", param, ADDataResultV2.class, callback);
    }




    /**
     * 旧版广告接口：一个广告位的广告，onSuccess 收到 ArrayList&lt;SalesADDataItem&gt;
     */
    public static void getAd(String zoneId, VipAPICallback callback) {
        AQueryCallbackUtil.get("https://shop-api.example/hhc/app/ad/get_by_zoneId/v1", oldAdParam(zoneId), ADDataResult.class, callback);
    }

    /**
     * 旧版广告接口：多个广告位（逗号分隔），onSuccess 收到以广告位为键的 Map&lt;String, List&lt;SalesADDataItem&gt;&gt;
     */
    public static void getAds(String zoneIds, VipAPICallback callback) {
        AQueryCallbackUtil.get("https://shop-api.example/hhc/app/ad/get_by_zoneIds/v1", oldAdParam(zoneIds), ADListDataResult.class, callback);
    }

    /**
     * Shared by getAd and getAds: the same zoneId field carries either one id or a comma-separated
     * list, and the warehouse is read from AppConfig on every call.
     */
    private static ADParam oldAdParam(String zoneId) {
        ADParam param = new ADParam();
        param.channel = "MobileAds:YOUR_CHANNEL_ID";
        param.version = AppConfig.getAppVersionName();
        param.warehouse = AppConfig.getWareHouse();
        param.zoneId = zoneId;
        param.localTime = System.currentTimeMillis() / 1000 + "";
        return param;
    }

    /**
     * The ads of one zone: onSuccess gets the zone's ads (never an empty list), onFailed is called
     * when the request fails or the zone has none.
     */
    public static void getSingleAd(final String zoneId, final GetAdvertCallback callback) {
        // Only this one zone is requested, so the same string is the key looked up in the map
        // below.
        getBatchAds(zoneId, new VipAPICallback() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                Map<String, List<SalesADDataItemV2>> map = null;
                // Any other result type, or null, leaves map null and ends in onFailed.
                if (o instanceof AdDataResponse) {
                    map = ArrayUtils.convert(((AdDataResponse) o).list);
                }
                // A missing key and an empty list both fall to onFailed, which is how the caller
                // is kept from ever seeing an empty list.
                List<SalesADDataItemV2> items = map != null ? map.get(zoneId) : null;
                if (items != null && items.size() > 0) {
                    callback.onSuccess(items);
                } else {
                    callback.onFailed();
                }
            }

            @Override
            public void onNetWorkError(VipAPIStatus status) {
                // Network errors and server failures both collapse into the no-argument onFailed,
                // so the caller cannot tell them apart.
                super.onNetWorkError(status);
                callback.onFailed();
            }

            @Override
            public void onFailed(VipAPIStatus status) {
                super.onFailed(status);
                callback.onFailed();
            }
        });
    }

    /**
     * Callback for getSingleAd. Each outcome handled above maps onto one of these two methods.
     */
    public interface GetAdvertCallback {
        void onSuccess(List<SalesADDataItemV2> dataItemList);

        void onFailed();
    }
}
