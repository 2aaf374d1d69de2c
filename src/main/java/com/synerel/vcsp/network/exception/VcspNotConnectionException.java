package com.synerel.vcsp.network.exception;

/**
 * The device has no network connection.
 */
public class VcspNotConnectionException extends Exception {

    public VcspNotConnectionException(String message) {
        super(message);
    }
}
