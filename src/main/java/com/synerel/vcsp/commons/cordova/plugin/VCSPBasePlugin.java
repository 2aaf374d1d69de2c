/*
 * Fills the base module's action table for the shared plugin machinery in VCSPBaseCordovaPlugin.
 * After the superclass initialises, it names the module and maps each base action name to a new
 * action object. A page call with one of these names then reaches the matching action, and a name
 * that isn't in actionMap has no action here.
 */
package com.synerel.vcsp.commons.cordova.plugin;

import com.synerel.vcsp.commons.cordova.action.baseaction.VCSPEmitEventAction;
import com.synerel.vcsp.commons.cordova.action.baseaction.VCSPGetAppBaseInfoAction;
import com.synerel.vcsp.commons.cordova.action.baseaction.VCSPGetAppVersionAction;
import com.synerel.vcsp.commons.cordova.action.baseaction.VCSPGetModuleSupportApiAction;
import com.synerel.vcsp.commons.cordova.action.baseaction.VCSPGetSupportModuleAction;
import com.synerel.vcsp.commons.cordova.action.baseaction.VCSPGoToExternalBrowserAction;
import com.synerel.vcsp.commons.cordova.action.baseaction.VCSPIsAppInstalledAction;
import com.synerel.vcsp.commons.cordova.action.baseaction.VCSPOpenCameraAction;
import com.synerel.vcsp.commons.cordova.action.baseaction.VCSPRegisterServiceAction;
import com.synerel.vcsp.commons.cordova.base.VCSPBaseCordovaPlugin;
import com.synerel.vcsp.commons.cordova.base.VCSPCordovaActionConstants;
import com.synerel.vcsp.commons.webview.tencent.CordovaInterface;
import com.synerel.vcsp.commons.webview.tencent.CordovaWebView;

/**
 * The "base" module: the app and page information actions every page may call.
 */
public class VCSPBasePlugin extends VCSPBaseCordovaPlugin {
    /**
     * super.initialize runs first, so anything it reads from plugin or actionMap still sees the
     * values they had before this method set them.
     */
    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        // The module name; it matches the nested class VCSPCordovaActionConstants.base, whose
        // fields list these same actions.
        plugin = "base";
        // Each key is a constant's string value, so the page must use exactly that name. A second
        // put with the same key would replace the earlier action, and each action is a fresh
        // instance that lives as long as this map holds it.
        actionMap.put(VCSPCordovaActionConstants.base.ACTION_GETAPPBASEINFO, new VCSPGetAppBaseInfoAction());
        actionMap.put(VCSPCordovaActionConstants.base.ACTION_GETAPPVERSION, new VCSPGetAppVersionAction());
        actionMap.put(VCSPCordovaActionConstants.base.ACTION_GETSUPPORTMODULE, new VCSPGetSupportModuleAction());
        actionMap.put(VCSPCordovaActionConstants.base.ACTION_GETMODULESUPPORTAPI, new VCSPGetModuleSupportApiAction());
        actionMap.put(VCSPCordovaActionConstants.base.ACTION_GOTOEXTERNALBROWSER, new VCSPGoToExternalBrowserAction());
        actionMap.put(VCSPCordovaActionConstants.base.ACTION_ISAPPINSTALLED, new VCSPIsAppInstalledAction());
        actionMap.put(VCSPCordovaActionConstants.base.ACTION_OPENCAMERA, new VCSPOpenCameraAction());
        actionMap.put(VCSPCordovaActionConstants.base.ACTION_REGISTERSERVICE, new VCSPRegisterServiceAction());
        actionMap.put(VCSPCordovaActionConstants.base.ACTION_EMITEVENT, new VCSPEmitEventAction());
    }
}
