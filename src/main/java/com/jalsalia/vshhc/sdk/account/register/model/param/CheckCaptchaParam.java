/*
 * Request fields for checking a captcha answer; `source` defaults to a fixed client tag.
 */
package com.jalsalia.vshhc.sdk.account.register.model.param;

import com.synerel.sdk.api.NewApiParam;

public class CheckCaptchaParam extends NewApiParam {

    public int captchaType;
    public String captchaId;
    public String bizData;
    public String source = "hhc_android";
    public String sid;
}
