/*
 * Holds one package-wide static flag, DEBUG, which defaults to false.
 */
package com.synerel.sdk.returngoods;

/**
 * 退货相关
 */
public class Return {
    public static boolean DEBUG;
}
