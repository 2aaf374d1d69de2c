/*
 * Category dropdown selection event; Gson leaves out any field still null.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 分类下拉选择事件上报
 */
public class ActiveCategoryShowParam extends CpEventParam {
    public String keyword; // 搜索关键词
    public String brandName; // 品牌名称
    public String categoryThreeName; // 三级类目名称;
}
