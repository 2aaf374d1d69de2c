package com.synerel.vcsp.commons.webview.tencent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import com.tencent.smtt.sdk.WebView;

import com.synerel.sdk.startup.WhileList;

import org.apache.cordova.NativeToJsMessageQueue;

/**
 * The X5 web view with the Cordova bridge: the page calls plugins through the
 * {@code _cordovaNative} interface or a {@code gap:} prompt, and their results go back as script
 * that Cordova's message queue encodes.
 */
public class CordovaWebView extends WebView {
    /** How long a page may take before the load-error task runs. */
    public static int loadUrlTimeoutValue = 20000;

    protected CordovaInterface cordova;
    private PluginManager pluginManager;
    private final NativeToJsMessageQueue jsMessageQueue = new NativeToJsMessageQueue();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable loadError;
    private final Runnable loadTimeout = new Runnable() {
        @Override
        public void run() {
            stopLoading();
            if (loadError != null) {
                loadError.run();
            }
        }
    };

    public CordovaWebView(Context context) {
        super(context);
        setup(context instanceof CordovaInterface ? (CordovaInterface) context : null);
    }

    public CordovaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context instanceof CordovaInterface ? (CordovaInterface) context : null);
    }

    public CordovaWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context instanceof CordovaInterface ? (CordovaInterface) context : null);
    }

    public CordovaWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle);
        setup(context instanceof CordovaInterface ? (CordovaInterface) context : null);
    }

    public CordovaWebView(Context context, CordovaInterface cordova) {
        super(context);
        setup(cordova);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setup(CordovaInterface cordova) {
        this.cordova = cordova;
        pluginManager = new PluginManager(this, cordova);
        jsMessageQueue.addBridgeMode(new NativeToJsMessageQueue.BridgeMode() {
            @Override
            public void onNativeToJsMessageAvailable(final NativeToJsMessageQueue queue) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String js = queue.popAndEncodeAsJs();
                        if (js != null) {
                            evaluateJavascript(js, null);
                        }
                    }
                });
            }
        });
        jsMessageQueue.setBridgeMode(0);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new ExposedJsApi(), "_cordovaNative");
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CordovaInterface getCordova() {
        return cordova;
    }

    /** Runs when a page has not finished within {@link #loadUrlTimeoutValue}. */
    public void setLoadError(Runnable loadError) {
        this.loadError = loadError;
    }

    @Override
    public void loadUrl(String url) {
        if (url != null && !url.startsWith("javascript:")) {
            handler.removeCallbacks(loadTimeout);
            handler.postDelayed(loadTimeout, loadUrlTimeoutValue);
        }
        super.loadUrl(url);
    }

    /** Shows the given html as the page. */
    public void loadData(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /** Called by the web view client once a page has finished. */
    public void onPageFinished(String url) {
        handler.removeCallbacks(loadTimeout);
    }

    public void sendPluginResult(org.apache.cordova.PluginResult result, String callbackId) {
        jsMessageQueue.addPluginResult(result, callbackId);
    }

    /** Runs a call the page made. */
    public void exec(String service, String action, String callbackId, String arguments) {
        pluginManager.exec(service, action, callbackId, arguments);
    }

    /** Whether a page at this URL may call the plugins: its host is on the Cordova white list or the app's. */
    public boolean shouldAllowBridgeAccess(String url) {
        return Config.isUrlWhiteListed(url) || WhileList.isInWhiteList(url);
    }

    public void handleDestroy() {
        handler.removeCallbacks(loadTimeout);
        pluginManager.onDestroy();
    }

    /**
     * The interface cordova.js calls in its JS-object bridge mode. It is called on the bridge's thread,
     * where the page's URL can't be read, so the call runs on the main thread, and only while the
     * page's URL may use the bridge. (A frame inside the page can't be told apart on this path.)
     */
    public class ExposedJsApi {
        @JavascriptInterface
        public String exec(final String service, final String action, final String callbackId, final String arguments) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    String url = getUrl();
                    if (url != null && shouldAllowBridgeAccess(url)) {
                        CordovaWebView.this.exec(service, action, callbackId, arguments);
                    }
                }
            });
            return "";
        }
    }
}
