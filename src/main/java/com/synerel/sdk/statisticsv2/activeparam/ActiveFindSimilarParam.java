/*
 * Similar-goods search event; the type string keeps its snake_case JSON key.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 相似商品搜索
 */
public class ActiveFindSimilarParam extends CpEventParam {

    public String find_similar_type;
}
