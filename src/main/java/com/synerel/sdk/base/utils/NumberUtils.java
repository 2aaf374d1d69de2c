/*
 * Each parser trims the text and falls back to its default on any exception; format rounds through
 * BigDecimal.
 */
package com.synerel.sdk.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Reads numbers from the API's strings: a missing or malformed value gives the default (0).
 */
public class NumberUtils {

    public static int getInt(String value) {
        return getInt(value, 0);
    }

    public static int getInt(String value, int def) {
        try {
            // " 42 " gives 42, while null (a NullPointerException), "4.2" or an out-of-range value
            // gives def.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static int stringToInteger(String value) {
        return getInt(value);
    }

    public static long getLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static float getFloat(String value) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    public static double getDouble(String value) {
        return getDouble(value, 0.0);
    }

    public static double getDouble(String value, double def) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * The value with the given number of decimals, rounded half up ("12.50").
     */
    public static String format(double value, int scale) {
        // Going through the decimal string avoids the double's binary expansion: 2.675 becomes
        // "2.675" and rounds to 2.68 at scale 2, where new BigDecimal(2.675) would give 2.67.
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format(String value, int scale) {
        // Unparseable text becomes 0, so "abc" at scale 2 yields "0.00".
        return format(getDouble(value), scale);
    }
}
