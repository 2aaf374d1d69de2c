/*
 * SMS code request on NewApiParam rather than BaseRequest: mobile, sid, and source defaulting to
 * hhc_android.
 */
package com.jalsalia.vshhc.sdk.account.model.request;

import com.synerel.sdk.api.NewApiParam;

public class ThirdGetSmsCaptchaCodeParam extends NewApiParam {

    public String mobile;
    public String sid;
    public String source = "hhc_android";

}
