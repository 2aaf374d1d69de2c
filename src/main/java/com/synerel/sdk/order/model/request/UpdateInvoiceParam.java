package com.synerel.sdk.order.model.request;

import com.synerel.sdk.api.NewApiParam;

/**
 * 根据订单SN更改发票信息
 */
public class UpdateInvoiceParam extends NewApiParam {

    /**
     * All invoice fields are strings, so invoiceType is sent as "1" or "2".
     */
    public String invoiceCode;

    //	发票类型：
    //	默认为普通发票
    //	1: 普通发票
    //	2: 增值税专用发票
    public String invoiceType;

    //发票抬头：
    //		根据发票类型判断是否必传：
    //		type=1时，必传
    //		type=2时，忽略此参数
    public String invoiceTitle;
}
