/*
 * Builds the common request parameters the SDK sends, as a TreeMap so iteration returns keys in
 * sorted order. Values come from fixed strings, static BaseConfig fields and the current clock,
 * read fresh on each call.
 */
package com.synerel.sdk.cordova3.utils;

import com.synerel.sdk.base.utils.BaseConfig;

import java.util.TreeMap;

public class VCSPCommonParamUtil {

    public static TreeMap<String, String> getSdkCommonPairs() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("mobile_platform", "android");
        map.put("client", "android");
        map.put("app_name", BaseConfig.APP_NAME);
        map.put("app_version", BaseConfig.APP_VERSION);
        // Whole seconds by integer division, e.g. 12345678 ms becomes "12345", with the remainder
        // dropped.
        map.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        map.put("fdc_area_id", BaseConfig.deliveryAreaId);
        map.put("api_key", BaseConfig.API_KEY);
        map.put("mars_cid", BaseConfig.MARSCID);
        // mid carries the same value as mars_cid.
        map.put("mid", BaseConfig.MARSCID);
        map.put("session_id", "");
        map.put("protocol_version", "2.0.0");
        map.put("source_app", "android");
        return map;
    }
}
