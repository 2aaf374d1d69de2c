package com.synerel.sdk.wallet.model.entity;

import java.io.Serializable;

/**
 * 换绑手机：向当前手机发送验证码后返回的token
 */
public class CheckReBindPhoneTokenInfo implements Serializable {

    /** 校验当前手机号token */
    public String checkMobileToken;
}
