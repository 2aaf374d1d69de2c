/*
 * Caches the fingerprint returned by StartInit.Init in static fields and refreshes it at most once
 * per two-minute INTERVAL unless the cached value is empty; gLvid is stored here but written by
 * other classes.
 */
package com.synerel.vcsp.security.bdssdk;

import android.content.Context;
import android.text.TextUtils;

import com.ralvevo.jalsalia.openbds.StartInit;

public class VCSPBdsHelper {
    public static String gDeviceInfo = "";

    public static String gLvid = "";
    public static Long gLastDataTime = 0L;
    private static final int INTERVAL = 1000 * 120;

    public static final String BIZTYPE_APP_START = "app_start";
    public static final String BIZTYPE_HOT_GOODS_CHECKOUT_CHECK = "hot_goods_checkout_check";

    public static void handleBdsInit(Context context, String biztype) {
        // For example, with data fetched at time T, a call at T+90000 ms keeps the cache and a
        // call at T+130000 ms re-initialises. A failed Init clears both fields so the next call
        // retries.
        if (System.currentTimeMillis() - gLastDataTime > INTERVAL || TextUtils.isEmpty(gDeviceInfo)) {
            try {
                gDeviceInfo = StartInit.Init(context);
                gLastDataTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
                gDeviceInfo = "";
                gLastDataTime = 0L;
            }
        }
    }
}
