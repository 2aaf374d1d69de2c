/*
 * Persists the h5 version of the downloaded pages in the sdkdata shared preferences, opened once
 * from the application context when the class loads.
 */
package com.synerel.sdk.cordova.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.cordova.CordovaWebConfig;

public class PerfersUtils {
    private static final SharedPreferences mSharedPreferences = BaseApplication.getAppContext().getSharedPreferences("sdkdata", Context.MODE_APPEND);

    private static final String HTML5_VERSION = "html_version";


    public static void setHtml5Version(String value) {
        mSharedPreferences.edit().putString(HTML5_VERSION, value).commit();
    }

    public static String getHtml5Version() {
        // With nothing stored, API 15 and below read 0.1 and newer APIs read the bundled version,
        // which H5FileDirManager then treats as equal and so serves the assets.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            return mSharedPreferences.getString(HTML5_VERSION, "0.1");
        } else {
            return mSharedPreferences.getString(HTML5_VERSION, CordovaWebConfig.h5Version);
        }
    }

}
