/*
 * Keeps plugin entries by service name and creates plugins by reflection on demand; exec routes
 * each page call to its plugin and answers the callback with an error status when the plugin is
 * missing, the action unknown or the arguments malformed. The navigation and bridge checks ask
 * only plugins already created.
 */
package com.jalsalia.vchat2.app.cordova;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.apache.cordova.PluginResult;
import org.json.JSONException;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat container's web view with its plugins: it makes each plugin on its first call (or at
 * start when the entry says onload), runs the page's calls, and asks the plugins whether the page
 * may open a link.
 */
public class CordovaWebView {
    private final CordovaWebViewEngine engine;
    private CordovaInterface cordova;
    private CordovaPreferences preferences;
    /**
     * Insertion order means plugins are asked and notified in creation order; a service name
     * repeated in the entries keeps the last entry.
     */
    private final Map<String, PluginEntry> entries = new LinkedHashMap<>();
    private final Map<String, CordovaPlugin> plugins = new LinkedHashMap<>();

    public CordovaWebView(Context context) {
        engine = new CordovaWebViewEngine(context, this);
    }

    public void init(CordovaInterface cordova, List<PluginEntry> pluginEntries, CordovaPreferences preferences) {
        this.cordova = cordova;
        this.preferences = preferences;
        // Every entry is registered before any onload plugin is made, so an onload plugin's
        // initialize can already look up other services.
        if (pluginEntries != null) {
            for (PluginEntry entry : pluginEntries) {
                entries.put(entry.service, entry);
            }
            for (PluginEntry entry : pluginEntries) {
                if (entry.onload) {
                    getPlugin(entry.service);
                }
            }
        }
    }

    public CordovaWebViewEngine getEngine() {
        return engine;
    }

    public View getView() {
        return engine.getView();
    }

    public CordovaPreferences getPreferences() {
        return preferences;
    }

    public void loadUrlIntoView(String url) {
        if (shouldAllowNavigation(url)) {
            engine.loadUrl(url);
        }
    }

    /** A link is refused only when a plugin says false. */
    public synchronized boolean shouldAllowNavigation(String url) {
        // Only plugins already made are asked; with none made yet, every link passes.
        for (CordovaPlugin plugin : plugins.values()) {
            if (Boolean.FALSE.equals(plugin.shouldAllowNavigation(url))) {
                return false;
            }
        }
        return true;
    }

    /** A page may call the plugins only when a plugin says true. */
    public synchronized boolean shouldAllowBridgeAccess(String url) {
        // The opposite default to navigation: with no plugin made, or none answering true, bridge
        // access is refused.
        for (CordovaPlugin plugin : plugins.values()) {
            if (Boolean.TRUE.equals(plugin.shouldAllowBridgeAccess(url))) {
                return true;
            }
        }
        return false;
    }

    public synchronized CordovaPlugin getPlugin(String service) {
        CordovaPlugin plugin = plugins.get(service);
        if (plugin == null) {
            PluginEntry entry = entries.get(service);
            if (entry == null) {
                return null;
            }
            try {
                // Needs a public no-argument constructor; on any failure the error is printed,
                // null is returned and nothing is cached, so the next call tries again.
                plugin = (CordovaPlugin) Class.forName(entry.pluginClass).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            plugin.serviceName = service;
            plugin.initialize(cordova, this);
            plugins.put(service, plugin);
        }
        return plugin;
    }

    public void exec(String service, String action, String callbackId, String rawArgs) {
        CordovaPlugin plugin = getPlugin(service);
        // Made even when the plugin is missing, so the page always hears back on its callback id.
        CallbackContext callbackContext = new CallbackContext(callbackId, this);
        if (plugin == null) {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.CLASS_NOT_FOUND_EXCEPTION));
            return;
        }
        try {
            // A plugin that returns true must send its result itself, possibly later.
            if (!plugin.execute(action, rawArgs, callbackContext)) {
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.INVALID_ACTION));
            }
        } catch (JSONException e) {
            // Only JSONException becomes a result; any other exception from execute reaches the
            // caller of exec.
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.JSON_EXCEPTION));
        }
    }

    public void sendPluginResult(PluginResult result, String callbackId) {
        engine.getView().sendPluginResult(result, callbackId);
    }

    public synchronized void onActivityResult(int requestCode, int resultCode, Intent intent) {
        for (CordovaPlugin plugin : plugins.values()) {
            plugin.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public synchronized void handleDestroy() {
        for (CordovaPlugin plugin : plugins.values()) {
            plugin.onDestroy();
        }
        // Cleared after the notifications, so a later getPlugin would make fresh plugins; the
        // entries stay.
        plugins.clear();
        engine.destroy();
    }
}
