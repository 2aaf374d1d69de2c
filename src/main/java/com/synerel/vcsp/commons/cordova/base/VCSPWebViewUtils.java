/*
 * Appends an extra user-agent token to a WebView's current user-agent string.
 */
package com.synerel.vcsp.commons.cordova.base;

import android.text.TextUtils;

import com.tencent.smtt.sdk.WebView;
import com.synerel.vcsp.common.utils.VCSPMyLog;

public class VCSPWebViewUtils {

    public static void setVipUserAgentString(WebView webView, String userAgent) {

        if(webView == null) {
            return;
        }

        String browserUA = webView.getSettings().getUserAgentString();

        StringBuilder sb = new StringBuilder();
        // With browser UA "A" and token "B" the result is "A B"; an empty or null browser UA gives
        // just "B".
        if(!TextUtils.isEmpty(browserUA)) {
            sb.append(browserUA).append(" ");
        }
        sb.append(userAgent);

        String ua = sb.toString();
        VCSPMyLog.info(VCSPWebViewUtils.class, "vipua = " + ua);
        webView.getSettings().setUserAgent(ua);
    }
}
