package com.synerel.sdk.wallet.withdrawals.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 提现V2：获取银行列表
 */
public class GetBankListParam extends VipBaseSecretParam {
}
