/*
 * A lazily created singleton that fetches session cookies for the current user token through a
 * chain of accessors. accessCookies and clearCookies both run the chain on a thread pool, so the
 * chain never runs on the caller's thread. A missing token makes accessCookies return without
 * calling the callback. Cookies written to the database replace everything stored before, so the
 * table holds one token's result at a time.
 */
package com.synerel.sdk.cordova.cookie;

import android.content.Context;
import android.text.TextUtils;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.cordova.net.CordovaNetManager;
import com.synerel.sdk.cordova.net.SessionCookiesWrapper;
import com.synerel.sdk.cordova.net.SessionResult;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.utils_lib.thread.ProvityRunnable;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CookieDataAccesser {

    /**
     * Head of the chain; init links each AccessChain to the next with setRear, so the head's
     * accessChain and clearChain reach every link.
     */
    private final AccessChain mHeadAccessChian;

    /**
     * Cache from token to merged SessionResult; a plain HashMap with no synchronization.
     */
    private final Map<String, SessionResult> mCookiesMap = new HashMap<String, SessionResult>();

    private static CookieDataAccesser mInstence = null;

    /**
     * Guards the double-checked creation in instance.
     */
    private static Object sLock = new Object();

    private CookieDataAccesser(){
        mHeadAccessChian = new MemoryAccesser();

        init();
    }

    // 链顺序：内存 -> 数据库 -> 网络
    private void init(){
        AccessChain nextAccesser = new DBAccesser();
        // m keeps the database link while nextAccesser is reused for the network link, giving
        // memory, then database, then network.
        AccessChain m = nextAccesser;
        nextAccesser = new NetAccesser();
        mHeadAccessChian.setRear(m);
        m.setRear(nextAccesser);
    }

    public static CookieDataAccesser instance(){
        if(mInstence == null){
            synchronized (sLock){
                if(mInstence == null){
                    mInstence = new CookieDataAccesser();
                }
            }
        }
        return mInstence;
    }

    public void accessCookies(final Context context, final ICookiesAccessCallback cookiesAccessCallback) {
        // The token is read from the session at call time; when it is empty no callback fires, so
        // callers cannot count on access or fail being called.
        final String token = InternalModuleRegister.getSession().getUserEntity().userToken;
        if(TextUtils.isEmpty(token)){
            return;
        }
        ThreadPoolUtil.execute(new ProvityRunnable() {
            @Override
            public void job() {
                mHeadAccessChian.accessChain(context, token, cookiesAccessCallback);
            }
        });
    }

    public void clearCookies(final Context context){
        ThreadPoolUtil.execute(new ProvityRunnable() {
            @Override
            public void job() {
                mHeadAccessChian.clearChain(context);
            }
        });
    }

    // 过期时间已设置且尚未到达时返回true
    final boolean expire(SessionResult sessionResult) {
        // Compares in epoch seconds. For example, expireTime 1000 at now 900 gives an interval of
        // 100 and true, while an expireTime of 0 counts as unset and gives false.
        long now = System.currentTimeMillis()/1000;
        if(sessionResult.expireTime != 0) {
            long interval = sessionResult.expireTime - now;
            if(interval > 0){
                return true;
            }
        }
        return false;
    }

    private SessionResult querySessionResultFromDB(final Context context, final String token){
        return SessionCookiesDBManager.querySessionResultByToken(context, token);
    }

    /**
     * Merges the cookies of every domain group into one SessionResult, caches it under the token,
     * reports it and only then queues the database write.
     */
    private void requestSessionResult(final Context context, final String token, final ICookiesAccessCallback cookiesAccessCallback){
        CordovaNetManager.getSessionUserCookies(new VipAPICallback() {
            @Override
            public void onSuccess(Object respObj) {
                SessionCookiesWrapper sessionCookiesWrapper = (SessionCookiesWrapper) respObj;
                // A null or empty response calls fail.
                if(sessionCookiesWrapper != null){
                    if(sessionCookiesWrapper.domainCookies != null && !sessionCookiesWrapper.domainCookies.isEmpty()){
                        //has cookiesList
                        SessionResult sessionResult = new SessionResult();
                        sessionResult.cookies = new ArrayList<SessionResult.Cookie>();
                        for(SessionResult sr : sessionCookiesWrapper.domainCookies){
                            if(sr.cookies != null && !sr.cookies.isEmpty()){
                                sessionResult.cookies.addAll(sr.cookies);
                                // Expiry is overwritten for each group that has cookies, so the
                                // last such group wins; groups with expireTime 50 and then 80 give
                                // 80.
                                sessionResult.expireIn = sr.expireIn;
                                sessionResult.expireTime = sr.expireTime;
                            }
                        }
                        mCookiesMap.put(token, sessionResult);
                        cookiesAccessCallback.access(sessionResult);
                        insertCookies2DB(context, token, sessionResult);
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
    }

    /**
     * Clears the table before inserting on a pool thread, which leaves only this token's row.
     */
    private void insertCookies2DB(final Context context, final String token, final SessionResult sessionResult){
        ThreadPoolUtil.execute(new ProvityRunnable() {
            @Override
            public void job() {
                SessionCookiesDBManager.clear(context);
                SessionCookiesDBManager.insert(context, token, sessionResult);
            }
        });
    }
}
