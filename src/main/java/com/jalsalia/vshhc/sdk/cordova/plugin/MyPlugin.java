/*
 * Gives CustomPlugin a new RouteToAction on each getRouteToAction call.
 */
package com.jalsalia.vshhc.sdk.cordova.plugin;

import com.synerel.sdk.cordovav2.plugin.CustomPlugin;
import com.synerel.vcsp.commons.cordova.base.VCSPBaseCordovaAction;
import com.jalsalia.vshhc.sdk.cordova.action.RouteToAction;

public class MyPlugin extends CustomPlugin {
    @Override
    protected VCSPBaseCordovaAction getRouteToAction() {
        return new RouteToAction();
    }
}
