package com.synerel.vcsp.security.challenge;

/**
 * A security challenge to open: the page's url and the challenge's id and signature.
 */
public class VCSPChallengeConfig {
    public String challengeUrl;
    public String challengeId;
    public String challengeSign;
}
