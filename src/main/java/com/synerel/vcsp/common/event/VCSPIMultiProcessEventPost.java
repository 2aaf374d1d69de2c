package com.synerel.vcsp.common.event;

/**
 * Hands an event to the app's other process (the web process), where it is posted on that
 * process's own bus.
 */
public interface VCSPIMultiProcessEventPost {

    void notifyEvent(Object eventbusData);

    void notifyEvent(Object eventbusData, boolean postImmediately);
}
