package com.synerel.vcsp.common.utils;

/**
 * Number parsing for values read from text; text that is no number gives 0.
 */
public class VCSPNumberUtils {

    public static int stringToInteger(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
