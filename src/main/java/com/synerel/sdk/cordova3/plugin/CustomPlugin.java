/*
 * Sets up a plugin named base whose routeTo entry in actionMap comes from the subclass during
 * initialize, after the parent's own setup has run; execute adds nothing and hands each call to
 * the parent class.
 */
package com.synerel.sdk.cordova3.plugin;

import com.synerel.sdk.cordova3.base.VCSPBaseCordovaAction;
import com.synerel.sdk.cordova3.base.VCSPBaseCordovaPlugin;
import com.synerel.sdk.cordova3.tencent.CallbackContext;
import com.synerel.sdk.cordova3.tencent.CordovaInterface;
import com.synerel.sdk.cordova3.tencent.CordovaWebView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 自定义插件 (system web view: the "base" module's routeTo)
 *
 */
public abstract class CustomPlugin extends VCSPBaseCordovaPlugin {
    public static class Business {
        public static String ACTION_ROUTETO = "routeTo";
        public static String ACTION_CHECK = "check";
    }

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        // Subclasses supply the routeTo action, and getRouteToAction is called once per
        // initialize.
        plugin = "base";
        // The key is read from Business.ACTION_ROUTETO at this moment, and any earlier routeTo
        // entry is replaced.
        actionMap.put(Business.ACTION_ROUTETO, getRouteToAction());
    }

    protected abstract VCSPBaseCordovaAction getRouteToAction();

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Every action, routeTo included, goes to the parent unchanged, along with any
        // JSONException it throws.
        return super.execute(action, args, callbackContext);
    }
}
