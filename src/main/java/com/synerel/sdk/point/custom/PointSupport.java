/*
 * Static facade that routes every point-module UI action to one replaceable PointDefaultSupport
 * instance. A default instance is installed when the class loads. Callers invoke the static
 * methods, and a third party changes behaviour by passing a subclass to setSupport.
 */
package com.synerel.sdk.point.custom;

import android.content.Context;

/**
 * 第三方应用可以通过setSupport()方法直接替换所需的接口，或者在UI层进行重写或者完全自定义UI
 *
 */
public class PointSupport {
    private static PointDefaultSupport sSupport;
    static {
        setSupport(new PointDefaultSupport());
    }

    public static void setSupport(PointDefaultSupport support) {
        // Null is ignored, so after class initialization sSupport always holds an instance and the
        // delegating methods below never dereference null.
        if (support == null) {
            return;
        }

        synchronized (PointSupport.class) {
            sSupport = support;
        }
    }

    public static void enterOrderDetail(Context context, String orderId) {
        sSupport.enterOrderDetail(context, orderId);
    }

    public static void enterPointHelp(Context context) {
        sSupport.enterPointHelp(context);
    }

    public static void enterGetMore(Context context) {
        sSupport.enterGetMore(context);
    }

    /**
     * goHome, the progress and error calls, the app name and the warehouse all come from the
     * DefaultModuleSupport base.
     */
    public static void goHome(Context context) {
        sSupport.goHome(context);
    }

    public static void showProgress(Context context) {
        sSupport.showProgress(context);
    }

    public static void hideProgress(Context context) {
        sSupport.hideProgress(context);
    }

    public static void showError(Context context, String msg) {
        sSupport.showError(context, msg);
    }

    public static String getAppName() {
        return sSupport.getAppName();
    }

    public static String getWarehouse() {
        return sSupport.getWarehouse();
    }
}
