/*
 * Static helpers for preparing web view URLs. changeHttpsDomain upgrades an http URL to https when
 * the force flag is set and the host is not on the exempt list. addCommonParameterMap appends
 * shared query parameters.
 */
package com.synerel.vcsp.commons.webview;

import android.text.TextUtils;

import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.common.utils.VCSPUrlUtils;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class WebViewUrlUtils {

    public static String changeHttpsDomain(String url, List<String> sourceURL, boolean forceHttpsWebGate) {

        if (TextUtils.isEmpty(url)) {
            return url;
        }

        try {
            URI uri = URI.create(url);
            String scheme = uri.getScheme();
            // Only a scheme that is "http", in any letter case, goes further; https, other schemes
            // and URLs without a scheme come back unchanged.
            if (!(scheme == null || !scheme.equalsIgnoreCase("http"))) {
                String host = uri.getHost();
                if (!(host == null)) {

                    // The host must match a list entry exactly; "m.example.com" is not exempted by
                    // an entry of "example.com".
                    if (sourceURL != null && (sourceURL.contains(host))) {
                        return url;
                    } else {
                        if (forceHttpsWebGate == true) {
                            String preAddress = "https";
                            int position = url.indexOf("://");
                            if (position <= 5) {
                                String subString = url.substring(position, url.length());
                                url = preAddress + subString;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A malformed URL makes URI.create throw; the error is logged and the URL is returned
            // as it was.
            VCSPMyLog.error(WebViewUrlUtils.class, e);
        }
        return url;
    }

    public static String addCommonParameterMap(String url, Map<String, String> commonParameterMap) {
        if (commonParameterMap != null) {
            // A null map returns the URL untouched.
            url = VCSPUrlUtils.appendPairs(url, commonParameterMap);
        }
        return url;
    }
}
