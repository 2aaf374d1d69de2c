package com.jalsalia.vshhc.base.network.results;

/**
 * The reward of today's sign-in.
 */
public class CpsSignInResponse {
    public String signReward;
}
