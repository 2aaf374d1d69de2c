package com.synerel.vcsp.commons.cordova.base;

/**
 * An event a page emits to the app, with its data.
 */
public class VCSPEmitEvent {
    public String event;
    public String data;

    public VCSPEmitEvent(String event, String data) {
        this.event = event;
        this.data = data;
    }
}
