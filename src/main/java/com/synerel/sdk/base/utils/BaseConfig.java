package com.synerel.sdk.base.utils;

import android.content.Context;

/**
 * The app's identity and roots as the SDK sends them with every request. The Application fills
 * the fields it knows at start (version, device, keys, channel); the rest keep these defaults.
 */
public class BaseConfig {

    public static String DOMAIN = "https://api.shop.example";
    public static String WALLET_DOMAIN = "https://api.shop.example/neptune/wallet";

    public static String APP_NAME = "huahaicang_android";
    public static String APP_VERSION = "";
    public static String APP_ID = "";
    public static String API_KEY = "";
    public static String SOURCE = "";
    public static String MARSCID = "";
    public static String did = "";
    public static String deliveryAreaId = "";

    public static String WX_APP_ID = "";
    public static String WX_APP_SCRIPT = "";
    public static String WB_APP_KEY = "";

    public static boolean BUGLY_DEBUG_MODEL = false;

    private static final String PREF_NAME = "base_config";

    /**
     * Records that the user accepted the privacy policy.
     */
    public static void setAgreePolicy(Context context) {
        PreferenceUtils.saveValue(context, PREF_NAME, "agree_policy", true);
    }

    public static void setRejectPolicy(Context context, boolean reject) {
        PreferenceUtils.saveValue(context, PREF_NAME, "reject_policy", reject);
    }
}
