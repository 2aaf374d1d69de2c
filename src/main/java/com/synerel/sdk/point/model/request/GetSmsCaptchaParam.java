/*
 * Request parameters for requesting an SMS captcha. bizType defaults to 1.
 */
package com.synerel.sdk.point.model.request;

import com.synerel.sdk.api.NewApiParam;

public class GetSmsCaptchaParam extends NewApiParam {
    //登录后需要验证短信验证码时，bizType=1；
    //暂时只存在这一种情况
    public int bizType = 1;
}
