/*
 * Decides which page URLs need session cookies forced into the WebView, and writes or clears
 * cookies in the platform CookieManager. range matches a URL against a fixed host list and the
 * close-account host from startup configuration. The two setters write only cookies whose domain
 * is a suffix of the page's host, then persist them with CookieSyncManager before Lollipop and
 * with flush from Lollipop on. Failures while obtaining the CookieManager or parsing URLs are
 * swallowed instead of thrown.
 */
package com.synerel.sdk.cordova.cookie;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.synerel.sdk.cordova.net.SessionResult;
import com.synerel.sdk.startup.StartUpInfoConfiguration;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CookieConfig {

    /**
     * Matched by substring, so a URL containing one of these hosts anywhere, even in its path or
     * query, counts.
     */
    private static List<String> COOKIE_FORCEFUL_URLS = Arrays.asList("account.shop.example", "service.shop.example");

    /**
     * 判断是否需要向webView中强制注入cookie
     */
    public static boolean range(String url) {
        // A null or empty URL never forces cookies.
        if (TextUtils.isEmpty(url)) return false;
        for (int i = 0; i < COOKIE_FORCEFUL_URLS.size(); i++) {
            if (url.contains(COOKIE_FORCEFUL_URLS.get(i))) {
                return true;
            }
        }

        if (checkCloseAccountUrl(url)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为注销界面url
     */
    public static boolean checkCloseAccountUrl(String url) {
        // Only the host of the configured close-account URL is compared, again by substring. An
        // empty setting or an unparseable URL gives false.
        String accountCloseHost = StartUpInfoConfiguration.getInstance().getCloseAccountUrl();
        if (!TextUtils.isEmpty(accountCloseHost)) {
            try {
                URL closeAccountUrl = new URL(accountCloseHost);
                String closeAccountUrlHost = closeAccountUrl.getHost();
                if (url.contains(closeAccountUrlHost)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * 设置cookie
     */
    public static void setCookieToWebView(
            final ArrayList<SessionResult.Cookie> sessionCookies,
            final Context context,
            final String url
    ) {
        // Delegates to setCookieToWebkit first, then also enables cookie acceptance before writing
        // the matching cookies itself.
        if (sessionCookies == null || sessionCookies.isEmpty()) return;
        setCookieToWebkit(sessionCookies, context, url);
        CookieManager cookieManager;
        try {
            // createInstance runs before getInstance so the pre-Lollipop sync path has a manager;
            // any Throwable here makes the method return silently.
            CookieSyncManager.createInstance(context);
            cookieManager = CookieManager.getInstance();
            if (cookieManager == null) return;
        } catch (Throwable ignore) {
            return;
        }
        cookieManager.setAcceptCookie(true);
        String urlHost = getUrlHost(url);
        for (SessionResult.Cookie entry : sessionCookies) {
            // 只写入与网页域名匹配的cookie
            if (urlHost == null || !urlHost.endsWith(entry.domain))
                continue;
            // Each cookie is set against the full page URL as name=value;path=...;domain=....
            cookieManager.setCookie(url, entry.name + "=" + entry.value + ";"
                    + "path" + "=" + entry.path + ";"
                    + "domain=" + entry.domain);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    /**
     * 设置cookie
     */
    public static void setCookieToWebkit(final ArrayList<SessionResult.Cookie> sessionCookies, final Context context, final String url) {
        // Applies the same domain filter and write as setCookieToWebView, but without calling
        // setAcceptCookie.
        if (sessionCookies == null || sessionCookies.isEmpty()) return;
        CookieManager cookieManager;
        try {
            CookieSyncManager.createInstance(context);
            cookieManager = CookieManager.getInstance();
            if (cookieManager == null) return;
        } catch (Throwable ignore) {
            return;
        }
        String urlHost = getUrlHost(url);
        for (SessionResult.Cookie entry : sessionCookies) {
            // 只写入与网页域名匹配的cookie
            if (urlHost == null || !urlHost.endsWith(entry.domain))
                continue;

            cookieManager.setCookie(url, entry.name + "=" + entry.value + ";"
                    + "path" + "=" + entry.path + ";"
                    + "domain=" + entry.domain);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }

    }

    /**
     * 清除cookie
     */
    public static void clearCookies(Context context) {

        // Removes every cookie in the WebView store, not only those written here; failures are
        // ignored.
        try {
            CookieSyncManager.createInstance(context);

            CookieManager cookieManager = CookieManager.getInstance();
            if (cookieManager != null)
                cookieManager.removeAllCookie();
        } catch (Exception ignore) {

        }
    }

    /**
     * URI.create throws on illegal characters, which is caught here and turned into null. A
     * relative URL also has a null host, so callers write no cookies for either.
     */
    static String getUrlHost(String url) {
        try {
            URI uri = URI.create(url);
            return uri.getHost();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
