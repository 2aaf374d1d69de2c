package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 拇指购
 */
public class ActiveFloatNeigouParam extends CpEventParam  {
}
