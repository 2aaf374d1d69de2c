/*
 * Holds two static route tables, one matched against a page URI and one against a native route
 * name. Each entry names a screen class, decides with detach whether it handles the input, and
 * opens the screen with call.
 */
package com.synerel.sdk.cordova.webview;

import android.content.Context;

import java.net.URI;

/**
 * The app's routes: page links (RouteClassInfo, matched on the URI) and native route names
 * (ExtraRouteClassInfo), each opening a screen.
 */
public class RouterConfigData {
    /**
     * Both tables are null until they are assigned, so readers must allow for null.
     */
    public static RouteClassInfo[] routerClass;
    public static ExtraRouteClassInfo[] extrasRouterClass;

    public abstract static class RouteClassInfo {
        public Class<?> clazz;

        public RouteClassInfo(Class<?> clazz) {
            this.clazz = clazz;
        }

        public abstract boolean detach(URI uri);

        public abstract boolean call(URI uri, String url, Context context);

        /**
         * Reads one query parameter of the URI through ParseUtil.
         */
        public String getParmByName(URI uri, String name) {
            return ParseUtil.getParmByName(uri, name);
        }
    }

    public abstract static class ExtraRouteClassInfo {
        public Class<?> clazz;

        public ExtraRouteClassInfo(Class<?> clazz) {
            this.clazz = clazz;
        }

        public abstract boolean detach(String routeName);

        public abstract boolean call(URI uri, String url, Context context);

        public String getParmByName(URI uri, String name) {
            return ParseUtil.getParmByName(uri, name);
        }
    }
}
