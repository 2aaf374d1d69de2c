package com.synerel.vcsp.network.plugin;

/**
 * One answer: the HTTP status and body from the plugin; code and msg read from the body by the
 * response hooks, which also decide success.
 */
public class VCSPNetworkResponse {
    public int status;
    public String body;
    public boolean success;
    public int code;
    public String msg;

    public VCSPNetworkResponse() {
    }

    public VCSPNetworkResponse(int status, String body) {
        this.status = status;
        this.body = body;
    }
}
