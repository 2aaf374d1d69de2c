/*
 * The last link of the cookie chain: it always asks the server for the user's session cookies and
 * reports the outcome through the callback. It returns true at once, before the request finishes,
 * and the result arrives later through access or fail. On success, the merged cookies are also
 * handed to saveChain. save and clear do nothing here, since this link keeps no local copy.
 */
package com.synerel.sdk.cordova.cookie;

import android.content.Context;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.cordova.net.CordovaNetManager;
import com.synerel.sdk.cordova.net.SessionCookiesWrapper;
import com.synerel.sdk.cordova.net.SessionResult;

import java.util.ArrayList;

public class NetAccesser extends AccessChain {
    @Override
    protected boolean access(final Context context, final String token, final ICookiesAccessCallback cookiesAccessCallback) {
        CordovaNetManager.getSessionUserCookies(new VipAPICallback() {
            @Override
            public void onSuccess(Object respObj) {
                SessionCookiesWrapper sessionCookiesWrapper = (SessionCookiesWrapper) respObj;
                // A null or empty response calls fail.
                if(sessionCookiesWrapper != null){
                    if(sessionCookiesWrapper.domainCookies != null && !sessionCookiesWrapper.domainCookies.isEmpty()){
                        //has cookiesList
                        SessionResult sessionResult = new SessionResult();
                        sessionResult.cookies = new ArrayList<>();
                        // Cookies from all non-empty groups are combined. With groups [empty, X
                        // expiring at 100, Y expiring at 200], the result holds X's and Y's
                        // cookies and expires at 200.
                        for(SessionResult sr : sessionCookiesWrapper.domainCookies){
                            if(sr.cookies != null && !sr.cookies.isEmpty()){
                                sessionResult.cookies.addAll(sr.cookies);
                                sessionResult.expireIn = sr.expireIn;
                                sessionResult.expireTime = sr.expireTime;
                            }
                        }
                        // The caller receives the cookies before they are handed to saveChain.
                        cookiesAccessCallback.access(sessionResult);
                        saveChain(context, token, sessionResult);
                        return;
                    }
                }
                cookiesAccessCallback.fail();
            }

            @Override
            public void onFailed(VipAPIStatus ex) {
                cookiesAccessCallback.fail();
            }
        });

        // True means the request was started, not that any cookies were found.
        return true;
    }

    @Override
    protected void save(Context context, String token, SessionResult sessionResult) {
        //do nothing
    }

    @Override
    protected void clear(Context context) {
        //do nothing
    }
}
