/*
 * Third-party login request whose source type and source string are preset, so callers only supply
 * the login type, user id and bind token.
 */
package com.jalsalia.vshhc.base.network.params;

import com.synerel.sdk.api.NewApiParam;

public class OtherLoginParam extends NewApiParam {

    /**
     * Preset to 1 in every instance; ThirdAcctBindParamV2 uses the same default.
     */
    public int sourceType = 1;
    public String source = "hhc_android";
    public String loginType;
    public String thirdUserId;
    public String thirdBindToken;
}
