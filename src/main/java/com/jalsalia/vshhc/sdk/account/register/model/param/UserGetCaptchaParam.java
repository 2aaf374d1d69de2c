/*
 * Request fields for asking the server to issue a captcha.
 */
package com.jalsalia.vshhc.sdk.account.register.model.param;

import com.synerel.sdk.api.NewApiParam;

public class UserGetCaptchaParam extends NewApiParam {

    public int captchaType;
    public String captchaId;
    public String bizData;
}
