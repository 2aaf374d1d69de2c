/*
 * Builds a per-device identifier, reads the Wi-Fi MAC, and names the mobile network from the SIM.
 * If the app targets SDK 23 or later and lacks READ_PHONE_STATE, the telephony paths are skipped.
 * getDevId then uses a stored random UUID, and the network name becomes "unkwon". Both ID paths
 * save their result in one private preferences file under one key.
 */
package com.jalsalia.vchat2.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * 设备信息工具类
 */

public class DevUtils {
    protected static final String PREFS_FILE = "gank_device_id.xml";
    protected static final String PREFS_DEVICE_ID = "gank_device_id";


    /**
     * Synchronized, so two callers cannot both find no stored id and write different random UUIDs.
     */
    public synchronized static String getDevId(Context ctx) {


        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS_DEVICE_ID, null);

        // The permission check applies only when the target SDK is at least 23. A lookup failure
        // gives -1 and takes the telephony path.
        if (ActivityUtils.getTargetSdkVersion(ctx) >= 23
                && ActivityCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (id == null) {
                // Generate a deviceId
                id = UUID.randomUUID().toString();
                // Write the value out to the prefs file
                prefs.edit().putString(PREFS_DEVICE_ID, id).commit();
            }
            return id;
        }

        // On this path the stored id read above is not used. getDeviceId recomputes the value and
        // overwrites it.
        return getDeviceId(ctx, prefs);
    }


    private static String getDeviceId(Context ctx, SharedPreferences prefs) {
        TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice, androidId;
        tmDevice = telephonyManager.getDeviceId();
        String id = tmDevice;
        // Falls back to ANDROID_ID only when the telephony device id is null or empty.
        if (TextUtils.isEmpty(tmDevice)) {
            androidId = Settings.Secure.getString(ctx.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            try {
                // For any ANDROID_ID other than this one fixed value, a name-based UUID is derived
                // from its UTF-8 bytes, so the same ANDROID_ID always gives the same id.
                if (!"9774d56d682e549c".equals(androidId)) {
                    id = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();
                } else {
                    // Falls back to a UUID from the telephony value when it is non-null, otherwise
                    // to a random UUID.
                    id = tmDevice != null ? UUID.nameUUIDFromBytes(tmDevice.getBytes("utf8")).toString() : UUID.randomUUID().toString();
                }
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported on Java platforms, so in practice this wrap into an
                // unchecked exception does not occur.
                throw new RuntimeException(e);
            }
        }
        // Write the value out to the prefs file
        prefs.edit().putString(PREFS_DEVICE_ID, id).commit();

        return id;
    }

    public static String getMac(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // Returns whatever WifiInfo reports for the current connection.
        return info.getMacAddress();
    }

    public static String getProvidersName(Context context) {
        if (ActivityUtils.getTargetSdkVersion(context) >= 23
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Returned when the telephony read is not allowed, the same fallback
            // getProvidersName23 uses.
            return "unkwon";
        }

        return getProvidersName23(context);
    }


    private static String getProvidersName23(Context context) {
        String ProvidersName;

        TelephonyManager telephonyManager =(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // 返回唯一的用户ID;就是这张卡的编号神马的
        String IMSI = telephonyManager.getSubscriberId();
        // IMSI号前面3位460是国家，紧接着后面2位00 运营商代码
        if (IMSI == null) {
            return "unkwon";
        }
        // Matches on the first five IMSI digits. For example, "46002…" takes the first branch,
        // "46001…" the second, and "46005…" falls through to "unkwon".
        if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {

            ProvidersName = "\u4e2d\u56fd\u79fb\u52a8";
        } else if (IMSI.startsWith("46001")) {
            ProvidersName = "\u4e2d\u56fd\u8054\u901a";

        } else if (IMSI.startsWith("46003")) {
            ProvidersName = "\u4e2d\u56fd\u7535\u4fe1";

        } else {
            ProvidersName = "unkwon";
        }
        return ProvidersName;
    }


}
