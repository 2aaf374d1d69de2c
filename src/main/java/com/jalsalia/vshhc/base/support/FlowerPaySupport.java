/*
 * Supplies the pay SDK's progress and home-navigation hooks: progress uses the shared dialog, and
 * both goHome overloads open V2MainActivity, with the second also attaching the SDK page extra.
 */
package com.jalsalia.vshhc.base.support;

import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.custom.DefaultPaySupport;
import com.synerel.sdk.custom.ISDKPageExtra;
import com.jalsalia.vshhc.base.widget.SimpleProgressDialog;
import com.jalsalia.vshhc.sale.activity.V2MainActivity;

public class FlowerPaySupport extends DefaultPaySupport {

    @Override
    public void showProgress(Context context) {
        SimpleProgressDialog.show(context);
    }

    @Override
    public void hideProgress(Context context) {
        SimpleProgressDialog.dismiss();
    }

    @Override
    public void goHome(Context context) {
        // A null context returns early, so no navigation happens.
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, V2MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public <T extends ISDKPageExtra> void goHome(Context context, T extra) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, V2MainActivity.class);
        // The extra is attached even when null, whereas the general SDK support skips a null
        // extra.
        intent.putExtra("sdk_page_extra_data", extra);
        context.startActivity(intent);
    }
}
