package com.synerel.sdk.vippms.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 国际站优惠券列表请求参数
 */
public class GetHaitaoCouponParam extends VipBaseSecretParam {
    /**
     * 商品数量
     */
    public int goodsNum;

    /**
     * 尺码ID
     */
    public String sizeId;
}
