/*
 * Copies session cookies into two cookie stores: the platform android.webkit CookieManager and the
 * X5 CookieManager from com.tencent.smtt.sdk. setCookieToWebView writes to the platform store
 * first through setCookieToWebkit, then to the X5 store. Each store receives only the cookies
 * whose domain is a string suffix of the URL's host, written as "name=value;path=...;domain=...".
 * After writing, each store is persisted with CookieSyncManager.sync below Lollipop and with
 * CookieManager.flush from Lollipop on.
 */
package com.synerel.vcsp.commons.cordova.utils;

import android.content.Context;
import android.os.Build;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.synerel.vcsp.common.model.VCSPSessionResult;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.common.utils.VCSPSDKUtils;

import java.util.ArrayList;

public class VCSPCookieUtils {

    public static void setCookieToWebView(ArrayList<VCSPSessionResult.Cookie> cookieList, Context context, String url) {

        // A null or empty list writes nothing to either store.
        if (cookieList== null || cookieList.isEmpty())return;

        setCookieToWebkit(cookieList,context,url);

        // Creates the sync manager first, because the pre-Lollipop branch below calls
        // CookieSyncManager.getInstance().
        CookieSyncManager.createInstance(context);

        CookieManager cookieManager = CookieManager.getInstance();
        String host = VCSPSDKUtils.getUrlHost(url);
        for (VCSPSessionResult.Cookie cookie:cookieList){
            // The match is a plain suffix test: host "a.b.c" takes cookies with domain "b.c" or
            // "a.b.c". When the host cannot be parsed (null), no cookie is set.
            if (host!=null&&host.endsWith(cookie.domain)){
                cookieManager.setCookie(url,cookie.name+"="+cookie.value+";path="+cookie.path+";domain="+cookie.domain);
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }

    }

    private static void setCookieToWebkit(ArrayList<VCSPSessionResult.Cookie> cookieList, Context context, String url) {

        if (cookieList== null || cookieList.isEmpty())return;

        android.webkit.CookieManager cookieManager;
        // Any Throwable from setting up the platform cookie stack ends this method quietly, so
        // setCookieToWebView still goes on to fill the X5 store.
        try {
            android.webkit.CookieSyncManager.createInstance(context);
            cookieManager = android.webkit.CookieManager.getInstance();
        } catch (Throwable e) {
            return;
        }

        if (cookieManager == null) return;

        String host = VCSPSDKUtils.getUrlHost(url);
        for (VCSPSessionResult.Cookie cookie:cookieList){
            if (host!=null&&host.endsWith(cookie.domain)){
                String value = new StringBuilder().append(cookie.name).append("=")
                        .append(cookie.value).append(";").append("path").append("=")
                        .append(cookie.path).append(";").append("domain").append("=")
                        .append(cookie.domain).toString();

                // Logs only the name and domain of each cookie that is set, not its value.
                VCSPMyLog.info("Cookie", cookie.name + ";domain=" + cookie.domain);

                cookieManager.setCookie(url, value);
            }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            android.webkit.CookieSyncManager.getInstance().sync();
        } else {
            android.webkit.CookieManager.getInstance().flush();
        }

    }


}
