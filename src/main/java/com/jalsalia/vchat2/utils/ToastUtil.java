/*
 * Shows a message briefly as a short toast in the given context.
 */
package com.jalsalia.vchat2.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
