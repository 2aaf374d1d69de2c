/*
 * Routes the session SDK's progress show and hide calls to the app's shared progress dialog, and
 * keeps every other DefaultSessionSupport hook as inherited.
 */
package com.jalsalia.vshhc.base.support;

import android.content.Context;

import com.synerel.sdk.custom.DefaultSessionSupport;
import com.jalsalia.vshhc.base.widget.SimpleProgressDialog;

public class FlowerSessionSupport extends DefaultSessionSupport {

    @Override
    public void showProgress(Context context) {
        SimpleProgressDialog.show(context);
    }

    @Override
    public void hideProgress(Context context) {
        SimpleProgressDialog.dismiss();
    }
}
