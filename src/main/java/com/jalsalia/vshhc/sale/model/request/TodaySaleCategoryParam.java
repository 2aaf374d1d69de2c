package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * 商品列表接口
 */
public class TodaySaleCategoryParam extends NewApiParam {
    /**
     * 分类
     * 1 - 今日特卖
     * 2 - 品牌宝库
     */
    public int goodsType;
}
