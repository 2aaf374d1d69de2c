/*
 * Creates a plugin lazily on its first call, looking its class up by service name in Config, and
 * keeps it for later calls on the same web view. exec answers every failure through a fresh
 * CallbackContext: CLASS_NOT_FOUND_EXCEPTION when no plugin can be made, INVALID_ACTION when
 * execute returns false, JSON_EXCEPTION for bad arguments, and an error with the exception message
 * otherwise. onActivityResult and onDestroy pass on to every plugin created so far, and onDestroy
 * also drops them.
 */
package com.synerel.sdk.cordova3.tencent;

import android.content.Intent;

import com.synerel.vcsp.commons.webview.tencent.Config;
import com.synerel.vcsp.commons.webview.tencent.PluginResult;

import org.json.JSONException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Creates each plugin named in {@link Config} on its first call and hands it the page's calls.
 */
public class PluginManager {
    private final CordovaWebView webView;
    private final CordovaInterface cordova;
    /**
     * Insertion order means activity results and destroy reach plugins in the order they were
     * created.
     */
    private final Map<String, CordovaPlugin> plugins = new LinkedHashMap<>();

    public PluginManager(CordovaWebView webView, CordovaInterface cordova) {
        this.webView = webView;
        this.cordova = cordova;
    }

    /**
     * Synchronized so two calls for the same service can't each create and initialize their own
     * plugin.
     */
    public synchronized CordovaPlugin getPlugin(String service) {
        CordovaPlugin plugin = plugins.get(service);
        if (plugin == null) {
            String className = Config.getPluginClass(service);
            // A service with no registered class yields null, which exec answers as class not
            // found.
            if (className == null) {
                return null;
            }
            try {
                // The class needs a public no-argument constructor; any failure to load or create
                // it also yields null.
                plugin = (CordovaPlugin) Class.forName(className).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // id and initialize come before the put, so a stored plugin has always been
            // initialized.
            plugin.id = service;
            plugin.initialize(cordova, webView);
            plugins.put(service, plugin);
        }
        return plugin;
    }

    public void exec(String service, String action, String callbackId, String rawArgs) {
        CordovaPlugin plugin = getPlugin(service);
        // A new context for each call, so each callback id gets at most one final result.
        CallbackContext callbackContext = new CallbackContext(callbackId, webView);
        if (plugin == null) {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.CLASS_NOT_FOUND_EXCEPTION));
            return;
        }
        try {
            if (!plugin.execute(action, rawArgs, callbackContext)) {
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.INVALID_ACTION));
            }
        } catch (JSONException e) {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.JSON_EXCEPTION));
        } catch (Exception e) {
            // Any other exception from the plugin becomes an error carrying the exception's
            // message.
            callbackContext.error(e.getMessage());
        }
    }

    public synchronized void onActivityResult(int requestCode, int resultCode, Intent intent) {
        for (CordovaPlugin plugin : plugins.values()) {
            plugin.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public synchronized void onDestroy() {
        for (CordovaPlugin plugin : plugins.values()) {
            plugin.onDestroy();
        }
        // Cleared so that any later call creates and initializes new plugins.
        plugins.clear();
    }
}
