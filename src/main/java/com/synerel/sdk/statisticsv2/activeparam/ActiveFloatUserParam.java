package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 会员中心
 */
public class ActiveFloatUserParam extends CpEventParam {
}
