package com.synerel.vcsp.common.event.security;

import java.io.Serializable;

/**
 * The outcome of the security challenge page: its status and the challenge token to log in with.
 */
public class VCSPProtectLoginEvent implements Serializable {
    public String status;
    public String challengeToken;

    public VCSPProtectLoginEvent(String status, String challengeToken) {
        this.status = status;
        this.challengeToken = challengeToken;
    }
}
