/*
 * Forwards every ISDKSupport call, unchanged, to the object returned by
 * SDKSupport.getSDKSupport(), passing the same arguments and returning its result. The target is
 * looked up again on each call instead of being kept in a field, so whatever that accessor returns
 * at the moment of the call handles it. No method here adds behavior, checks arguments or catches
 * exceptions. Null arguments, failures and return values therefore pass straight through in both
 * directions.
 */
package com.synerel.sdk.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

public class DefaultModuleSupport implements ISDKSupport {

    @Override
    public void showProductDetail(Context context, String productId) {
        // Both showProductDetail overloads map to the matching overload on the target, and the
        // extra Object of the second is handed on as is.
        SDKSupport.getSDKSupport().showProductDetail(context, productId);
    }

    @Override
    public void showProductDetail(Context context, String productId, Object obj) {
        SDKSupport.getSDKSupport().showProductDetail(context, productId, obj);
    }

    @Override
    public void goHome(Context context) {
        SDKSupport.getSDKSupport().goHome(context);
    }

    @Override
    public <T extends ISDKPageExtra> void goHome(Context context, T extra) {
        // The generic extra keeps its static type when forwarded, so the target's generic goHome
        // receives the same ISDKPageExtra reference.
        SDKSupport.getSDKSupport().goHome(context, extra);
    }

    @Override
    public void showProgress(Context context) {
        SDKSupport.getSDKSupport().showProgress(context);
    }

    @Override
    public void hideProgress(Context context) {
        SDKSupport.getSDKSupport().hideProgress(context);
    }

    @Override
    public void showTip(Context context, String msg) {
        SDKSupport.getSDKSupport().showTip(context, msg);
    }

    @Override
    public void showError(Context context, String msg) {
        SDKSupport.getSDKSupport().showError(context, msg);
    }

    @Override
    public void showSelect(Context context, CharSequence title, BaseAdapter adapter, AdapterView.OnItemClickListener listener, DialogInterface.OnCancelListener cancelListener) {
        SDKSupport.getSDKSupport().showSelect(context,title,adapter,listener,cancelListener);
    }

    @Override
    public String getDeviceToken() {
        // The getters, down to getAppId, return whatever the target returns, null included, with
        // no default substituted.
        return SDKSupport.getSDKSupport().getDeviceToken();
    }

    @Override
    public String getWarehouse() {
        return SDKSupport.getSDKSupport().getWarehouse();
    }

    @Override
    public String getVipChannel() {
        return SDKSupport.getSDKSupport().getVipChannel();
    }

    @Override
    public String getSource() {
        return SDKSupport.getSDKSupport().getSource();
    }

    @Override
    public void onPaySuccess(Context context) {
        SDKSupport.getSDKSupport().onPaySuccess(context);
    }

    @Override
    public void onPayFailed(Context context) {
        SDKSupport.getSDKSupport().onPayFailed(context);
    }

    @Override
    public void goResetCity(Context context) {
        SDKSupport.getSDKSupport().goResetCity(context);
    }

    @Override
    public void backPersonalCenter(Context context) {
        SDKSupport.getSDKSupport().backPersonalCenter(context);
    }

    @Override
    public String getAppName() {
        return SDKSupport.getSDKSupport().getAppName();
    }

    @Override
    public String getAppId() {
        return SDKSupport.getSDKSupport().getAppId();
    }
}
