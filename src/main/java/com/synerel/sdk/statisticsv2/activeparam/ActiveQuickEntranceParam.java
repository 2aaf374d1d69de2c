/*
 * Quick entrance click event carrying the entrance type string.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 快捷入口点击
 */
public class ActiveQuickEntranceParam extends CpEventParam{

    public String type;
}
