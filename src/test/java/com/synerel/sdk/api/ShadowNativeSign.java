package com.synerel.sdk.api;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;

/**
 * Test-only answer of the request signer: the maker's native library can't be had here, so tests sign with their
 * own value (the backend replacement checks no signature).
 */
@Implements(className = "com.synerel.sdk.api.NativeSign")
public class ShadowNativeSign {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    public static String makeSign(Context context, String url, Map<String, String> paramsMap, Map<String, String> headerMap, int itype) {
        return "test-sign-" + paramsMap.size();
    }
}
