/*
 * Home tab click event carrying the tab name.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 首tab点击
 */
public class ActiveHomeTabbarItemParam extends CpEventParam {

    public String name;
}
