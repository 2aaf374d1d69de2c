package com.synerel.vcsp.commons.h5process.h5;

import java.io.Serializable;

/**
 * Handles an event the main process relays to the web process.
 */
public interface VCSPH5ProcessManagerProxy {
    void handleData(Serializable data);
}
