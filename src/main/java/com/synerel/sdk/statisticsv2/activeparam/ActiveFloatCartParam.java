package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 购物车：
 */
public class ActiveFloatCartParam extends CpEventParam {
}
