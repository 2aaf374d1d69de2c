package com.synerel.vcsp.network.plugin;

/**
 * An API answer with its payload under "data".
 */
public class VCSPNetworkResponseResult<T> extends VCSPNetworkBaseResponse {
    public T data;
}
