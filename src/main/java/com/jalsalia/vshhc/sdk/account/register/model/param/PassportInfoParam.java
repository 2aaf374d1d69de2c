/*
 * Request fields for fetching passport info by mobile, sid and scene.
 */
package com.jalsalia.vshhc.sdk.account.register.model.param;

import com.synerel.sdk.api.NewApiParam;

public class PassportInfoParam extends NewApiParam {

    public String mobile;
    public String sid;
    public int scene;
    public String source = "hhc_android";
}
