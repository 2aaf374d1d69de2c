/*
 * A runtime-visible class annotation naming a class's CpPageV2 constant. StatisticsV2.getCpPageV2
 * reads it reflectively when the object is not a MultiCpPageV2.
 */
package com.synerel.sdk.statisticsv2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Activity需要传入CP页面信息，指定 CpPage虚拟常量即可。
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.TYPE })
public @interface StatisticsPage
{
  public CpPageV2 value();
}
