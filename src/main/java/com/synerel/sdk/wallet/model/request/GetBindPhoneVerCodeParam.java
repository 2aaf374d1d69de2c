package com.synerel.sdk.wallet.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 绑定新手机：获取验证码
 */

public class GetBindPhoneVerCodeParam extends VipBaseSecretParam {

    /**
     * 输入的手机号
     */
    public String mobile;

    /**
     * 3次错误超时后的uuid唯一标识
     */
    public String uuid;

    /**
     * 3次错误超时后的 图形验证码
     */
    public String captcha;
}
