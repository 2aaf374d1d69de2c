package com.synerel.vcsp.commons.cordova.base;

/**
 * A host screen that wants to hear of each JS API action the page runs.
 */
public interface VCSPIActionInterceptor {
    void handleAction(Object action);
}
