/*
 * Parses a string to a double and returns 0.0 whenever parsing throws, which includes null input.
 */
package com.synerel.sdk.utils;

public class DoubleUtil {

    /**
     * 解析字符串成double类型，如非数字则返回0.0
     */
    public static double string2Double(String source) {
        double des = 0.0;
        try {
            des = Double.parseDouble(source);
        } catch (Exception e) {
            // 解析失败返回0.0
        }
        return des;
    }
}
