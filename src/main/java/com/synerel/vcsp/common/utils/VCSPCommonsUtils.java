/*
 * Static helpers over Android system services: they read manifest meta-data, create classes by
 * reflection, check connectivity, find the current process name, read device and OS strings, and
 * parse URL query parameters. Most catch failures and return a fallback such as "", false, null or
 * an empty map rather than throwing.
 */
package com.synerel.vcsp.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.UrlQuerySanitizer;
import android.os.Build;

import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * 公用工具方法
 */

public class VCSPCommonsUtils {

    /**
     * 获取对应的key 值
     *
     * @param context
     * @param value
     * @return
     */
    public static String getAppMetaDataValue(Context context, String value) {
        String metaValue = "";
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf turns a missing key into the string "null" and non-string values into
            // their toString form. A NameNotFoundException leaves the result "".
            metaValue = String.valueOf(applicationInfo.metaData.get(value));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaValue;

    }


    /**
     * 创建实例
     *
     * @param className
     * @param <T>
     * @return
     */
    public static <T> T createPluginInstance(String className) {

        // className must be non-null, since length() is called before the try; an empty name gives
        // null.
        if (className.length() == 0) {
            return null;
        }
        try {
            Class<?> clazz = Class.forName(className);
            // The class needs an accessible no-arg constructor. Because of erasure the cast is
            // unchecked here, so a wrong type fails at the caller's assignment instead. Any
            // reflective failure is logged and gives null.
            return (T) clazz.newInstance();
        } catch (Exception e) {
            VCSPMyLog.error(VCSPCommonsUtils.class, e);
        }
        return null;
    }

    /**
     * 判断网络是否可用
     *
     * @param context
     * @return true 可用  false 不可用
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        //android 5.0以后网络判断方法
        try {
            // On API 21 and above every network is scanned, and the first CONNECTED one returns
            // true.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Network[] networks = connectivityManager.getAllNetworks();
                if (networks != null) {
                    for (Network network : networks) {
                        if (network != null) {
                            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                            if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            VCSPMyLog.error(VCSPCommonsConfig.class, t);
        }

        // Also runs when the newer scan found no connected network, so either path can report a
        // connection.
        NetworkInfo[] networkInfovcsp = connectivityManager.getAllNetworkInfo();
        if (networkInfovcsp != null) {
            for (NetworkInfo networkInfo : networkInfovcsp) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 获取当前进程名字
     *
     * @param context
     * @return
     */
    public static String getCurProcessName(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                    // Matches this process's pid against the running processes; no match or any
                    // exception gives "".
                    if (appProcess.pid == pid) {
                        return appProcess.processName;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 获取 ROM
     *
     * @return
     */
    public static String getRom() {
        // Returns the "http.agent" system property, or "" if it is unset.
        return System.getProperty("http.agent", "");
    }

    /**
     * 获取设备型号
     *
     * @return
     */
    public static String getModel() {
        String model = "";
        try {
            model = Build.MODEL;
        } catch (Exception e) {
            VCSPMyLog.error(VCSPCommonsUtils.class, e.getMessage());
        }
        return model;
    }


    /**
     * 获取系统版本号
     *
     * @return
     */
    public static String getOsVersion() {
        String osVersion = "";
        try {
            // SDK_INT as a decimal string, for example "29".
            osVersion = Build.VERSION.SDK_INT + "";
        } catch (Exception e) {
            VCSPMyLog.error(VCSPCommonsUtils.class, e.getMessage());
        }
        return osVersion;
    }


    /**
     * Retrieve a URL's query parameters.
     *
     * @return a mapping of the parameters.
     */
    public static TreeMap<String, String> getUrlParams(Context context, String url) {
        TreeMap<String, String> params = new TreeMap<>();
        try {
            UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer();
            // Unregistered parameters are kept and passed through the chosen value sanitizer, so
            // any key in the query appears in the result.
            urlQuerySanitizer.setAllowUnregisteredParamaters(true);
            urlQuerySanitizer
                    .setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal());
            urlQuerySanitizer.parseUrl(url);

            Set<String> keySet = urlQuerySanitizer.getParameterSet();

            if (keySet.isEmpty()) {
                return params;
            }

            for (String key : new TreeSet<>(keySet)) {
                String value = urlQuerySanitizer.getValue(key);
                if (null == value) {
                    // A parameter without a value maps to "" instead of null.
                    value = "";
                }
                params.put(key, value);
            }
        } catch (Exception e) {
            // Any parse failure is logged, and the entries collected so far are returned.
            VCSPMyLog.error(VCSPCommonsUtils.class, e.getMessage());
        }
        return params;
    }
}
