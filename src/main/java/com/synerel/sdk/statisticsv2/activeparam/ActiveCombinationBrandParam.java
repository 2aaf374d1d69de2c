/*
 * Combination-recommendation brand click; index is a zero-based position stored as a string.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 组合推荐品牌点击
 */
public class ActiveCombinationBrandParam extends CpEventParam {

    public String index;//组合坑位顺序，从0开始编码
    public String cateThreeId;//组合三级id
    public String brandName;

}
