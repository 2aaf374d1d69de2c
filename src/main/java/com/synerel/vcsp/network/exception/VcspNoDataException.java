package com.synerel.vcsp.network.exception;

/**
 * The server's answer carried no data that could be read.
 */
public class VcspNoDataException extends Exception {

    public VcspNoDataException(String message) {
        super(message);
    }
}
