/*
 * Shortens size names for display. filter first maps "0" or "*" to the 均码 label, then strips a
 * bracketed part and cuts at the last "-" and then at the last "/". formatSizeName applies only
 * the first matching cut. Both return "" for null or empty input.
 */
package com.jalsalia.vshhc.base.utils;

import android.text.TextUtils;

public class SizeStringFilter {
    public static String filter(String sizeName) {
        if(TextUtils.isEmpty(sizeName)) {
            return "";
        } else {

            if ("0".equals(sizeName) || "*".equals(sizeName)) {
                sizeName = "均码";
            }

            String filtedSizeName = sizeName;
            filtedSizeName = filterBracket(filtedSizeName);
            // The cuts run in this order: XL-2/3 loses -2/3 at the "-" step and stays XL, and
            // S/165 becomes S.
            filtedSizeName = filtedSizeName.contains("-") ? filtedSizeName.substring(0, filtedSizeName.lastIndexOf("-")) : filtedSizeName;
            filtedSizeName = filtedSizeName.contains("/") ? filtedSizeName.substring(0, filtedSizeName.lastIndexOf("/")) : filtedSizeName;
            return filtedSizeName;
        }
    }

    /**
     * Removes the span from the earliest opening bracket, ASCII or full-width, through the last
     * closing bracket of either kind, so M(170/92A) becomes M. When only one kind of opening
     * bracket is present, max picks its index over -1. Nothing changes unless an opening bracket
     * comes before a closing one, and replace removes every copy of the span.
     */
    private static String filterBracket(String sizeName) {
        int start = sizeName.indexOf("(");
        int start1 = sizeName.indexOf("（");
        start = start > -1 && start1 > -1 ? Math.min(start, start1) : Math.max(start, start1);

        int end = sizeName.lastIndexOf(")");
        int end1 = sizeName.lastIndexOf("）");
        end = Math.max(end, end1);

        if (start > -1 && end > -1 && start < end) {
            try {
                String t = sizeName.substring(start, end + 1);
                sizeName = sizeName.replace(t, "");
            } catch (Exception e) {
            }
        }
        return sizeName;
    }

    /**
     * Checks in a fixed order and cuts before the last "(", then "（", then "/", then "-", using
     * only the first one present: L(175/96A) gives L and 170-180 gives 170. The remaining branches
     * all return the name unchanged.
     */
    public static String formatSizeName(String sizeName) {
        if(TextUtils.isEmpty(sizeName)) {
            return "";
        } else if (sizeName.contains("(")) {
            return sizeName.substring(0, sizeName.lastIndexOf("("));
        } else if (sizeName.contains("（")) {
            return sizeName.substring(0, sizeName.lastIndexOf("（"));
        } else if (sizeName.contains("/")) {
            return sizeName.substring(0, sizeName.lastIndexOf("/"));
        } else if (sizeName.contains("-")) {
            return sizeName.substring(0, sizeName.lastIndexOf("-"));
        } else if (sizeName.equals("均码")) {
            return sizeName;
        } else if (sizeName.contains("(") && sizeName.contains("（") || sizeName.contains("(") && sizeName.contains("/")) {
            return sizeName;
        } else {
            return sizeName;
        }
    }
}
