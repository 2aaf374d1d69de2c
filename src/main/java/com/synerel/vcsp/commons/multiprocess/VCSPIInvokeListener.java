package com.synerel.vcsp.commons.multiprocess;

/**
 * Receives the result of a call made in the main process.
 */
public interface VCSPIInvokeListener<T> {
    void onResult(T result);
}
