package com.synerel.vcsp.commons.h5process.h5;

import com.synerel.vcsp.common.event.VCSPVipEventbus;

import java.io.Serializable;

/**
 * Posts the events the main process relays on the web process's own event bus, as the main
 * process does with the ones it receives.
 */
public class VCSPH5ProcessManagerProxyImpl implements VCSPH5ProcessManagerProxy {
    @Override
    public void handleData(Serializable data) {
        VCSPVipEventbus.getDefault().post(data);
    }
}
