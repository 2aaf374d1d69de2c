/*
 * Holds process-wide static settings for the web container: the domain, JS app info, H5 version,
 * scheme and a shared router callback. The router setters write their class tables into
 * RouterConfigData, and the whitelist check is delegated to WhileList.
 */
package com.synerel.sdk.cordova;

import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.cordova.webview.RouterConfigData;
import com.synerel.sdk.cordova.webview.RouterWebChromeClient;
import com.synerel.sdk.cordova.webview.jsmodel.JsAppInfo;
import com.synerel.sdk.startup.WhileList;

public class CordovaWebConfig {

    /**
     * 项目DOMAIN
     */
    public static String DOMAIN = BaseConfig.DOMAIN;

    public static JsAppInfo jsAppInfo;

    public static String h5Version;

    public static String scheme;

    public static RouterWebChromeClient.RouterCallBack mCommonRouterCallBack;

    public static void setRouterClass(RouterConfigData.RouteClassInfo[] routeClass) {
        RouterConfigData.routerClass = routeClass;
    }

    public static void setExtraRouterClass(RouterConfigData.ExtraRouteClassInfo[] extrasClass) {
        RouterConfigData.extrasRouterClass = extrasClass;
    }

    public static void setDoMain(String doMain) {
        DOMAIN = doMain;
    }


    /**
     * 是否在白名单
     */
    public static boolean isInWhiteList(String url) {
        return WhileList.isInWhiteList(url);
    }
}
