/*
 * Looks up named configuration strings by reflection on com.synerel.vcsp.KeyInfo, whose
 * getInfo(Context, String) method is resolved once and then reused from static fields. Any
 * failure, such as the class being absent, is logged and turns into an empty string rather than an
 * exception.
 */
package com.synerel.vcsp.basesdk.base.keyinfo;

import android.content.Context;

import com.synerel.vcsp.common.utils.VCSPCommonsConfig;
import com.synerel.vcsp.common.utils.VCSPMyLog;

import java.lang.reflect.Method;

public class KeyInfoFetcher {

    private static Class<?> clazz;
    private static Object object;
    private static Method method;

    public static String getInfo(Context context, String key) {
        try {
            // Resolution is tried again on every call until all three fields are set.
            if (clazz == null || object == null || method == null) {
                clazz = Class.forName("com.synerel.vcsp.KeyInfo");
                object = clazz.newInstance();
                method = clazz.getMethod("getInfo", Context.class, String.class);
            }
            return (String) method.invoke(object, context, key);
        } catch (Exception e) {
            VCSPMyLog.error(KeyInfoFetcher.class, e);
        }

        return "";
    }

    public static String getExtAppKey() {
        return getInfo(VCSPCommonsConfig.getContext(), "ext_app_key");
    }

    public static String getExtSecret() {
        return getInfo(VCSPCommonsConfig.getContext(), "ext_app_secret");
    }

    public static String getExtAppid() {
        return getInfo(VCSPCommonsConfig.getContext(), "ext_appid");
    }

}
