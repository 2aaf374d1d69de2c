package com.synerel.sdk.wallet.model.request;

import com.synerel.sdk.api.VipBaseSecretParam;

/**
 * 验证登录密码
 */
public class PostCheckLoginPasswordParam extends VipBaseSecretParam {
    /**
     * 登录密码
     */
    public String password;
}
