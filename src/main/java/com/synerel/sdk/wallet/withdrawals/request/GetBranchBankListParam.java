package com.synerel.sdk.wallet.withdrawals.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 提现V2：获取支行列表
 */
public class GetBranchBankListParam extends VipBaseSecretParam {
    /**
     * 银行代号
     */
    public String bankCode;

    /**
     * 城市代号
     */
    public String cityCode;

    /**
     * 区域代号
     */
    public String areaCode;
}
