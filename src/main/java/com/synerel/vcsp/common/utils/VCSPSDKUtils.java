/*
 * Gathers device, display, network and process facts for the SDK and converts between dp, sp and
 * px, all as static methods that mostly take a Context. Most lookups catch their own exceptions
 * and fall back to an empty string, zero, false or null, so callers get a value instead of an
 * exception. The one piece of shared state is the cached push identifier: getPushMid fills the
 * static mid once per process from preferences, a device UUID or a random UUID, and persists any
 * value it creates. Network helpers give two separate classifications, an int code from getNetWork
 * and a label string from getNetWorkType.
 */
package com.synerel.vcsp.common.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.synerel.vcsp.common.mid.VCSPDeviceUuidFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.UUID;

public class VCSPSDKUtils {
    /**
     * Log tag used only by the checkPermission warnings.
     */
    private static String TAG = "SDKUtils";

    /**
     * An empty string counts as null here; any other object, including a blank string such as " ",
     * counts as present.
     */
    public static boolean notNull(Object object) {
        return object != null && !"".equals(object);
    }

    /**
     * Exact negation of notNull, with the same treatment of the empty string.
     */
    public static boolean isNull(Object object) {
        return object == null || "".equals(object);
    }

    public static boolean isAtLeastQ () {
        // 预览版的单字母代号 Q..Z，或正式版 API 29 及以上
        return (Build.VERSION.CODENAME.length() == 1 && Build.VERSION.CODENAME.charAt(0) >= 'Q'
                && Build.VERSION.CODENAME.charAt(0) <= 'Z') || Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
    }

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel: 10 dp at density 2.75
     * gives 27.5 + 0.5 = 28.0, so 28 px. Negative inputs truncate toward zero, so they do not
     * round symmetrically.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Same rounding as the Context overload, for callers that already hold the density.
     */
    public static int dip2px(float scale, float dpValue) {
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        // Divides by density, then rounds half up: 100 px at density 3.0 gives 33.33 + 0.5, which
        // truncates to 33 dp.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 将sp值转换为px值
     */
    public static int sp2px(Context context, float spValue) {
        // Uses scaledDensity, which includes the user's font size setting, so the result follows
        // that setting, unlike dip2px; 14 sp at scaledDensity 3.0 gives 42 px.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        float scale = 1.0f;
        // If the resources or metrics cannot be read, the dp value is returned unchanged, as if
        // density were 1.0.
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return dp;
        }

        return (int) (dp * scale + 0.5f);
    }

