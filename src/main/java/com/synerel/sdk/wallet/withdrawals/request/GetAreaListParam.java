package com.synerel.sdk.wallet.withdrawals.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 提现V2：获取地区（省）列表
 */
public class GetAreaListParam extends VipBaseSecretParam {
}
