/*
 * Static facade for the session module, forwarding UI actions, session data, payment callbacks and
 * the registration-terms page to one replaceable DefaultSessionSupport delegate. The static
 * initializer installs a default delegate at class load, so no forwarding method runs before the
 * field is set. The app can later pass a subclass to setSessionSupport, which ignores null. Every
 * method passes its arguments through unchanged and returns the delegate's result without storing
 * it.
 */
package com.synerel.sdk.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * session模块内的业务支持管理
 */
public class SessionSupport {

    /**
     * Delegate shared by all static methods here; only setSessionSupport writes it.
     */
    private static DefaultSessionSupport mSessionSupport;

    static {
        // Runs before any static method body, so the first forwarding call already has a delegate.
        setSessionSupport(new DefaultSessionSupport());
    }

    public static void setSessionSupport(DefaultSessionSupport sessionSupport) {
        // A null argument keeps the delegate already installed.
        if (sessionSupport == null) {
            return;
        }
        synchronized (SessionSupport.class) {
            mSessionSupport = sessionSupport;
        }
    }

    public static void showProductDetail(Context context, String productId) {
        mSessionSupport.showProductDetail(context, productId);
    }

    public static void goHome(Context context) {
        mSessionSupport.goHome(context);
    }

    public static void showProgress(Context context) {
        mSessionSupport.showProgress(context);
    }

    public static void hideProgress(Context context) {
        mSessionSupport.hideProgress(context);
    }

    public static void showTip(Context context, String text) {
        mSessionSupport.showTip(context, text);
    }

    public static void showError(Context context, String text) {
        mSessionSupport.showError(context, text);
    }

    public static void showSelect(Context context, CharSequence title, BaseAdapter adapter, AdapterView.OnItemClickListener listener, DialogInterface.OnCancelListener cancelListener) {
        mSessionSupport.showSelect(context, title, adapter, listener, cancelListener);
    }

    public static String getDeviceToken() {
        return mSessionSupport.getDeviceToken();
    }

    /**
     * Returns the delegate's value without caching, so a new delegate changes the result of the
     * next call.
     */
    public static String getWarehouse() {
        return mSessionSupport.getWarehouse();
    }

    public static String getVipChannel() {
        return mSessionSupport.getVipChannel();
    }

    public static String getSource() {
        return mSessionSupport.getSource();
    }

    public static void onPaySuccess(Context context) {
        mSessionSupport.onPaySuccess(context);
    }

    public static void onPayFailed(Context context) {
        mSessionSupport.onPayFailed(context);
    }

    /**
     * 重置仓库
     */
    public static void goResetCity(Context context) {
        mSessionSupport.goResetCity(context);
    }

    public static void backPersonalCenter(Context context) {
        mSessionSupport.backPersonalCenter(context);
    }

    /**
     * Only this facade forwards enterRegisterProvision; the method must exist on
     * DefaultSessionSupport for the call to compile.
     */
    public static void enterRegisterProvision(Context context) {
        mSessionSupport.enterRegisterProvision(context);
    }
}
