/*
 * Third-party account bind request with a mobile number, SMS code and passport fields, plus the
 * same preset source type and source string as OtherLoginParam.
 */
package com.jalsalia.vshhc.base.network.params;

import com.synerel.sdk.api.NewApiParam;

public class ThirdAcctBindParamV2 extends NewApiParam {

    public String mobile;
    public String pid;
    public String smsCode;
    public int passportType;
    public int sourceType = 1;
    public String source = "hhc_android";
    public String loginType;
    public String thirdUserId;
    public String thirdBindToken;
    public String captchaType;
    public String loginPid;
}
