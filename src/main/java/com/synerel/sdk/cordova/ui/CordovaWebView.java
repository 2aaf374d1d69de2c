/*
 * Configures a WebView subclass the same way on every constructor path. JavaScript, DOM storage
 * and a private database path are turned on, and file URL access is turned off. The app name and
 * version are appended to the user agent, and the router view and chrome clients are installed.
 * The chrome client is kept in a field so refresh and onActivityResult can forward to it; when
 * that client could not be created, both calls do nothing.
 */
package com.synerel.sdk.cordova.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.synerel.sdk.cordova.CordovaWebConfig;
import com.synerel.sdk.cordova.webview.RouterWebChromeClient;
import com.synerel.sdk.cordova.webview.RouterWebViewClient;

public class CordovaWebView extends WebView {

    /**
     * Set only through the RouterWebChromeClient overload of setWebChromeClient; stays null when
     * the Activity cast in settingWebview fails, which turns refresh and onActivityResult into
     * no-ops.
     */
    private RouterWebChromeClient mRouterExchangeClent;

    public CordovaWebView(Context context) {
        super(context);
        settingWebview();
    }

    public CordovaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingWebview();
    }

    public CordovaWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        settingWebview();
    }

    private void settingWebview() {
        getSettings().setSupportZoom(false);
        getSettings().setBuiltInZoomControls(false);
        getSettings().setJavaScriptEnabled(true);
        setHapticFeedbackEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // MIXED_CONTENT_COMPATIBILITY_MODE 在5.0后需要设置http,https混搭
        }
        getSettings().setAllowFileAccess(false);
        //允许数据库
        getSettings().setDatabaseEnabled(true);

        getSettings().setDomStorageEnabled(true);
        // getDir creates the private directory when it is missing, so the path handed to
        // setDatabasePath exists.
        String dir = getContext().getDir("databases", Context.MODE_PRIVATE).getPath();
        getSettings().setDatabasePath(dir);//设置数据库路径;

        // The default agent gets a suffix of a space, the app name, a slash and the version, for
        // example "... MyApp/1.0"; jsAppInfo must be filled before any of these views is built.
        getSettings().setUserAgentString(getSettings().getUserAgentString() + " "
                + CordovaWebConfig.jsAppInfo.getApp_name() + "/" + CordovaWebConfig.jsAppInfo.getApp_version());

        getSettings().setLoadWithOverviewMode(true);
        getSettings().setDefaultTextEncodingName("utf-8");
        getSettings().setUseWideViewPort(true);
        getSettings().setPluginState(WebSettings.PluginState.ON);

        requestFocus();
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                getSettings().setAllowUniversalAccessFromFileURLs(false);
                getSettings().setAllowFileAccessFromFileURLs(false);
            }
        } catch (Exception e) {
        }
        this.setWebViewClient(new RouterWebViewClient(this.getContext()));
        try {
            // The context is cast to Activity, so a view built with another context throws
            // ClassCastException here; the exception is only printed and no chrome client is
            // installed.
            setWebChromeClient(new RouterWebChromeClient(this, null, (Activity) this.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Deprecated
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
    }

    public void setWebViewClient(RouterWebViewClient client) {
        super.setWebViewClient(client);
    }

    @Override
    @Deprecated
    public void setWebChromeClient(WebChromeClient client) {
        super.setWebChromeClient(client);
    }

    /**
     * Only this overload stores the client; a RouterWebChromeClient passed through a variable
     * typed WebChromeClient binds to the overload above and leaves the field unchanged.
     */
    public void setWebChromeClient(RouterWebChromeClient client) {
        this.mRouterExchangeClent = client;
        super.setWebChromeClient(client);
    }


    public void refresh() {
        if (mRouterExchangeClent != null) {
            // Sends the web:refresh event to the page through the stored chrome client.
            mRouterExchangeClent.callJs("web:refresh");
        }
    }


    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (mRouterExchangeClent != null) {
            mRouterExchangeClent.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public static class WebConfig {
        public String title;
        public WebBtnItem leftItem;
        public WebBtnItem rightItem;
    }

    public static class WebBtnItem {
        public String notify_event;
        public String icon;
    }

}
