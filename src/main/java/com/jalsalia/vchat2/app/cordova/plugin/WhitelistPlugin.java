package com.jalsalia.vchat2.app.cordova.plugin;

import com.jalsalia.vchat2.app.cordova.CordovaPlugin;

public class WhitelistPlugin extends CordovaPlugin {

    @Override
    public Boolean shouldAllowRequest(String url) {
        return true;
    }

    @Override
    public Boolean shouldAllowBridgeAccess(String url) {
        // Local pages and the chat pages on the chat host (BaseConfig2) may use the native bridge.
        return url.startsWith("file://") || url.startsWith("https://cs.shop.example/");
    }

    @Override
    public Boolean shouldAllowNavigation(String url) {
        return true;
    }

}
