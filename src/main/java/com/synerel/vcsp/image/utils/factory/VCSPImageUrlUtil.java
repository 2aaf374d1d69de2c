package com.synerel.vcsp.image.utils.factory;

import android.net.Uri;

/**
 * Image url helpers.
 */
public class VCSPImageUrlUtil {

    /**
     * The url's host, or "" when it has none.
     */
    public static String getHost(String url) {
        if (url == null) {
            return "";
        }
        String host = Uri.parse(url).getHost();
        return host == null ? "" : host;
    }
}
