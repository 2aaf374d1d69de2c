/*
 * Parses URL query strings into maps and rewrites image URLs with a screen-width and quality
 * suffix. The map methods split pairs on "&" (or on the given characters) and then on "=", storing
 * piece 0 as the key and piece 1 as the value, and "" for a key with no value. buildUrl leaves
 * URLs that already carry a _WxH tag alone and otherwise inserts the device width and a
 * network-dependent percent before the extension.
 */
package com.jalsalia.vshhc.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlAnalyzeUtil {

    public static String getUrlPage(String url) {
        String url_tolower = url.trim().toLowerCase();
        String[] pathPage = url_tolower.split("[?]");
        if (url_tolower.length() > 0 && pathPage.length > 1 && pathPage[0] != null) {
            return pathPage[0];
        }

        return null;
    }

    /**
     * 取URL的所有参数，返回一个Map:ParamMap
     */
    public static Map<String, String> getURLParamKeyValueMap(String url) {

        Map<String, String> ParamMap = new HashMap<String, String>();

        String urlquery = null;
        urlquery = TruncateUrlPage(url);
        if (urlquery == null) {
            return ParamMap;
        }

        // url分为三段：页面, 参数, 锚点
        String[] arrSplit = null;
        // For example, a=1&b&c=2=3&&=5 gives a→1, b→"", c→2 and ""→5. The empty piece is skipped,
        // values are not URL-decoded, and a repeated key keeps its last value.
        arrSplit = urlquery.split("[&]");
        for (String strSplit : arrSplit) {

            String[] arrSplitEqual = null;
            arrSplitEqual = strSplit.split("[=]");

            // 解析出键值
            // 只有一个参数出现的情况
            if (arrSplitEqual.length > 1) {
                // 正确解析
                ParamMap.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                if (!"".equals(arrSplitEqual[0])) {
                    // 只有参数没有值，属可以允许
                    ParamMap.put(arrSplitEqual[0], "");
                }
            }
        }
        return ParamMap;
    }

    /**
     * 取查询字符串的参数
     */
    public static Map<String, String> getParamKeyValueMap(String urlquery) {
        // Same parsing as getURLParamKeyValueMap, applied to a bare query string with no page
        // part; null gives an empty map.
        Map<String, String> ParamMap = new HashMap<>();

        if (urlquery == null)
            return ParamMap;
        // url分为三段：页面, 参数, 锚点
        String[] arrSplit = null;
        arrSplit = urlquery.split("[&]");
        for (String strSplit : arrSplit) {

            String[] arrSplitEqual = null;
            arrSplitEqual = strSplit.split("[=]");

            // 解析出键值
            // 只有一个参数出现的情况
            if (arrSplitEqual.length > 1) {
                // 正确解析
                ParamMap.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                if (!"".equals(arrSplitEqual[0])) {
                    // 只有参数没有值，属可以允许
                    ParamMap.put(arrSplitEqual[0], "");
                }
            }
        }
        return ParamMap;
    }

    /**
     * 取查询字符串的参数
     */
    public static Map<String, String> getParamKeyValueMap(String urlquery, String joinChar) {
        Map<String, String> ParamMap = new HashMap<>();

        if (urlquery == null)
            return ParamMap;
        // url分为三段：页面, 参数, 锚点
        String[] arrSplit = null;
        // joinChar is placed inside a regex character class, so each of its characters is a
        // separator: ";," splits on either ; or ,.
        arrSplit = urlquery.split("[" + joinChar + "]");
        for (String strSplit : arrSplit) {

            String[] arrSplitEqual = null;
            arrSplitEqual = strSplit.split("[=]");

            // 解析出键值
            // 只有一个参数出现的情况
            if (arrSplitEqual.length > 1) {
                // 正确解析
                ParamMap.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                if (!"".equals(arrSplitEqual[0])) {
                    // 只有参数没有值，属可以允许
                    ParamMap.put(arrSplitEqual[0], "");
                }
            }
        }
        return ParamMap;
    }

    /**
     * 返回URL中"?"之后的参数部分，没有参数时返回null
     */
    private static String TruncateUrlPage(String url) {

        String strAllParam = null;
        String[] arrSplit = null;

        // Returns the text between the first "?" and the next one, so a?b?c gives b; no "?",
        // nothing after it, or input of one character gives null.
        strAllParam = url.trim();
        arrSplit = strAllParam.split("[?]");
        if (strAllParam.length() > 1) {
            if (arrSplit.length > 1) {
                if (arrSplit[1] != null) {
                    return arrSplit[1];
                }
            }
        }
        return null;
    }

    public static String buildUrl(String url, Context context) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        Pattern pattern = Pattern.compile("^.*_\\d+x\\d+.*");
        Matcher matcher = pattern.matcher(url);
        boolean found = matcher.find();
        if (found) {
            return url;
        }

        int index = url.lastIndexOf(".");
        if (index == -1) {
            return url;
        }

        String urlWithoutExtension = url.substring(0, url.lastIndexOf("."));
        String extension = url.substring(url.lastIndexOf("."));

        String percent = getPercent(context);
        String size = getSuffix();

        url = urlWithoutExtension + size + percent + extension;
        return url;
    }


    private static String getSuffix() {
        int width = AndroidUtils.getDisplayWidth();
        // The height is fixed at 6000; only the width follows the display.
        String size = width + "x6000";
        return "_" + size;
    }

    public static String getPercent(Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append("_");
        // _80 on Wi-Fi, _50 for any other network type NetworkUtils reports.
        if (NetworkUtils.getNetWork(context) == NetworkUtils.NETWORKTYPE_WIFI) {
            builder.append("80");
        } else {
            builder.append("50");
        }
        return builder.toString();
    }

}
