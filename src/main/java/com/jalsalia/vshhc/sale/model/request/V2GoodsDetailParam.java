/*
 * Request parameters naming one goods ID and an isSingleColor flag.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * 获取商品详情数据
 */
public class V2GoodsDetailParam extends NewApiParam {
    public String goodsId;
    public int isSingleColor;
}
