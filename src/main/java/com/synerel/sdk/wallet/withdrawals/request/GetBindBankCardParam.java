package com.synerel.sdk.wallet.withdrawals.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 提现V2：查询绑定的银行卡
 */
public class GetBindBankCardParam extends VipBaseSecretParam {
}
