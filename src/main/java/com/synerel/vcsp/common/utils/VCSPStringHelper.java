package com.synerel.vcsp.common.utils;

/**
 * String helpers; text that is no number gives 0.
 */
public class VCSPStringHelper {

    public static int stringToInt(String value) {
        return VCSPNumberUtils.stringToInteger(value);
    }
}
