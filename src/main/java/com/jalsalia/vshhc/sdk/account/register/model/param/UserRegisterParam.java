/*
 * Request fields for registering with pid, mobile and password.
 */
package com.jalsalia.vshhc.sdk.account.register.model.param;

import com.synerel.sdk.api.NewApiParam;

public class UserRegisterParam extends NewApiParam {

    public String pid;
    public String mobile;
    public String password;
    public String source = "hhc_android";
}
