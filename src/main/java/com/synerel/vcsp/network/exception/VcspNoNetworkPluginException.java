package com.synerel.vcsp.network.exception;

/**
 * No network plugin is installed (the NetworkPluginImplement meta-data names none).
 */
public class VcspNoNetworkPluginException extends Exception {

    public VcspNoNetworkPluginException(String message) {
        super(message);
    }
}
