package com.synerel.sdk.cordova3.event;

/**
 * Posted on the event bus when a page's title arrives.
 */
public class WebTitleEvent {
    public String title;

    public WebTitleEvent(String title) {
        this.title = title;
    }
}
