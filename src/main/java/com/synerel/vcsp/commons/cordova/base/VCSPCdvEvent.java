package com.synerel.vcsp.commons.cordova.base;

import java.util.Map;

/**
 * Posted when a page registers for native events: event type to the page's JS method.
 */
public class VCSPCdvEvent {
    public Map<String, String> eventMap;

    public VCSPCdvEvent(Map<String, String> eventMap) {
        this.eventMap = eventMap;
    }
}
