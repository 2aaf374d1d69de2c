package com.synerel.vcsp.network.exception;

/**
 * The server answered with an HTTP status outside 2xx.
 */
public class VcspNetworkErrorException extends Exception {

    public VcspNetworkErrorException(String message) {
        super(message);
    }
}
