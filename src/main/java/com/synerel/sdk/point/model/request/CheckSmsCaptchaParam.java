/*
 * Request parameters for verifying a received SMS code together with a pid. bizType defaults to 1.
 */
package com.synerel.sdk.point.model.request;

import com.synerel.sdk.api.NewApiParam;

public class CheckSmsCaptchaParam extends NewApiParam {
    //登录后需要验证短信验证码时，bizType=1；
    //暂时只存在这一种情况
    public int bizType = 1;
    /**
     * 收到的短信验证码
     */
    public String smsCode;

    /**
     * pid
     */
    public String pid;

}
