/*
 * Callback contract for adding cookies for a host and showing a failure view for an error.
 */
package com.synerel.sdk.cordova3.webview;

import java.util.List;

public interface IEls {
    public void addCookies(String host, List<String> cookie);

    public void showFailView(Exception error);
}
