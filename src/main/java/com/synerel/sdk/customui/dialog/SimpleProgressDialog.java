package com.synerel.sdk.customui.dialog;

import android.app.Activity;
import android.content.Context;

/**
 * The SDK screens' one loading dialog: show(context) puts it over that screen (replacing one still
 * shown), dismiss() hides whatever is showing.
 */
public class SimpleProgressDialog {
    private static CustomProgressDialog sDialog;

    public static void show(Context context) {
        dismiss();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        sDialog = CustomProgressDialog.getInstance(context);
        sDialog.show();
    }

    public static void dismiss() {
        if (sDialog != null) {
            CustomProgressDialog dialog = sDialog;
            sDialog = null;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
