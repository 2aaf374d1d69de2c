/*
 * Passes both page completion and page errors to its CordovaWebView, which cancels that load's
 * timeout in either case.
 */
package com.synerel.vcsp.commons.webview.tencent;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Ends the load timeout of its {@link CordovaWebView} when a page finishes.
 */
public class CordovaWebViewClient extends WebViewClient {
    protected final CordovaInterface cordova;
    protected final CordovaWebView appView;

    public CordovaWebViewClient(CordovaInterface cordova, CordovaWebView view) {
        this.cordova = cordova;
        this.appView = view;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (appView != null) {
            appView.onPageFinished(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Reporting an error as a finish cancels the timeout, so the view's load-error task runs
        // only when neither callback arrives in time.
        if (appView != null) {
            appView.onPageFinished(failingUrl);
        }
    }
}
