/*
 * Adapts the module SDK's support hooks to the app's own UI: progress calls open or close the
 * shared progress dialog, and both tips and errors become toasts, while every other hook keeps
 * DefaultModuleSupport's behaviour.
 */
package com.jalsalia.vshhc.base.support;

import android.content.Context;

import com.synerel.sdk.custom.DefaultModuleSupport;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.widget.SimpleProgressDialog;

public class DefaultSupport extends DefaultModuleSupport {

    @Override
    public void showProgress(Context context) {
        SimpleProgressDialog.show(context);
    }

    @Override
    public void hideProgress(Context context) {
        SimpleProgressDialog.dismiss();
    }

    @Override
    public void showTip(Context context, String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showError(Context context, String msg) {
        ToastUtils.showToast(msg);
    }
}
