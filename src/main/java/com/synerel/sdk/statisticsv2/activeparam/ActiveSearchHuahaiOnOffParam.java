package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 关闭开启 发现
 */
public class ActiveSearchHuahaiOnOffParam extends CpEventParam{
}
