package com.synerel.vcsp.common.utils;

import java.util.Iterator;
import java.util.Map;

/**
 * Drops the entries of a map whose key or value is null (in place) and returns the map.
 */
public class VCSPMapRemoveNullUtil {

    public static Map removeNull(Map map) {
        if (map == null) {
            return null;
        }
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() == null || entry.getValue() == null) {
                iterator.remove();
            }
        }
        return map;
    }
}
