package com.synerel.sdk.order.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * 新版本-订单、取消原因请求参数类
 *
 */
public class V2OrderCancelReasonParam extends NewApiParam {

    /**
     * 0、订单取消原因码
     * 1、退货理由码
     * 2、未通过理由码
     * 3、货损理由码
     * 4、日期异常理由码
     */
    public int type;
}
