/*
 * Parses titles of the form "key=value_key=value" into a map and looks up one key, e.g.
 * "a=1_b=2_c" gives {a=1, b=2}.
 */
package com.jalsalia.vshhc.base.helper;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class TitleParser {

    public static String filterTitle(String strTitle, String root) {
        Map<String, String> map = parse(strTitle);

        // Null for an empty title or a key that is absent.
        return (map != null) ? map.get(root) : null;
    }

    public static Map<String, String> parse(String strTitle) {

        if (TextUtils.isEmpty(strTitle)) return null;

        String[] subTitle = strTitle.split("_");
        if (subTitle == null) return null;

        Map<String, String> result = new HashMap<>();
        for (String sub : subTitle) {
            String[] value = sub.split("=");
            // Pieces without exactly one "=" are skipped; a piece such as "a=" splits to one
            // element and is dropped.
            if (value == null || value.length != 2) continue;

            // A repeated key keeps the value of its last occurrence.
            result.put(value[0], value[1]);
        }

        return result;
    }
}
