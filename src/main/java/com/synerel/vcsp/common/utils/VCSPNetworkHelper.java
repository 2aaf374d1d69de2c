/*
 * getNetworkType reads the active network from ConnectivityManager and maps it to a small code.
 * Any exception, for example from a missing network-state permission, is logged and yields
 * NETWORK_TYPE_NONE. getMacAddress only forwards to VCSPDeviceUtil.
 */
package com.synerel.vcsp.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network state: the connection type as a number (0 none or unknown, 1 wifi, 2 2G, 3 3G, 4 4G,
 * 5 5G) and the wifi MAC address.
 */
public class VCSPNetworkHelper {

    public static final int NETWORK_TYPE_NONE = 0;
    public static final int NETWORK_TYPE_WIFI = 1;
    public static final int NETWORK_TYPE_2G = 2;
    public static final int NETWORK_TYPE_3G = 3;
    public static final int NETWORK_TYPE_4G = 4;
    public static final int NETWORK_TYPE_5G = 5;

    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // An active network that isn't connected yet also counts as none.
            if (info == null || !info.isConnected()) {
                return NETWORK_TYPE_NONE;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_TYPE_WIFI;
            }
            // Connected types other than wifi and mobile, such as ethernet, also give 0.
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
                return NETWORK_TYPE_NONE;
            }
            // The generation comes from the mobile subtype: GPRS, EDGE, CDMA, 1xRTT, iDEN and GSM
            // give 2G, LTE and IWLAN give 4G, and NR gives 5G.
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    return NETWORK_TYPE_2G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                    return NETWORK_TYPE_4G;
                case TelephonyManager.NETWORK_TYPE_NR:
                    return NETWORK_TYPE_5G;
                default:
                    // Every other subtype falls here, including NETWORK_TYPE_UNKNOWN, so an
                    // unrecognised mobile network reports 3G rather than none.
                    return NETWORK_TYPE_3G;
            }
        } catch (Exception e) {
            VCSPMyLog.error(VCSPNetworkHelper.class, "getNetworkType error", e);
            return NETWORK_TYPE_NONE;
        }
    }

    public static String getMacAddress(Context context) {
        return VCSPDeviceUtil.getWifiMac(context);
    }
}
