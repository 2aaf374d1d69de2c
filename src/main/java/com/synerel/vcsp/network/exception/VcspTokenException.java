package com.synerel.vcsp.network.exception;

/**
 * The server refused the request's vcsp token (codes 11006/11007); it stops the retries.
 */
public class VcspTokenException extends Exception {

    public final String url;

    public VcspTokenException(String url, String message) {
        super(message + " url = " + url);
        this.url = url;
    }
}
