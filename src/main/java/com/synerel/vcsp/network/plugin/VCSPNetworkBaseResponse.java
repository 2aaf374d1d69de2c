package com.synerel.vcsp.network.plugin;

/**
 * The common head of the SDK's API answers: code (1 is success) and msg.
 */
public class VCSPNetworkBaseResponse {
    public int code;
    public String msg;
}
