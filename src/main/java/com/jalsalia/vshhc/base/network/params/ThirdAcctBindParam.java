package com.jalsalia.vshhc.base.network.params;

/**
 * Built on BaseRequest, while ThirdAcctBindParamV2 uses NewApiParam instead.
 */
public class ThirdAcctBindParam extends BaseRequest {
    /**
     * 用户名
     */
    public String username;
    /**
     * 密码
     **/
    public String password;
    /**
     * 第三方帐号
     **/
    public String appKey;
    /**
     * qq or wb
     **/
    public String source;
}
