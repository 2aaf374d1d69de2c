package com.synerel.vcsp.network.plugin;

import com.synerel.vcsp.network.api.VCSPNetworkParam;

/**
 * The HTTP client the network service sends through (named by the NetworkPluginImplement
 * meta-data): it sends the param's request and sets param.networkResponse.
 */
public interface VCSPINetworkPlugin {

    void request(VCSPNetworkParam networkParam) throws Exception;
}
