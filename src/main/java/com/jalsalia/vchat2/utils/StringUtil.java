package com.jalsalia.vchat2.utils;

import java.util.HashMap;
import java.util.Map;

public class StringUtil {

    public static boolean isEmptyStr(Object value) {
        return value == null || value.toString().trim().isEmpty();
    }

    /** "" for null, else the value's text. */
    public static String parseEmptyStr(Object value) {
        return value == null ? "" : value.toString();
    }

    /** A copy of the map without its null or blank values. */
    public static Map<String, Object> removeEmptyVal(Map<String, Object> map) {
        Map<String, Object> result = new HashMap<>();
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                if (!isEmptyStr(entry.getValue())) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return result;
    }
}