    /**
     * The int px is divided by a float density, so the division happens in floating point before
     * rounding.
     */
    public static int px2dp(Context context, int px) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    /**
     * Returns "" when there is no adapter or a Throwable is thrown. On API 23 and later it reads a
     * secure setting, which yields null when that setting is absent.
     */
    @SuppressLint({ "MissingPermission", "HardwareIds" })
    public static String getBluetoothAddress(Context context) {
        String address="";
        try {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){//6.0以下
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter != null) {
                    address = adapter.getAddress();
                }
            }else{//6.0以上用下面方式
                address = Settings.Secure.getString(context.getContentResolver(), "bluetooth_address");
            }
        } catch (Throwable e) {
        }
        return address;
    }

    /**
     * Width in pixels from the Context's resource display metrics; getDisplayWidth reads the
     * default display through WindowManager instead.
     */
    public static int getScreenWidth(Context activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Maps the SIM operator code to one of three short labels by comparing it with fixed codes. An
     * unrecognised code, a missing telephony service, an empty operator or an exception leaves the
     * empty string.
     */
    public static String getService_Provider(Context context) {
        String service_provider = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String operator = tm.getSimOperator();
                if (notNull(operator)) {
                    if ("46000".startsWith(operator) || "46002".startsWith(operator)) {
                        service_provider = "CMCC";// china mobile
                    } else if ("46001".startsWith(operator)) {
                        service_provider = "CUCC";// china unicom
                    } else if ("46003".startsWith(operator)) {
                        service_provider = "CTCC";// china telecom
                    }
                }
            }
        } catch (Exception e) {
            VCSPMyLog.error(VCSPSDKUtils.class, e.getMessage());
        }
        return service_provider;
    }

    /**
     * Delegates to VCSPDeviceUtil, passing an empty string as the second argument.
     */
    public static String getIMEI(Context mContext) {
        return VCSPDeviceUtil.getDeviceId(mContext, "");
    }

    public static String getBrand() {
        String val = "";
        try {
            val = android.os.Build.BRAND;
        } catch (Exception e) {
            VCSPMyLog.error(VCSPSDKUtils.class, e.getMessage());
        }
        return val;
    }

    public static String getModel() {
        String val = "";
        try {
            val = android.os.Build.MODEL;
        } catch (Exception e) {
            VCSPMyLog.error(VCSPSDKUtils.class, e.getMessage());
        }
        return val;
    }

    public static String getOsVersion() {
        String val = "";
        try {
            // SDK_INT as a decimal string, for example "29".
            int value = android.os.Build.VERSION.SDK_INT;
            val = value + "";
        } catch (Exception e) {
            VCSPMyLog.error(VCSPSDKUtils.class, e.getMessage());
        }
        return val;
    }

    public static String getIMSI(Context mContext) {
        return VCSPDeviceUtil.getSubscriberId(mContext, "");
    }

    /**
     * Finds the running-process entry whose pid matches this process and returns its name. It
     * returns "" when no entry matches, when the service is missing or when any Throwable occurs,
     * so callers must treat "" as unknown.
     */
    public static String getCurProcessName(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (mActivityManager != null) {
                for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                    if (appProcess.pid == pid) {
                        return appProcess.processName;
                    }
                }
            }
        } catch (Throwable e) {
            VCSPMyLog.error(VCSPSDKUtils.class,e);
        }
        return "";
    }

    /**
     * An app's default process is named after its package, so equality identifies it; a process
     * declared with a suffix such as ":push" fails this test.
     */
    public static boolean isMainProcess(Context context) {
        String processName = getCurProcessName(context);
        if (!TextUtils.isEmpty(processName) && processName.equals(context.getPackageName())) {
            return true;
        }
        return false;
    }

    /**
     * Matches by substring, so any process whose name contains the service name string qualifies;
     * "" from getCurProcessName gives false.
     */
    public static boolean isPushProcess(Context context) {
        String processName = getCurProcessName(context);
        if (!TextUtils.isEmpty(processName) && processName.contains("com.synerel.vcsp.MqttService")) {
            return true;
        }
        return false;
    }

    /**
     * Needs an accessible no-argument constructor; any failure, such as an abstract class or a
     * constructor that throws, returns null. The cast to T is unchecked, so a wrong T shows up as
     * a ClassCastException at the caller's assignment, not here.
     */
    public static <T> T createInstance(Class clazz) {
        T obj = null;
        try {
            obj = (T) clazz.newInstance();
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }


    /**
     * Stops at the first denied permission and logs it; an empty array returns true. Any result
     * other than PERMISSION_DENIED is treated as granted.
     */
    public static boolean checkPermission(Context ctx, String[] permissions) {
        PackageManager pm = ctx.getPackageManager();
        String packageName = ctx.getPackageName();
        for (String permission : permissions) {
            int result = pm.checkPermission(permission, packageName);

            if (PackageManager.PERMISSION_DENIED == result) {
                Log.w(TAG, "required permission not granted . permission = " + permission);
                return false;
            }
        }
        return true;
    }

    /**
     * Single-permission form with the same logging and result rules.
     */
    public static boolean checkPermission(Context ctx, String permission) {
        PackageManager pm = ctx.getPackageManager();
        String packageName = ctx.getPackageName();
        int result = pm.checkPermission(permission, packageName);

        if (PackageManager.PERMISSION_DENIED == result) {
            Log.w(TAG, "required permission not granted . permission = " + permission);
            return false;
        }
        return true;
    }

    /**
     * Returns true if any network reports CONNECTED. On API 21 and later it first checks every
     * Network; if none is connected or that path throws, it falls through to the older
     * getAllNetworkInfo scan, which runs on every API level.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
            return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Network[] networks = cm.getAllNetworks();
                if (networks != null) {
                    for (Network network : networks) {
                        if (network != null) {
                            NetworkInfo net = cm.getNetworkInfo(network);
                            if (net != null && net.getState() == NetworkInfo.State.CONNECTED) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            VCSPMyLog.error(VCSPSDKUtils.class,e);
        }

        try {
            NetworkInfo[] nets = cm.getAllNetworkInfo();
            if (nets != null) {
                for (NetworkInfo net : nets) {
                    if (net.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            VCSPMyLog.error(VCSPSDKUtils.class,e);
        }
        return false;
    }

    /**
     * null becomes "" instead of throwing; "a b&c" encodes to "a+b%26c". The checked encoding
     * exception is rethrown as an unchecked one.
     */
    public static String urlEncode(String url) {
        if (url == null) {
            return "";
        }
        try {
            return URLEncoder.encode(url, "UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }


    //获取手机屏幕宽度
    public static int getDisplayWidth(Context context) {
        // Fills a fresh DisplayMetrics from the default display; wm is not null-checked.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Preferences key under which getPushMid stores the identifier.
     */
    private static final String VIP_MID_KEY = "VIPS_MID";
    /**
     * Process-wide cache for getPushMid; once filled, it is returned without reading preferences
     * again.
     */
    private static String mid = null;

    /**
     * True when the manufacturer string contains the literal checked here, or when a
     * vendor-specific system property is non-empty. Reading that property starts a process through
     * getProp, so this call is not cheap. Exceptions are printed and give false.
     */
    public static boolean isOppoRom() {
        try {
            // 判断厂商是否为 oppo 或者能否获取oppo的标签
            if ((Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("oppo"))
                    || !TextUtils.isEmpty(getProp("ro.build.version.opporom"))) {
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True only when the brand equals the literal, ignoring case, and the API level is 22. A
     * failed brand read leaves brand null, and equalsIgnoreCase(null) is false.
     */
    public static boolean isVivo511Rom() {
        String brand = null;
        try {
            brand = Build.BRAND.toLowerCase();
        } catch (Exception e) {
            VCSPMyLog.error(VCSPSDKUtils.class,e);
        }
        return "vivo".equalsIgnoreCase(brand) && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * read system property
     */
    public static String getProp(String propName) {
        // Runs the getprop shell command and returns the first line of its output. An IOException
        // yields null, and so does a command that prints nothing, because readLine returns null at
        // the end of the stream.
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            String line = input.readLine();
            input.close();
            return line;
        } catch (IOException e) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Codes returned by getNetWork; the string constants further down belong to getNetWorkType.
     */
    public static final int NETWORKTYPE_INVALID = 0;// 没有网络

    public static final int NETWORKTYPE_WAP = 1;// WAP网络

    public static final int NETWORKTYPE_2G = 2;// 2G网络

    public static final int NETWORKTYPE_3G = 3;// 3G和3G以上网络，或统称为快速网络

    public static final int NETWORKTYPE_WIFI = 4;// WIFI网络

    /**
     * For example, a connected mobile network with no default proxy host and an LTE radio gives
     * NETWORKTYPE_3G, while the same network with a proxy host gives NETWORKTYPE_WAP. An exception
     * while reading the active network is logged and treated as no network.
     */
    public static int getNetWork(Context context) {
        int status = NETWORKTYPE_INVALID;
        NetworkInfo networkInfo = null;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            VCSPMyLog.error(VCSPSDKUtils.class,"getNetWork error",e);
        }
        if (networkInfo == null || !networkInfo.isConnected()) {
            return NETWORKTYPE_INVALID;
        }
        String type = networkInfo.getTypeName();
        if ("WIFI".equalsIgnoreCase(type)) {
            status = NETWORKTYPE_WIFI;
        } else if ("MOBILE".equalsIgnoreCase(type)) {
            // A proxy host marks a WAP-style connection, and this overrides the radio speed check.
            String proxyHost = android.net.Proxy.getDefaultHost();
            status = TextUtils.isEmpty(proxyHost) ? (isFastMobileNetwork(context) ? NETWORKTYPE_3G : NETWORKTYPE_2G) : NETWORKTYPE_WAP;
        } else {
            // 其他已连接的网络类型按WIFI处理
            status = NETWORKTYPE_WIFI;
        }

        return status;
    }

    /**
     * Classifies the current radio type as fast or slow by the rates noted for each case; unknown
     * or unlisted types count as slow. The telephony service is not null-checked.
     */
    static boolean isFastMobileNetwork(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return false; // ~ 50-100 kbps
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return false; // ~ 14-64 kbps
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return false; // ~ 50-100 kbps
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return true; // ~ 400-1000 kbps
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return true; // ~ 600-1400 kbps
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return false; // ~ 100 kbps
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return true; // ~ 2-14 Mbps
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return true; // ~ 700-1700 kbps
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return true; // ~ 1-23 Mbps
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return true; // ~ 400-7000 kbps
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return true; // ~ 1-2 Mbps
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return true; // ~ 5 Mbps
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return true; // ~ 10-20 Mbps
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false; // ~25 kbps
            case TelephonyManager.NETWORK_TYPE_LTE:
                return true; // ~ 10+ Mbps
            // Unknown
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:
                return false;
        }
    }

    /**
     * Resolution order is the static cache, then preferences under VIP_MID_KEY, then the device
     * UUID, then a random UUID. Only a newly created value is URL-encoded and written back, so a
     * value loaded from preferences is returned exactly as stored.
     */
    public static String getPushMid(Context context) {
        if (isNull(mid)) {
            mid = VCSPCommonPreferencesUtils.getStringByKey(context, VIP_MID_KEY);
            if (isNull(mid)) {
                mid = VCSPDeviceUuidFactory.getDeviceUuid(context).toString();
                if (isNull(mid)) {
                    mid = UUID.randomUUID().toString();
                }
                // Because the value is encoded before it is stored, later calls read an already
                // encoded value and do not encode it again.
                mid = VCSPUrlUtils.encode(mid);
                VCSPCommonPreferencesUtils.addConfigInfo(context, VIP_MID_KEY, mid);
            }
        }
        return mid;
    }

    /**
     * Returns the JVM http.agent property, or "" when it is unset.
     */
    public static String getRom() {
        return System.getProperty("http.agent", "");
    }

    /**
     * Returns the versionName, not the version code: null when the package has no versionName, and
     * "" when the lookup throws.
     */
    public static String getAppversionCode(Context context) {
        String screenCode = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            screenCode = packageInfo.versionName;
            if (screenCode == null) {
                return null;
            }
        } catch (Exception e) {
        }
        return screenCode;
    }

    /**
     * Drops everything from the last comma onward: "a,b," gives "a,b" and "a,b,c" gives "a,b".
     * With no comma, lastIndexOf is -1, substring throws, and the whole string is returned.
     */
    public static String subString(StringBuffer sb) {
        try {
            Integer end = sb.toString().lastIndexOf(',');
            return sb.substring(0, end);
        } catch (Exception e) {
            return sb.toString();
        }
    }


    /**
     * Labels returned by getNetWorkType.
     */
    public static String NETWORT_UNKNOW = "unknow";
    public static String NETWORT_2G = "2G";
    public static String NETWORT_3G = "3G";
    public static String NETWORT_4G = "4G";// 新增类型
	public static String NETWORT_WIFI = "WIFI";
	public static String NETWORT_NOT = "NULL";

    /**
     * Starts from the WIFI label, which is also what a null context returns. Wi-Fi counts as
     * active only when the manager is present, Wi-Fi is enabled and the connection has a non-zero
     * IP; otherwise the mobile data state decides.
     */
    @SuppressLint("MissingPermission")
    public static String getNetWorkType(Context context) {

        String networkType = NETWORT_WIFI;
		if (context == null) {
			return networkType;
		}

        WifiManager wifiManager = null;
        WifiInfo info = null;
        try {
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            info = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            VCSPMyLog.error(VCSPSDKUtils.class,"wifiManager getconnection info",e);
        }
		try {
            // A missing WifiInfo is treated as IP 0, which routes to the mobile check.
            int ipAddress = info == null ? 0 : info.getIpAddress();
            // && binds tighter than ||, so this reads as (manager present and Wi-Fi off) or no IP.
            if (wifiManager != null && !wifiManager.isWifiEnabled() || ipAddress == 0) {
                // 此时检测移动网络即APN
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // When mobile data is not connected, the initial WIFI label is returned unchanged.
                if (tm != null && tm.getDataState() == TelephonyManager.DATA_CONNECTED) {
                    int type = tm.getNetworkType();
                    switch (type) {
                        //2G网络类型
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            //补充2G网络类型
                        case TelephonyManager.NETWORK_TYPE_GSM:
                            networkType = NETWORT_2G;
                            break;
                        //3G网络类型
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                            //补充3G网络类型
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            networkType = NETWORT_3G;
                            break;
                        //4G网络类型
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            networkType = NETWORT_4G;
                            break;
                        default:
                            // 其他未知的有效类型按4G处理
                            if (type > 0) {
                                networkType = NETWORT_4G;
                            }
                            break;
                    }
                }
            } else {
                networkType = NETWORT_WIFI;
            }
        } catch (Exception e) {
            VCSPMyLog.error(VCSPSDKUtils.class,e);
		}
        return networkType;
    }

    /**
     * URI.create throws on bad syntax, which is logged and leaves "". A syntactically valid URI
     * with no authority, such as a relative path, makes getHost return null.
     */
    public static String getUrlHost(String url) {
        String host = "";
        try {
            URI uri = URI.create(url);
            host = uri.getHost();
        } catch (Exception e) {
            VCSPMyLog.error(VCSPSDKUtils.class,e.getMessage());
        }
        return host;
    }

    /**
     * Also treats the literal text "null" in any case, with surrounding whitespace, as empty: "
     * NULL " returns true.
     */
    public static boolean isNullString(String str) {
        return str == null || str.length() == 0 || "null".equalsIgnoreCase(str.trim());
    }


    /**
     * 获取设备电池当前电量
     */
    public static int getBatteryLevel() {
        // android 5.0以上，提供此方式
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Reads the capacity percentage from BatteryManager through the Context held by
            // VCSPCommonsConfig, which must already be set.
            BatteryManager batteryManager = (BatteryManager) VCSPCommonsConfig.getContext().getSystemService(Context.BATTERY_SERVICE);
            return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        }
        // 5.0以下，ACTION_BATTERY_CHANGED
        else {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Registering a null receiver returns the last sticky battery broadcast without
            // subscribing to it; a level of 45 on a scale of 50 gives 45*100/50 = 90 percent.
            Intent batteryStatusIntent = new ContextWrapper(VCSPCommonsConfig.getContext()).registerReceiver(null, intentFilter);
            int level = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            return level*100/scale;
        }
    }
    /**
     * 获得系统剩余内存空间大小
     *
     * @return long 剩余内存空间大小 B
     */
    public static long getRomAvailableSize() {
        // Measures the data partition: 1,000 available blocks of 4,096 bytes gives 4,096,000
        // bytes. Both counts are held as long, so the multiplication is done in long.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // 获取可用于用户程序的块数目
        long availableBlocks = stat.getAvailableBlocks();
        // 获取用于用户程序的块大小,单位字节
        long blockSize = stat.getBlockSize();
        // 获得系统剩余内存空间大小
        return blockSize * availableBlocks;
    }

    /**
     * 获取系统总内存空间大小
     *
     * @return long 总内存大小 B
     */
    public static long getRomTotalSize() {
        // Uses the same partition and units as getRomAvailableSize, but counts all blocks, not
        // just those available to apps.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // 获取文件系统中数据块的总数目
        long blockCount = stat.getBlockCount();
        // 获取用于用户程序的块大小,单位字节
        long blockSize = stat.getBlockSize();
        // 获得系统总空间大小
        return blockSize * blockCount;
    }

    /**
     * 获取wifi网络信息
     */
    @SuppressLint("MissingPermission")
    public static WifiInfo getWifiInfo(Context context){
        // Returns null when the Wi-Fi service or its connection info is missing.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = null == wifiManager ? null : wifiManager.getConnectionInfo();
        if(info==null){
            return null;
        }
        return info;
    }
}
