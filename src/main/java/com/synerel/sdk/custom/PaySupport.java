/*
 * Static facade that forwards each payment-related UI action, query and result callback to one
 * replaceable DefaultPaySupport delegate. The static initializer installs a default delegate when
 * the class loads. This means the field is set before any forwarding method body runs. The host
 * app may later pass a subclass to setPaySupport, which ignores null so the delegate is never
 * cleared. Every forwarding method passes its arguments unchanged and returns whatever the current
 * delegate returns.
 */
package com.synerel.sdk.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * SDK界面交互注入, 通过替换 DefaultPaySupport
 */
public class PaySupport {

    /**
     * Delegate shared by every static method here; only setPaySupport writes it.
     */
    private static DefaultPaySupport sPaySupport;

    static {
        // Class initialization runs before the first static method call, so no forwarding method
        // can run against an unset delegate.
        setPaySupport(new DefaultPaySupport());
    }

    public static void setPaySupport(DefaultPaySupport paySupport) {
        // A null argument keeps the previous delegate instead of clearing it.
        if (paySupport == null) {
            return;
        }
        synchronized (PaySupport.class) {
            sPaySupport = paySupport;
        }
    }

    public static void showProductDetail(Context context, String productId) {
        sPaySupport.showProductDetail(context, productId);
    }

    public static void goHome(Context context) {
        sPaySupport.goHome(context);
    }

    /**
     * Any ISDKPageExtra subtype passes through unchanged; the delegate decides how to use it.
     */
    public static <T extends ISDKPageExtra> void goHome(Context context, T data) {
        sPaySupport.goHome(context, data);
    }

    public static void showProgress(Context context) {
        sPaySupport.showProgress(context);
    }

    public static void hideProgress(Context context) {
        sPaySupport.hideProgress(context);
    }

    public static void showTip(Context context, String text) {
        sPaySupport.showTip(context, text);
    }

    public static void showError(Context context, String text) {
        sPaySupport.showError(context, text);
    }

    public static void showSelect(Context context, CharSequence title, BaseAdapter adapter, AdapterView.OnItemClickListener listener, DialogInterface.OnCancelListener cancelListener) {
        sPaySupport.showSelect(context, title, adapter, listener, cancelListener);
    }

    /**
     * Returns the delegate's value as is, with no caching here, so a delegate swap changes later
     * results at once.
     */
    public static String getDeviceToken() {
        return sPaySupport.getDeviceToken();
    }

    public static String getWarehouse() {
        return sPaySupport.getWarehouse();
    }

    public static String getVipChannel() {
        return sPaySupport.getVipChannel();
    }

    public static String getSource() {
        return sPaySupport.getSource();
    }

    public static void onPaySuccess(Context context) {
        sPaySupport.onPaySuccess(context);
    }

    public static void onPayFailed(Context context) {
        sPaySupport.onPayFailed(context);
    }

    /**
     * 重置仓库
     */
    public static void goResetCity(Context context) {
        sPaySupport.goResetCity(context);
    }

    public static void backPersonalCenter(Context context) {
        sPaySupport.backPersonalCenter(context);
    }
}
