package com.synerel.sdk.wallet.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 换绑手机：向当前手机发送验证码
 */
public class GetCheckRebindPhoneVerCodeParam extends VipBaseSecretParam {
}
