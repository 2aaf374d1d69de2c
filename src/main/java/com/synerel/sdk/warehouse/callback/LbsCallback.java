/*
 * Receives the result of a location check: a matched location name, or no match.
 */
package com.synerel.sdk.warehouse.callback;

/**
 * package_name com.synerel.sdk.warehouse.callback.
 * classname  LbsCallback
 */
public interface LbsCallback {
    public void matchLocation(String locationName);
    public void notMatchLocation();
}
