package com.synerel.sdk.returngoods.model.request;

import com.synerel.sdk.api.NewApiParam;

// 获取退货进展
public class GetReturnProcessParam extends NewApiParam {

    // 退货单号
    public String returnId;

    //售后类型
    //1：退货  2：换货
    public int afterSaleType = 1;
}
