/*
 * Receives the cookies the chain found, or fail when no link has them.
 */
package com.synerel.sdk.cordova.cookie;

import com.synerel.sdk.cordova.net.SessionResult;

public interface ICookiesAccessCallback {
    void access(SessionResult sessionResult);

    void fail();
}
