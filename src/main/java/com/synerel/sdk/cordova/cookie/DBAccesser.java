/*
 * A cookie-chain link backed by SessionCookiesDBManager. It answers from a stored row when
 * CookieDataAccesser accepts that row, and otherwise passes the lookup on.
 */
package com.synerel.sdk.cordova.cookie;

import android.content.Context;

import com.synerel.sdk.cordova.net.SessionResult;

/**
 * Second link: the cookies kept in the database from an earlier run, while they have not expired.
 */
public class DBAccesser extends AccessChain {
    @Override
    protected boolean access(Context context, String token, ICookiesAccessCallback callback) {
        SessionResult sessionResult = SessionCookiesDBManager.querySessionResultByToken(context, token);
        // A row is used only when expire returns true for it. Returning false sends the lookup on
        // down the chain.
        if (sessionResult != null && CookieDataAccesser.instance().expire(sessionResult)) {
            callback.access(sessionResult);
            return true;
        }
        return false;
    }

    @Override
    protected void save(Context context, String token, SessionResult sessionResult) {
        // Clearing first leaves only one token's cookies in the table at a time, and the insert
        // cannot clash with an existing primary key.
        SessionCookiesDBManager.clear(context);
        SessionCookiesDBManager.insert(context, token, sessionResult);
    }

    @Override
    protected void clear(Context context) {
        SessionCookiesDBManager.clear(context);
    }
}
