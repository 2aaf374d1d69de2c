/*
 * Request for the risk check: which action is being checked, and for which user name.
 */
package com.synerel.sdk.session.model.request;

import com.synerel.sdk.api.BaseParam;

/**
 * 风控校验（是否需要图片验证码）的请求参数
 */
public class SecureCheckParam extends BaseParam {
    // 校验类型：登录、注册...
    public String checkType;
    public String userName;
}
