package com.jalsalia.vchat2.app.cordova.plugin;

import com.jalsalia.vchat2.app.cordova.CordovaPlugin;

public class WhitelistPlugin extends CordovaPlugin {

    @Override
    public Boolean shouldAllowRequest(String url) {
        return true;
    }

    @Override
    public Boolean shouldAllowBridgeAccess(String url) {
        return true;
    }

    @Override
    public Boolean shouldAllowNavigation(String url) {
        return true;
    }

}
