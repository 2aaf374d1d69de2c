/*
 * Turns an ad item's adInfo query string into routing properties and opens a native page from
 * them. The parsed pairs are first merged into the item's extendsKeys. jump2NativeV2 resolves a
 * page number and hands it to RouteToPage. When no page matches, it falls back to jump2Native,
 * which reads a numeric pageId action instead.
 */
package com.jalsalia.vshhc.base.router;

import android.content.Context;
import android.text.TextUtils;

import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.jalsalia.vshhc.sale.activity.SearchHomeActivity;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.HashMap;
import java.util.Map;

public class RouterUtils {

    /**
     * Compared against the integer value of the "pageId" property; 1 opens the search home page.
     */
    public static final int ROUTER_ACTION_SEARCH = 1;

    /**
     * 跳转原生页面
     */
    public static void jump2Native(Context mContext, SalesADDataItemV2 dataItemV2, CpPageV2 fromPage) {
        // Parsed properties are merged into extendsKeys, so that map must already exist on the
        // item. Only pageId 1 does anything; a missing pageId gives -1 and falls to default.
        if (dataItemV2 == null) {
            return;
        }
        Map<String, String> map = parseProps(dataItemV2);
        if (map != null) {
            dataItemV2.extendsKeys.putAll(map);
        }
        int action = getActionFromProps(map);
        switch (action) {
            case ROUTER_ACTION_SEARCH:
                SearchHomeActivity.startMe(dataItemV2, fromPage, null, null, "0");
                break;
            default:
                break;
        }
    }

    /**
     * 按页面编号跳转原生页面，匹配不到时按旧方式跳转
     */
    public static void jump2NativeV2(Context context, SalesADDataItemV2 dataItemV2, CpPageV2 fromPage) {
        // "newPageNum" takes priority over "pageNum". For example, adInfo "newPageNum=&pageNum=12"
        // gives an empty newPageNum, so "12" is passed to CpPageV2.match. A null match falls back
        // to jump2Native.
        if (dataItemV2 == null) return;
        Map<String, String> map = parseProps(dataItemV2);
        if (map != null) {
            dataItemV2.extendsKeys.putAll(map);
        }
        String numPageFromProps = getNewPageNumFromProps(map);
        if (TextUtils.isEmpty(numPageFromProps)) {
            numPageFromProps = getPageNumFromProps(map);
        }
        final CpPageV2 page = CpPageV2.match(numPageFromProps);
        if (page != null) {
            RouteToPage.routeTo(context, dataItemV2, page,fromPage);
        } else {
            //兼容老的
            jump2Native(context, dataItemV2, fromPage);
        }
    }

    /**
     * 将url传中的参数转换为map，以key-value的形式保存
     */
    public static Map<String, String> getUrlParams(String url) {
        // The whole string is split on '&' and then each part on '='. No URL decoding is done, and
        // a leading "path?" stays part of the first key. For example, "a=1&b&&c=2=3" yields a→"1",
        // b→"", c→"2": the empty segment is skipped and text after a second '=' is dropped. A
        // later duplicate key overwrites an earlier one.
        Map<String, String> map = new HashMap<String, String>();
        if (url == null) {
            return map;
        }
        String[] params = url.split("[&]");
        for (String param : params) {
            String[] p = param.split("[=]");
            if (p.length > 1) {
                map.put(p[0], p[1]);
            } else {
                if (!TextUtils.isEmpty(p[0])) {
                    map.put(p[0], "");
                }
            }
        }
        return map;
    }

    private static Map<String, String> parseProps(SalesADDataItemV2 dataItemV2) {
        // Returns null when adValue is missing or adInfo is empty; the callers treat a null map as
        // having no properties.
        if (dataItemV2.adValue != null && !TextUtils.isEmpty(dataItemV2.adValue.adInfo)) {
            return getUrlParams(dataItemV2.adValue.adInfo);
        }
        return null;
    }

    private static String getPropByKey(Map<String, String> map, String key) {
        return map != null ? map.get(key) : null;
    }

    private static int getActionFromProps(Map<String, String> map) {
        // Returns -1 when the map or the "pageId" key is absent, which makes jump2Native take its
        // default branch.
        if (map != null && !map.isEmpty() &&
                map.containsKey("pageId") && map.get("pageId") != null) {
            return NumberUtils.getInt(map.get("pageId"));
        } else {
            return -1;
        }
    }

    private static String getPageNumFromProps(Map<String, String> map) {
        if (map != null && !map.isEmpty() &&
                map.containsKey("pageNum") && map.get("pageNum") != null) {
            return map.get("pageNum");
        } else {
            return "";
        }
    }

    private static String getNewPageNumFromProps(Map<String, String> map) {
        if (map != null && !map.isEmpty() &&
                map.containsKey("newPageNum") && map.get("newPageNum") != null) {
            return map.get("newPageNum");
        } else {
            return "";
        }
    }
}
