/*
 * Statistics helpers that delegate to the base application and AndroidUtils for the app version,
 * screen size, device id and view visibility.
 */
package com.synerel.sdk.statistics.util;

import android.content.pm.PackageManager;
import android.view.View;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.AndroidUtils;

public class Utils {

    /**
     * Looks up the app's own package, so versionName comes from the running build; null if that
     * lookup fails.
     */
    public static String getVersion() {
        try {
            return BaseApplication.getAppContext().getPackageManager()
                    .getPackageInfo(BaseApplication.getAppContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getScreenWidth() {
        return AndroidUtils.getDisplayWidth();
    }

    public static int getScreenHeight() {
        return AndroidUtils.getDisplayHeight();
    }

    /**
     * The device id the statistics are keyed on.
     */
    public static String getMid() {
        return AndroidUtils.getDeviceId();
    }

    public static boolean checkIsVisible(View view) {
        return com.synerel.sdk.base.utils.Utils.checkIsVisible(view);
    }
}
