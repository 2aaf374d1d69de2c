package com.synerel.sdk.statisticsv2;

/**
 * 含有多个页面级别的activity，需要实现此接口
 * 
 * 如TabActivity
 * 
 */
public interface MultiCpPageV2
{
  /**
   * 获取当前的页面信息
   */
  public CpPageV2 getCurrentCpPage2();
}
