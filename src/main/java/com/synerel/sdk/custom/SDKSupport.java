/*
 * Static facade for general SDK UI actions, session data and payment callbacks, forwarding every
 * call to one replaceable DefaultSDKSupport delegate. The static initializer installs the default
 * delegate at class load, so forwarding methods never see an unset field. setSDKSupport lets the
 * app swap in a subclass and ignores null. Unlike the pay facade, this class also exposes the
 * current delegate through getSDKSupport. It also defines two public preference-name constants
 * that it never reads itself.
 */
package com.synerel.sdk.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

public class SDKSupport {

    /**
     * Public name constants for warehouse preferences; any code reading or writing that preference
     * must use the same strings to reach the same stored value.
     */
    public final static String SDK_WAREHOUSE_PREFERENCE_WAREHOUSE_KEY = "warehouse_preference_warehouse_key";
    public final static String SDK_WAREHOUSE_REFERENCE_NAME = "warehouse_preference_name_v2";

    /**
     * Written only by setSDKSupport; it is set at class load and no path here assigns null.
     */
    private static DefaultSDKSupport sSDKSupport;

    static {
        setSDKSupport(new DefaultSDKSupport());
    }

    public static void setSDKSupport(DefaultSDKSupport sdkSupport) {
        // Null is ignored, so the delegate already installed stays in place.
        if (sdkSupport == null) {
            return;
        }
        synchronized (SDKSupport.class) {
            sSDKSupport = sdkSupport;
        }
    }

    /**
     * Returns the default instance unless the app has replaced it, so callers can call its methods
     * directly as well as through the static methods.
     */
    public static DefaultSDKSupport getSDKSupport() {
        return sSDKSupport;
    }

    public static void showProductDetail(Context context, String productId) {
        sSDKSupport.showProductDetail(context, productId);
    }

    public static void goHome(Context context) {
        sSDKSupport.goHome(context);
    }

    public static void showProgress(Context context) {
        sSDKSupport.showProgress(context);
    }

    public static void hideProgress(Context context) {
        sSDKSupport.hideProgress(context);
    }

    public static void showTip(Context context, String text) {
        sSDKSupport.showTip(context, text);
    }

    public static void showError(Context context, String text) {
        sSDKSupport.showError(context, text);
    }

    public static void showSelect(Context context, CharSequence title, BaseAdapter adapter, AdapterView.OnItemClickListener listener, DialogInterface.OnCancelListener cancelListener) {
        sSDKSupport.showSelect(context, title, adapter, listener, cancelListener);
    }

    public static String getDeviceToken() {
        return sSDKSupport.getDeviceToken();
    }

    /**
     * The result comes straight from the delegate; nothing here stores or checks it.
     */
    public static String getWarehouse() {
        return sSDKSupport.getWarehouse();
    }

    public static String getVipChannel() {
        return sSDKSupport.getVipChannel();
    }

    public static String getSource() {
        return sSDKSupport.getSource();
    }

    public static void onPaySuccess(Context context) {
        sSDKSupport.onPaySuccess(context);
    }

    public static void onPayFailed(Context context) {
        sSDKSupport.onPayFailed(context);
    }

    /**
     * 重置仓库
     */
    public static void goResetCity(Context context) {
        sSDKSupport.goResetCity(context);
    }

    public static void backPersonalCenter(Context context) {
        sSDKSupport.backPersonalCenter(context);
    }
}
