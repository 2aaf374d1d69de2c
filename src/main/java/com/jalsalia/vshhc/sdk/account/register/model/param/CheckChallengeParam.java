/*
 * Request fields for submitting a challenge token tied to a pid, with a default `source`.
 */
package com.jalsalia.vshhc.sdk.account.register.model.param;

import com.synerel.sdk.api.NewApiParam;

public class CheckChallengeParam extends NewApiParam {

    public String pid;
    public String challengeId;
    public String challengeToken;
    public String source = "hhc_android";
}
