package com.synerel.sdk.wallet.withdrawals.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 提现V2：获取绑定手机号列表
 */
public class GetMobileListParam extends VipBaseSecretParam {
}
