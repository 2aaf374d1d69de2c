/*
 * Request fields for creating a captcha for a scene code.
 */
package com.jalsalia.vshhc.sdk.account.register.model.param;

import com.synerel.sdk.api.NewApiParam;

public class CreateCaptchaParam extends NewApiParam {

    public int scene;
    public String bizData;
    public String source = "hhc_android";
}
