/*
 * Builds the shared set of request parameters the SDK sends with its calls. Fixed platform
 * markers, values read from VCSPCommonsConfig, a timestamp in seconds and, when the token class
 * can be loaded, a token fetched by reflection all go into a TreeMap, so the keys come out in
 * sorted order whatever order they are put in. A fresh map is built on each call, so the timestamp
 * and token reflect the moment of the call.
 */
package com.synerel.vcsp.commons.cordova.utils;

import android.content.Context;
import android.text.TextUtils;

import com.synerel.vcsp.common.utils.VCSPCommonsConfig;
import com.synerel.vcsp.common.utils.VCSPReflectionHelpers;

import java.util.TreeMap;

public class VCSPCommonParamUtil {
    public static TreeMap<String, String> getSdkCommonPairs() {
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("mobile_platform", "3");
        map.put("client", "android");
        map.put("app_name", VCSPCommonsConfig.getAppName());
        map.put("app_version", VCSPCommonsConfig.getAppVersion());
        // Milliseconds are divided by 1000 with integer division, so 12345 ms becomes "12".
        map.put("timestamp", String.valueOf((System.currentTimeMillis() / 1000L)));
        map.put("fdc_area_id", VCSPCommonsConfig.getIAppInfo().getFdcAreaId());
        map.put("api_key", VCSPCommonsConfig.getApi_Key());
        // skey and did are left out of the map entirely, not sent empty, when the config value is
        // null or empty.
        if (!TextUtils.isEmpty(VCSPCommonsConfig.getSKey())) {
            map.put("skey", VCSPCommonsConfig.getSKey());
        }
        // mars_cid and mid both carry the same getMid value.
        map.put("mars_cid", VCSPCommonsConfig.getMid());
        map.put("mid", VCSPCommonsConfig.getMid());
        map.put("session_id", VCSPCommonsConfig.getSessionId());
        if (!TextUtils.isEmpty(VCSPCommonsConfig.getDid())) {
            map.put("did", VCSPCommonsConfig.getDid());
        }

        map.put("vcspKey", VCSPCommonsConfig.getAppKey());
        map.put("protocol_version", "2.0.0");

        // The token class is looked up by name at runtime; if it cannot be loaded, vcspToken is
        // simply omitted.
        Class<?> clazz = VCSPReflectionHelpers.loadClass(VCSPCommonParamUtil.class.getClassLoader(),
                "com.synerel.vcsp.basesdk.base.token.VcspToken");
        if (clazz != null) {

            // Calls the static getToken(Context) with the config's context and stores whatever
            // string it returns.
            String token = (String)VCSPReflectionHelpers.callStaticMethod(clazz, "getToken",
                    VCSPReflectionHelpers.ClassParameter.from(Context.class, VCSPCommonsConfig.getContext()));
            map.put("vcspToken", token);
        }

        map.put("source_app", "android");

        return map;
    }

}
