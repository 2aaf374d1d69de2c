package com.ralvevo.jalsalia.extract;

import android.content.Context;
import android.provider.Settings;

/**
 * Stands in for the device-fingerprint SDK's InitSdk (not served on Maven): init remembers the
 * application context, returnData gives the device's identifier (ANDROID_ID, "" when unknown).
 */
public class InitSdk {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String returnData(Context context) {
        Context c = appContext != null ? appContext : context;
        String id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
