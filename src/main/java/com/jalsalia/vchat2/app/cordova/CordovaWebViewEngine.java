package com.jalsalia.vchat2.app.cordova;

import android.content.Context;

/**
 * The X5 web view a chat page runs in. The page's bridge calls (its {@code _cordovaNative}
 * interface and {@code gap:} prompts) go to the chat container's plugins, which say what page may make them.
 */
public class CordovaWebViewEngine {
    private final EngineView view;

    public CordovaWebViewEngine(Context context, CordovaWebView parent) {
        view = new EngineView(context, parent);
    }

    public com.synerel.vcsp.commons.webview.tencent.CordovaWebView getView() {
        return view;
    }

    public void loadUrl(String url) {
        view.loadUrl(url);
    }

    public void destroy() {
        view.handleDestroy();
        view.destroy();
    }

    static class EngineView extends com.synerel.vcsp.commons.webview.tencent.CordovaWebView {
        private final CordovaWebView parent;

        EngineView(Context context, CordovaWebView parent) {
            super(context);
            this.parent = parent;
        }

        @Override
        public void exec(String service, String action, String callbackId, String arguments) {
            parent.exec(service, action, callbackId, arguments);
        }

        @Override
        public boolean shouldAllowBridgeAccess(String url) {
            return parent.shouldAllowBridgeAccess(url);
        }
    }
}
