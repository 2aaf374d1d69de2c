/*
 * Mutable static switches and the limit that PointInterfaceImpl returns from its getters.
 */
package com.synerel.sdk.point;

/**
 * 一些内部使用的配置参数
 */

public class PointConfig {
    //使用积分
    public static boolean sUsePoint = true;
    //默认使用积分
    public static boolean sDefaultUsePoint = true;
    public static int sMaxQuickPayPoint = 2000;
}
