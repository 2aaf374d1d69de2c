/*
 * Chooses the root directory the hybrid pages load from: the bundled assets, an external-storage
 * folder named after the app, or a www folder in private storage. getHtmlPath compares the bundled
 * h5 version with the one stored by PerfersUtils and returns the assets path when the bundle is at
 * least as new. Otherwise it uses the downloaded copy when that folder exists and falls back to
 * the assets when it does not.
 */
package com.synerel.sdk.cordova.utils;

import android.os.Build;
import android.os.Environment;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.cordova.CordovaWebConfig;

import java.io.File;

public class H5FileDirManager {

    public final static String ASSETS_DIR = "/android_asset/www";

    public static String getHtmlPath() {
        //判断app h5版本大小和缓存的h5版本
        String html5Version = PerfersUtils.getHtml5Version();
        try {
            int cmp = compareVersions(CordovaWebConfig.h5Version, html5Version);
            // Example: a bundled 1.2.0 against a stored 1.2 compares equal, so the assets win; a
            // stored 1.3 sends control on to the storage checks. A non-numeric part throws in
            // compareVersions and also falls through to them.
            if (cmp >= 0 && Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                return ASSETS_DIR;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            String path = Environment.getExternalStorageDirectory().getAbsolutePath().concat("/").concat(CordovaWebConfig.jsAppInfo.getApp_name()).concat("/www");
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), CordovaWebConfig.jsAppInfo.getApp_name()
                    + "/www");
            if (!file.exists()) {
                // With no external copy, the stored version is reset to the bundled one, so on API
                // 16 and above the next call takes the assets branch at once.
                PerfersUtils.setHtml5Version(CordovaWebConfig.h5Version);
                return ASSETS_DIR;
            }
            return path;
        } else {
            String path = getPrivateFilePath().concat("/www");
            if (!new File(getPrivateFilePath(), "www").exists()) {
                return ASSETS_DIR;
            }
            return path;
        }
    }

    /**
     * sdcard存放/assets/www文件夹的路径
     */
    public static String getHtmlSdCardHostPath() {
        String path;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            path = Environment.getExternalStorageDirectory().getAbsolutePath().concat("/").concat(CordovaWebConfig.jsAppInfo.getApp_name()).concat("/");
            File file = new File(path);
            if (!file.exists()) {
                // Creates the host folder, parents included, when it is missing.
                file.mkdirs();
            }
        } else {
            path = getPrivateFilePath() + "/";
        }
        return path;
    }

    public static String getPrivateFilePath() {
        return BaseApplication.getAppContext().getFilesDir().getAbsolutePath();
    }

    /**
     * Compares dot-separated numeric parts left to right, padding the shorter list with zeros:
     * 1.10 against 1.9 returns 1, and 2.0 against 2 returns 0.
     */
    private static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
}
