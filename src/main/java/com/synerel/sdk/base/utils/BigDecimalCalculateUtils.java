/*
 * Adds two numeric strings exactly as BigDecimal values, treating null, empty or unparsable input
 * as zero, then narrows the sum to float.
 */
package com.synerel.sdk.base.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/***
 * 允许用于加法计算
 */
public class BigDecimalCalculateUtils {

    /***
     * 加法计算
     */
    public static float add(String value1, String value2) {
        // Example: "abc" plus "2.5" gives 2.5f.
        return (float) formatBitDecimal(value1).add(formatBitDecimal(value2)).doubleValue();
    }

    private static BigDecimal formatBitDecimal(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                return new BigDecimal(value);
            } catch (Exception e) {
            }
        }
        return new BigDecimal("0");
    }

}
