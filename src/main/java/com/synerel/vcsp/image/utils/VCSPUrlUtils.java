/*
 * Extracts parts of a URL string: getHost parses it with java.net.URL and returns the host, and
 * getUrlScheme takes the text before "://". Both return an empty string on empty input and log
 * errors instead of throwing.
 */
package com.synerel.vcsp.image.utils;

import android.text.TextUtils;

import com.synerel.vcsp.common.utils.VCSPMyLog;

import java.net.URL;

public class VCSPUrlUtils {


    /**
     * 获取URL的domain,如：www.baidu.com
     */
    public static String getHost(String url) {
        if ((url == null) || (url.trim().equals(""))) {
            return "";
        }

        String host = "";
        try {
            URL parsedUrl = new URL(url);
            host = parsedUrl.getHost();
        } catch (Exception ex) {
            VCSPMyLog.error(VCSPUrlUtils.class, "getHost error", ex);
        }
        return host;
    }

    /**
     * 获取URL scheme,如：https、http
     */
    public static String getUrlScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String scheme = "";
        try {
            int index = url.indexOf("://");
            if (index >= 4) {
                scheme = url.substring(0, index);
            }
        } catch (Exception ex) {
            VCSPMyLog.error(VCSPUrlUtils.class, "getHost error", ex);
        }
        return scheme;
    }


}
