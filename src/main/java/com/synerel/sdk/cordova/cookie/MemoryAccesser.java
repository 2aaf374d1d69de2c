/*
 * A cookie-chain link over an in-process map from token to cookies. It answers only when
 * CookieDataAccesser's expire check passes, and the map is lost when the process ends.
 */
package com.synerel.sdk.cordova.cookie;

import android.content.Context;

import com.synerel.sdk.cordova.net.SessionResult;

import java.util.HashMap;
import java.util.Map;

/**
 * First link: the cookies already fetched in this process, while they have not expired.
 */
public class MemoryAccesser extends AccessChain {
    /**
     * Unlike the database link, this map keeps every token that was saved until clear is called.
     * All access is synchronized on this link.
     */
    private final Map<String, SessionResult> cookies = new HashMap<>();

    @Override
    protected synchronized boolean access(Context context, String token, ICookiesAccessCallback callback) {
        SessionResult sessionResult = cookies.get(token);
        if (sessionResult != null && CookieDataAccesser.instance().expire(sessionResult)) {
            callback.access(sessionResult);
            return true;
        }
        return false;
    }

    @Override
    protected synchronized void save(Context context, String token, SessionResult sessionResult) {
        cookies.put(token, sessionResult);
    }

    @Override
    protected synchronized void clear(Context context) {
        cookies.clear();
    }
}
