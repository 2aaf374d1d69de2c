package com.jalsalia.vshhc.sale.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * 收藏列表接口
 */
public class V2GoodsFavListParam extends NewApiParam {
    /**
     * 是否为清单商品
     */
    public boolean isPmsGoods;
    /**
     * 分类ID列表
     */
    public String catIdThree;

}
