/*
 * Backs the general SDK's support hooks with app UI and config: progress uses the shared dialog,
 * tips and errors become toasts, the warehouse comes from AppConfig, and both goHome overloads
 * return to V2MainActivity.
 */
package com.jalsalia.vshhc.base.support;

import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.custom.DefaultSDKSupport;
import com.synerel.sdk.custom.ISDKPageExtra;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.utils.ToastUtils;
import com.jalsalia.vshhc.base.widget.SimpleProgressDialog;
import com.jalsalia.vshhc.sale.activity.V2MainActivity;

/**
 * Describe:SDK的外部支持实现
 */

public class FlowerSDKSupport extends DefaultSDKSupport {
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

    @Override
    public String getWarehouse() {
        return AppConfig.getWareHouse();
    }

    /** 跳转到主页 */
    @Override
    public void goHome(Context context) {
        Intent intent = new Intent(context, V2MainActivity.class);
        // CLEAR_TOP finishes every activity above an existing V2MainActivity in the task,
        // returning the user to it. The context is used without a null check, so callers must pass
        // a non-null one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public <T extends ISDKPageExtra> void goHome(Context context, T extra) {
        Intent intent = new Intent(context, V2MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A null extra is simply left out of the intent.
        if (extra != null) {
            intent.putExtra("sdk_page_extra_data", extra);
        }
        context.startActivity(intent);
    }
}
