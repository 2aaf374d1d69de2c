package com.synerel.sdk.vippms.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 激活优惠券请求参数
 */
public class PostActivateCouponParam extends VipBaseSecretParam {
    /**
     * 优惠券号
     */
    public String couponSn;
}
