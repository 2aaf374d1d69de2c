/*
 * Response payload holding only a boolean result flag.
 */
package com.synerel.sdk.api;

public class NoData {
    /**
     * result : true
     */
    public boolean result;
}
