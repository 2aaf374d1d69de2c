/*
 * Base class for a Cordova plugin registered as "base" that sends two action names to handlers.
 * "routeTo" goes to the handler a subclass supplies, and "check" goes to the page-support query
 * action.
 */
package com.synerel.sdk.cordovav2.plugin;

import com.synerel.sdk.cordovav2.action.GetUniveralProtocolSupportResultAction;
import com.synerel.vcsp.commons.cordova.base.VCSPBaseCordovaAction;
import com.synerel.vcsp.commons.cordova.plugin.VCSPBasePlugin;
import com.synerel.vcsp.commons.webview.tencent.CallbackContext;
import com.synerel.vcsp.commons.webview.tencent.CordovaInterface;
import com.synerel.vcsp.commons.webview.tencent.CordovaWebView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 自定义插件
 *
 */
public abstract class CustomPlugin extends VCSPBasePlugin {
    /**
     * Action names are public static but not final, so changing one after initialize does not
     * change the keys already placed in actionMap.
     */
    public static class Business {
        public static String ACTION_ROUTETO = "routeTo";
        public static String ACTION_CHECK = "check";
    }

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        // super.initialize runs first, so the plugin name and map entries set here replace any the
        // base class stored under the same keys.
        super.initialize(cordova, webView);
        plugin = "base";
        actionMap.put(Business.ACTION_ROUTETO, getRouteToAction());
        actionMap.put(Business.ACTION_CHECK, new GetUniveralProtocolSupportResultAction());
    }

    /**
     * Called on each initialize to supply the routeTo handler.
     */
    protected abstract VCSPBaseCordovaAction getRouteToAction();

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        return super.execute(action, args, callbackContext);
    }
}
