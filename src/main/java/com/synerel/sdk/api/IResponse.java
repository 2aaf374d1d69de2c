package com.synerel.sdk.api;

import java.io.Closeable;
import java.io.InputStream;
import java.io.Reader;

/**
 * Closeable: close after reading the body, stream or reader.
 */
public interface IResponse extends Closeable {
    /**
     * the exception when request.
     */
    Exception exception();

    /**
     * the http status code.
     */
    int code();

    /**
     * will be false if request failed.
     */
    boolean isSuccessful();

    /**
     * the error message when occurs exception.
     */
    String message();

    /**
     * local request start timestamp.
     */
    long startTimeStamp();

    /**
     * local request duration.
     */
    int duration();

    /**
     * allow null or the length of bytes equals zero.
     */
    byte[] bytes();

    /**
     * Stream and reader views of the body. bytes() and string() may be null or empty, so check
     * before use.
     */
    InputStream inputStream();

    /**
     * allow null or length equals zero.
     */
    String string();

    Reader reader();

    String url();
}
