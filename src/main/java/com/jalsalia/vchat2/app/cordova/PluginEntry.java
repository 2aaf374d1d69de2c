package com.jalsalia.vchat2.app.cordova;

/**
 * A plugin the page may call: its service name, its class, and whether it is made at start.
 */
public class PluginEntry {
    public final String service;
    public final String pluginClass;
    public final boolean onload;

    public PluginEntry(String service, String pluginClass, boolean onload) {
        this.service = service;
        this.pluginClass = pluginClass;
        this.onload = onload;
    }
}
