/*
 * Turns on JavaScript, DOM storage and UTF-8 text for a chat web view, then installs a Cordova web
 * view client and chrome client that keep their own handling and pass link loads, page ends,
 * errors and progress on to one callback. Page end, error and progress reach the callback after
 * the Cordova handling; link loading is decided by the callback alone.
 */
package com.jalsalia.vchat2.utils;

import com.synerel.vcsp.commons.webview.tencent.CordovaChromeClient;
import com.synerel.vcsp.commons.webview.tencent.CordovaWebView;
import com.synerel.vcsp.commons.webview.tencent.CordovaWebViewClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * Sets up a chat web view: scripts and storage on, the page's links, progress and errors handed to
 * a callback, and the Cordova bridge kept in place.
 */
public class WebViewUtils {

    /**
     * The callback passed with a view gets all four events of that view; passing null keeps just
     * the Cordova handling.
     */
    public interface WebViewCallback {
        boolean shouldOverrideUrlLoading(WebView view, String url);

        void onPageFinished(WebView view, String url);

        void onProgressChanged(WebView view, int newProgress);

        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
    }

    public static void setWebViewCallback(final CordovaWebView webView, final WebViewCallback callback) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new CordovaWebViewClient(null, webView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // No super call here: false, also when there is no callback, lets the web view
                // load the link itself, while true means the callback handled it.
                return callback != null && callback.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The Cordova client finishes its own work for the page before the callback runs.
                super.onPageFinished(view, url);
                if (callback != null) {
                    callback.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Cordova handles the error first, then the callback hears it.
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (callback != null) {
                    callback.onReceivedError(view, errorCode, description, failingUrl);
                }
            }
        });
        webView.setWebChromeClient(new CordovaChromeClient(null, webView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The Cordova client sees the progress first, then the callback gets the same
                // value.
                super.onProgressChanged(view, newProgress);
                if (callback != null) {
                    callback.onProgressChanged(view, newProgress);
                }
            }
        });
    }
}
