/*
 * Sets up the Cordova container shared by every page built on it. loadConfig replaces the
 * preferences with a new set whose log level is INFO, applies the launching intent's extras to
 * them, and registers a fixed list of plugin entries. As a result, each subclass exposes the same
 * native, speech, SDK utility and whitelist services to its web content.
 */
package com.jalsalia.vchat2.app.v2;

import com.jalsalia.vchat2.app.cordova.CordovaActivity;
import com.jalsalia.vchat2.app.cordova.CordovaPreferences;
import com.jalsalia.vchat2.app.cordova.PluginEntry;
import com.jalsalia.vchat2.app.cordova.plugin.SDKUtilJSPlugin;
import com.jalsalia.vchat2.app.cordova.plugin.VChatNativeJSPlugin;
import com.jalsalia.vchat2.app.cordova.plugin.VChatSpeechJSPlugin;
import com.jalsalia.vchat2.app.cordova.plugin.WhitelistPlugin;

import java.util.ArrayList;

public abstract class BaseActivityV2 extends CordovaActivity {
    private final static String TAG = "BaseActivityV2";

    @Override
    protected void loadConfig() {
        preferences = makePreferences();
        preferences.setPreferencesBundle(getIntent().getExtras());

        // 功能插件，白名单插件
        pluginEntries = makePluginEntries();
    }

    private CordovaPreferences makePreferences() {
        CordovaPreferences preferences = new CordovaPreferences();
        preferences.set("loglevel", "INFO");
        return preferences;
    }

    private ArrayList<PluginEntry> makePluginEntries() {
        ArrayList<PluginEntry> pluginEntries = new ArrayList<PluginEntry>();


        // 支持actions
        pluginEntries.add(new PluginEntry("VCHATNATIVE", VChatNativeJSPlugin.class.getName(), true));
        pluginEntries.add(new PluginEntry("VCHATSPEECH", VChatSpeechJSPlugin.class.getName(), true));
        pluginEntries.add(new PluginEntry("SDKUTIL", SDKUtilJSPlugin.class.getName(), true));

        // 白名单
        pluginEntries.add(new PluginEntry("whitelist", WhitelistPlugin.class.getName(), true));

        return pluginEntries;
    }

    @Override
    public String getTAG() {
        return TAG;
    }
}
