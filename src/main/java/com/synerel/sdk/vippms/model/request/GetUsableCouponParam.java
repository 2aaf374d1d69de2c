package com.synerel.sdk.vippms.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 可用优惠券列表请求参数
 */
public class GetUsableCouponParam extends VipBaseSecretParam {
    /**
     * 供应商ID
     */
    public String supplierId;

    /**
     * 仓库
     */
    public String warehouse;
}
