package com.synerel.vcsp.commons.cordova.base;

/**
 * A host screen that marks its business data before a synchronous JS API action runs.
 */
public interface VCSPIMarkSourceData {
    void markSourceData();
}
