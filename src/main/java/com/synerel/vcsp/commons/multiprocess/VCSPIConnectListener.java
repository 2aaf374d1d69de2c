package com.synerel.vcsp.commons.multiprocess;

/**
 * Told once the link to the main process's service is up; calls can be made from here on.
 */
public interface VCSPIConnectListener {
    void onConnect(VCSPMultiProcessHelper helper);
}
