/*
 * Supplies fallback ISDKSupport behavior for when the host app provides nothing of its own.
 * Navigation hooks only raise a reminder toast through showTip, and progress and selection use the
 * SDK's own dialog and popup. The payment, city-reset and personal-center callbacks do nothing,
 * and the getters return fixed strings or BaseConfig constants.
 */
package com.synerel.sdk.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.base.utils.ToastUtils;
import com.synerel.sdk.customui.dialog.SimpleProgressDialog;
import com.synerel.sdk.customui.popselect.PopupSelectWindow;

public class DefaultSDKSupport implements ISDKSupport {

    @Override
    public void showProductDetail(Context context, String productId) {
        // Both showProductDetail overloads and both goHome overloads ignore everything but the
        // context and route a reminder through showTip. Because that call is virtual, a subclass
        // that overrides showTip also changes how the reminder appears.
        showTip(context, "App must override showProductDetail!");
    }

    @Override
    public void showProductDetail(Context context, String productId, Object obj) {
        showTip(context, "App must override showProductDetail!");
    }

    @Override
    public void goHome(Context context) {
        showTip(context, "App must override goHome!");
    }

    @Override
    public <T extends ISDKPageExtra> void goHome(Context context, T extra) {
        showTip(context, "App must override goHome!");
    }

    @Override
    public void showProgress(Context context) {
        SimpleProgressDialog.show(context);
    }

    @Override
    public void hideProgress(Context context) {
        // The context argument is not used here; the dismissal goes through a static call that
        // takes none.
        SimpleProgressDialog.dismiss();
    }

    @Override
    public void showTip(Context context, String msg) {
        // ToastUtils.showToast takes only the message, so the context is ignored, and showError
        // behaves exactly like showTip.
        ToastUtils.showToast(msg);
    }

    @Override
    public void showError(Context context, String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showSelect(Context context, CharSequence title, BaseAdapter adapter, AdapterView.OnItemClickListener listener, DialogInterface.OnCancelListener cancelListener) {
        // A new PopupSelectWindow is built on every call, so consecutive calls each show their own
        // window.
        new PopupSelectWindow(context).show(title,adapter,listener,cancelListener);
    }

    @Override
    public void onPaySuccess(Context context) {

    }

    @Override
    public void onPayFailed(Context context) {

    }

    @Override
    public void goResetCity(Context context) {

    }

    @Override
    public void backPersonalCenter(Context context) {

    }

    @Override
    public String getDeviceToken() {
        return "";
    }

    @Override
    public String getWarehouse() {
        return "VIP_SH";
    }

    @Override
    public String getVipChannel() {
        return "te";
    }

    @Override
    public String getSource() {
        // Source, app name and app id all come from BaseConfig constants.
        return BaseConfig.SOURCE;
    }

    @Override
    public String getAppName() {
        return BaseConfig.APP_NAME;
    }

    @Override
    public String getAppId() {
        return BaseConfig.APP_ID;
    }
}
