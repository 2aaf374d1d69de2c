package com.synerel.sdk.api;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only answer to the genuine-app check: the maker's native library can't be had here, so tests begin behind
 * the check with this shadow (named in com/robolectric.properties) and supply their own key values.
 */
@Implements(className = "com.synerel.sdk.api.SoConstants")
public class ShadowSoConstants {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    public static boolean isVipApp(Context cxt) {
        return true;
    }

    @Implementation
    public static String nativeSecretKey(Context cxt) {
        return "test-secret-key";
    }

    @Implementation
    public static String nativeWhilelistKey(Context cxt) {
        return "test-white-list-key";
    }

    @Implementation
    public static String nativeWapEdsKey(Context cxt) {
        return "test-wap-key";
    }
}
