package com.synerel.sdk.wallet.withdrawals.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 提现V2：获取候选真实姓名列表
 */
public class GetCandidateUserNameParam extends VipBaseSecretParam {
}
