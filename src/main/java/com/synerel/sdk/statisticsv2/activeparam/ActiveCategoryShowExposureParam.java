package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 分类下拉选择 曝光
 */
public class ActiveCategoryShowExposureParam extends CpEventParam {
    public String keyword; // 搜索关键词
    /**
     * The key is lowercase "brandname" here, unlike "brandName" in the click event.
     */
    public String brandname; // 品牌名称
    public String categoryThreeName; // 三级类目名称;
}
