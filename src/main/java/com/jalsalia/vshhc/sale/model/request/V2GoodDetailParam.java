/*
 * Goods-detail request for NewApiParam; isSingleColor is an int that defaults to 0 when unset.
 */
package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

public class V2GoodDetailParam extends NewApiParam {

    public String goodsId;
    public String adId;
    public int isSingleColor;
}
