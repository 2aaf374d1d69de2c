/*
 * Result of SMS ticket validation, holding a pid and optional challenge data.
 */
package com.jalsalia.vshhc.sdk.account.register.model;

import android.text.TextUtils;

public class ValidSmsTicket {

    public String pid;
    public String challengeId;
    public String challengeSign;
    public String challengeUrl;

    /**
     * True only when challengeId, challengeSign and challengeUrl are all non-empty; a single
     * missing value means no challenge.
     */
    public boolean needChallenged() {
        return !TextUtils.isEmpty(challengeId) && !TextUtils.isEmpty(challengeSign) && !TextUtils.isEmpty(challengeUrl);
    }
}
