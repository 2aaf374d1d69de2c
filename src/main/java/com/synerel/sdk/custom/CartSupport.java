/*
 * Static facade for the cart module that forwards UI, navigation, environment and checkout calls
 * to one DefaultCartSupport instance. The static initializer installs that instance, and
 * setCartSupport can replace it. A host app customizes cart behavior by passing a subclass that
 * overrides methods such as buyMore4FreeShippingFee or showPayLimit. getSource reads BaseConfig
 * directly instead of delegating.
 */
package com.synerel.sdk.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.synerel.sdk.base.utils.BaseConfig;

public class CartSupport {

    /**
     * Set by the static initializer before any static method runs, and never set to null
     * afterwards because the setter ignores null.
     */
    private static DefaultCartSupport sCartSupport;

    static {
        setCartSupport(new DefaultCartSupport());
    }

    public static void setCartSupport(DefaultCartSupport cartSupport) {
        if (null == cartSupport) {
            return;
        }
        // Only the write is synchronized; the forwarding methods read the field without locking.
        synchronized (CartSupport.class) {
            sCartSupport = cartSupport;
        }
    }

    public static void showProductDetail(final Context context, final String productId) {
        sCartSupport.showProductDetail(context, productId);
    }

    /**
     * Overload that also passes extra data through to the support instance.
     */
    public static void showProductDetail(final Context context, final String productId, Object extra) {
        sCartSupport.showProductDetail(context, productId, extra);
    }

    public static void goHome(Context context) {
        sCartSupport.goHome(context);
    }

    public static void showProgress(Context context) {
        sCartSupport.showProgress(context);
    }

    public static void hideProgress(Context context) {
        sCartSupport.hideProgress(context);
    }

    public static void showTip(Context context, String msg) {
        sCartSupport.showTip(context, msg);
    }

    public static void showError(Context context, String msg) {
        sCartSupport.showError(context, msg);
    }

    public static void showSelect(Context context, CharSequence msg, BaseAdapter adapter, AdapterView.OnItemClickListener onClick, DialogInterface.OnCancelListener onCancel) {
        sCartSupport.showSelect(context, msg, adapter, onClick, onCancel);
    }

    public static String getDeviceToken() {
        return sCartSupport.getDeviceToken();
    }

    /**
     * In the default support, a failure while reading preferences yields a fixed warehouse code
     * instead of an exception.
     */
    public static String getWarehouse(Context context) {
        return sCartSupport.getWarehouse(context);
    }

    public static String getVipChannel() {
        return sCartSupport.getVipChannel();
    }

    public static String getSource() {
        return BaseConfig.SOURCE;
    }

    public static void onPaySuccess(Context context) {
        sCartSupport.onPaySuccess(context);
    }

    public static void onPayFailed(Context context) {
        sCartSupport.onPayFailed(context);
    }

    /**
     * 跳转到重新选择城市页面
     */
    public static void goResetCity(Context context) {
        sCartSupport.goResetCity(context);
    }

    /**
     * 退出售后时跳到个人中心
     */
    public static void backPersonalCenter(Context context) {
        sCartSupport.backPersonalCenter(context);
    }

    public static String getAppName() {
        return sCartSupport.getAppName();
    }

    /**
     * The default shows the message as a long toast.
     */
    public static void buyMore4FreeShippingFee(Context context, String feeMsg) {
        sCartSupport.buyMore4FreeShippingFee(context, feeMsg);
    }

    /**
     * The default opens a download page using the pay-limit hint and URL from string resources.
     */
    public static void showPayLimit(Context context) {
        sCartSupport.showPayLimit(context);
    }

    public static String getAppId() {
        return sCartSupport.getAppId();
    }

    /**
     * Forwards under a different name to restoreAesData, which moves saved invoice fields into
     * encrypted preference keys and re-saves the payer.
     */
    public static void restoreBillAesData(Context context) {
        sCartSupport.restoreAesData(context);
    }
}
