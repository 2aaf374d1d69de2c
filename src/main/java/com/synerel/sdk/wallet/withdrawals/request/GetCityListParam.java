package com.synerel.sdk.wallet.withdrawals.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 提现V2：获取城市列表
 */
public class GetCityListParam extends VipBaseSecretParam {
    /**
     * 省代号
     */
    public String areaCode;
}
