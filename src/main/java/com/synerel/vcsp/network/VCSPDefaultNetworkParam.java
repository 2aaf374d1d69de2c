package com.synerel.vcsp.network;

import com.synerel.vcsp.network.api.VCSPNetworkParam;

/**
 * The global request settings a service config starts with: empty collections, one attempt
 * (retry 0) and a 10 s timeout; requests whose retry or timeOut is -1 take these.
 */
public class VCSPDefaultNetworkParam extends VCSPNetworkParam {

    public VCSPDefaultNetworkParam() {
        super(new VCSPNetworkParam.Builder());
        retry = 0;
        timeOut = 10 * 1000;
    }
}
