/*
 * Favorites event; the int status always serializes, defaulting to 0.
 */
package com.synerel.sdk.statisticsv2.activeparam;

/**
 * 加入收藏
 */
public class ActiveCollectGoodsParam extends CpEventParam {

    public int collection_status;// 当前商品是否被用户收藏
}
