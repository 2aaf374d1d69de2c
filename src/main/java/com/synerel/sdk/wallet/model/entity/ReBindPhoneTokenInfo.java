package com.synerel.sdk.wallet.model.entity;

import java.io.Serializable;

/**
 * 换绑手机：向新手机发送验证码后返回的token
 */
public class ReBindPhoneTokenInfo implements Serializable {

    /** 换绑手机号token */
    public String rebindMobileToken;
}
