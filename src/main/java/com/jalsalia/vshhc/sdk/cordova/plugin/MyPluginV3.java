/*
 * Cordova plugin that hands routeTo calls to RouteToActionV3, creating a new action each time one
 * is requested, while initialization is left entirely to CustomPlugin.
 */
package com.jalsalia.vshhc.sdk.cordova.plugin;

import com.synerel.sdk.cordova3.base.VCSPBaseCordovaAction;
import com.synerel.sdk.cordova3.plugin.CustomPlugin;
import com.synerel.sdk.cordova3.tencent.CordovaInterface;
import com.synerel.sdk.cordova3.tencent.CordovaWebView;
import com.jalsalia.vshhc.sdk.cordova.action.RouteToActionV3;

public class MyPluginV3 extends CustomPlugin {


    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
    }

    @Override
    protected VCSPBaseCordovaAction getRouteToAction() {
        return new RouteToActionV3();
    }

}
