package com.synerel.sdk.order.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * 新版本-订单：订单详情请求参数类
 *
 */
public class V2OrderDetailParam extends NewApiParam {

    /** 订单编号 **/
    public String orderSn;

}
