package com.synerel.vcsp.common.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * URL helpers: query pairs appended to a URL, values encoded for a query.
 */
public class VCSPUrlUtils {

    public static String appendPairs(String url, Map<String, String> pairs) {
        StringBuilder builder = new StringBuilder(url);
        char separator = url.indexOf('?') < 0 ? '?' : '&';
        for (Map.Entry<String, String> entry : pairs.entrySet()) {
            builder.append(separator).append(entry.getKey()).append('=').append(encode(entry.getValue()));
            separator = '&';
        }
        return builder.toString();
    }

    /**
     * The url with key=value added to its query; the value is taken as given (encode it first
     * where needed).
     */
    public static String addUrlGetParam(String url, String key, String value) {
        if (url == null) {
            return null;
        }
        return url + (url.indexOf('?') < 0 ? '?' : '&') + key + '=' + (value == null ? "" : value);
    }

    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
