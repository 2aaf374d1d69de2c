/*
 * Strips app-specific query parameters from a URL and classifies a parsed parameter list by its
 * "step" parameter. filterOutAppVersion splits the query, drops each name that isAppParam matches
 * against sAppParams, and rebuilds the URL from the remaining pairs. The two page checks only
 * inspect name/value pairs and never touch a URL themselves.
 */
package com.synerel.sdk.cordova.custom;

import android.text.TextUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

public class Viva {

    /**
     * isAppParam compares against these names case-insensitively, so "APP_VERSION=3" is dropped as
     * well.
     */
    static String[] sAppParams = {"app_version", "app_name", "source", "client", "mars_cid", "mobile_channel", "mobile_platform", "width", "height", "net"};

    /**
     * 过滤掉url 中拼接的appParams
     *
     * @param url
     * @return
     */
    public static String filterOutAppVersion(String url) {
        // The input comes back unchanged when it is empty, has no '?', or parsing throws, for
        // example a malformed URL or a '?' outside the query that leaves getQuery null.
        String tempUrl = url;
        if (!TextUtils.isEmpty(tempUrl)) {
            if (tempUrl.contains("?")) {
                try {
                    URL urlObj = new URL(tempUrl);
                    String query = urlObj.getQuery();
                    String[] nameValuePairs = query.split("&");
                    if (nameValuePairs != null) {
                        // A HashMap does not keep query order, so kept pairs may come back in any
                        // order.
                        Map<String, String> filterParams = new HashMap<String, String>();
                        for (String nameValuePair : nameValuePairs) {
                            String[] nameAndValue = nameValuePair.split("=", 2);
                            // The name ends at the first '=', so "a=b=c" keeps "b=c" as its value and
                            // "flag" is kept with no value. A repeated name keeps its last value.
                            if (!TextUtils.isEmpty(nameAndValue[0]) && !isAppParam(nameAndValue[0])) {
                                filterParams.put(nameAndValue[0], nameAndValue.length == 2 ? nameAndValue[1] : null);
                            }
                        }
                        StringBuffer filterUrlBuffer = new StringBuffer(tempUrl.subSequence(0, tempUrl.indexOf("?") + 1));
                        for (Map.Entry<String, String> entry : filterParams.entrySet()) {
                            filterUrlBuffer.append("&");
                            filterUrlBuffer.append(entry.getKey());
                            if (entry.getValue() != null) {
                                filterUrlBuffer.append("=");
                                filterUrlBuffer.append(entry.getValue());
                            }
                        }
                        tempUrl = filterUrlBuffer.toString();
                    }
                } catch (Exception e) {
                }
            }
        }
        return tempUrl;
    }

    /**
     * 是否是viva 列表页url
     *
     * @param list
     * @return
     */
    public static boolean isVivaListPageUrl(List<NameValuePair> list) {
        // Returns true for a null or empty list. Any "step" name, whatever its value, makes it
        // false.
        if (list != null) {
            for (NameValuePair nv : list) {
                if ("step".equalsIgnoreCase(nv.getName())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 是否是viva 详情页url
     *
     * @param list
     * @return
     */
    public static boolean isVivaDetailPageUrl(List<NameValuePair> list) {
        // Needs a single pair whose name is "step" and whose value is "detail", both ignoring
        // case. A null list gives false.
        if (list != null) {
            for (NameValuePair nv : list) {
                if ("step".equalsIgnoreCase(nv.getName()) && "detail".equalsIgnoreCase(nv.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Linear scan over the fixed name array.
     */
    static boolean isAppParam(String name) {
        for (String param : sAppParams) {
            if (param.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

}
