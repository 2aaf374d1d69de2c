/*
 * Request fields for a quick login identified by pid.
 */
package com.jalsalia.vshhc.sdk.account.register.model.param;

import com.synerel.sdk.api.NewApiParam;

public class QuickLoginParam extends NewApiParam {

    public String pid;
    public String source = "hhc_android";
}
