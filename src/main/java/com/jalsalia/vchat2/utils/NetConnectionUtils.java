/*
 * Reports the active network as "NONE", "WIFI", "MOBILE" or "MOBILE_" plus its subtype name, using
 * ConnectivityManager.
 */
package com.jalsalia.vchat2.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the phone is on: WIFI, MOBILE (with its subtype) or NONE.
 */
public class NetConnectionUtils {
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // No service, no active network, or one not connected yet, all answer "NONE".
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        String subtype = info.getSubtypeName();
        // Every other connected type counts as mobile; subtype "LTE" gives "MOBILE_LTE", a null or
        // empty subtype plain "MOBILE".
        return subtype == null || subtype.isEmpty() ? "MOBILE" : "MOBILE_" + subtype;
    }
}
