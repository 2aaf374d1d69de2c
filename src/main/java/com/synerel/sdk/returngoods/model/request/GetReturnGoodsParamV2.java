/*
 * Request parameters carrying the required order SN, set either by the one-argument constructor or
 * by direct assignment.
 */
package com.synerel.sdk.returngoods.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * 获取可以申请的售后单信息
 */
public class GetReturnGoodsParamV2 extends NewApiParam {

    public String orderSn; //订单SN，必传

    public GetReturnGoodsParamV2() {

    }

    public GetReturnGoodsParamV2(String orderSN) {
        this.orderSn = orderSN;
    }
}
