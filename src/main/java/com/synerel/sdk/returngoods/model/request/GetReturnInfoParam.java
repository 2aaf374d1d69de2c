/*
 * Request parameters identifying an after-sale record by order SN and return ID.
 */
package com.synerel.sdk.returngoods.model.request;

import com.synerel.sdk.api.NewApiParam;

// 获取售后详情
public class GetReturnInfoParam extends NewApiParam {

    // 订单SN
    public String orderSn;

    public String returnId;
}
