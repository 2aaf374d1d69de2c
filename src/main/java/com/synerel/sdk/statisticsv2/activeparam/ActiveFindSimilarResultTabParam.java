package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 相似商品tab埋点
 */
public class ActiveFindSimilarResultTabParam extends CpEventParam {

    /**
     * Kept as a string, so the codes are sent as "0", "1" or "2".
     */
    public String tab_type;// 0-智能同款 1-同款同色 2-跨色/下排
}
