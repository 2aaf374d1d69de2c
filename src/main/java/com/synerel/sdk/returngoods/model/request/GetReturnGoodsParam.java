package com.synerel.sdk.returngoods.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 获取可退商品及退货原因
 */
public class GetReturnGoodsParam extends VipBaseSecretParam {
    // 订单中的商品id列表
    public String goodsIdList;

    /**
     * userToken and userSecret are inherited fields, set here together with the goods id list.
     */
    public GetReturnGoodsParam(String userToken, String userSecret, String goodsIdList) {
        this.userToken = userToken;
        this.userSecret = userSecret;
        this.goodsIdList = goodsIdList;
    }
}
