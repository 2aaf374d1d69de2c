package com.synerel.sdk.wallet.withdrawals.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 绑定银行卡：获取短信验证码
 */
public class BindCardVerifyCodeParam extends VipBaseSecretParam {
}
