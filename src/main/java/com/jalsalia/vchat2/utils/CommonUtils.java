/*
 * Builds request signatures and reads the app's version name. Each helper swallows its expected
 * exception and returns a fallback value instead.
 */
package com.jalsalia.vchat2.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class CommonUtils {

    public static String getApiSign(String sign) {
        String signStr = "";
        try {
            // A null or empty sign yields an empty string. So does any exception from hashing.
            if (!TextUtils.isEmpty(sign)) {
                // The API key goes first. For sign "abc", the hash is taken over Constant.apiKey
                // followed by "abc".
                sign = Constant.apiKey + sign;
                signStr = MD5Util.MD5(sign);
            }
        } catch (Exception e) {

        }
        return signStr;
    }


    public static String getAppVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {

        }
        // Null when the package lookup throws NameNotFoundException.
        return versionName;
    }
}
