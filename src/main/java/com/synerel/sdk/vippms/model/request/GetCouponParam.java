package com.synerel.sdk.vippms.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 我的优惠券列表请求参数
 */
public class GetCouponParam extends VipBaseSecretParam {
    /**
     * 仓库
     */
    public String warehouse;
}
