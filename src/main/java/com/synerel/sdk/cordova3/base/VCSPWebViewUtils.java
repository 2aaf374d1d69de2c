/*
 * Adds a caller-supplied token to a WebView's current user agent, separated by one space, and
 * leaves a null view untouched.
 */
package com.synerel.sdk.cordova3.base;

import android.text.TextUtils;
import android.webkit.WebView;

import com.synerel.sdk.base.utils.VSLog;

/**
 * webview相关的工具类
 *
 */
public class VCSPWebViewUtils {

    /**
     * 扩展useragent
     */
    public static void setVipUserAgentString(WebView view, String vipUa) {
        if (view == null) {
            return;
        }
        String webviewUa = view.getSettings().getUserAgentString();
        StringBuilder sb = new StringBuilder();
        // When the existing user agent is empty, the result is vipUa alone, with no leading space.
        if (!TextUtils.isEmpty(webviewUa)) {
            sb.append(webviewUa).append(" ");
        }
        sb.append(vipUa);
        VSLog.info(VCSPWebViewUtils.class, "vipua = " + sb.toString());
        view.getSettings().setUserAgentString(sb.toString());
    }
}
