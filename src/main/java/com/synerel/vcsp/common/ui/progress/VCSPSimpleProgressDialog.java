/*
 * Holds one shared progress dialog in a static field for all callers. Each show variant builds a
 * new VCSPCustomProgressDialog only when none is held or the held one is not showing. A repeated
 * call while the dialog is visible does nothing and ignores any new title or context. Any
 * Exception or Error during creation or showing is logged and clears the field, and dismiss closes
 * the dialog and clears it. Dismiss listeners attach to whichever dialog is held at that moment,
 * so they only take effect after a show call.
 */
package com.synerel.vcsp.common.ui.progress;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.synerel.vcsp.common.ui.R;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.common.utils.VCSPSDKUtils;

public class VCSPSimpleProgressDialog {

    private static VCSPCustomProgressDialog sDialog;

    /**
     * 显示缓冲加载动画
     */
    public static void show(Context context) {
        try {
            // A held dialog that was hidden, for example cancelled with the back key, is replaced
            // rather than reused.
            if (VCSPSDKUtils.isNull(sDialog) || !sDialog.isShowing()) {
                sDialog = new VCSPCustomProgressDialog(context, R.style.VCSPMySimpleDialog);
                sDialog.show();
            }
        } catch (Exception e) {
            VCSPMyLog.error(VCSPSimpleProgressDialog.class, e.getMessage(), e);
            sDialog = null;
        } catch (Error e) {
            VCSPMyLog.error(VCSPSimpleProgressDialog.class, e.getMessage(), e);
            sDialog = null;
        }
    }

    /**
     * 显示缓冲加载动画
     */
    public static void show(Context context, String title) {
        try {
            if (VCSPSDKUtils.isNull(sDialog) || !sDialog.isShowing()) {
                sDialog = new VCSPCustomProgressDialog(context, R.style.VCSPMySimpleDialog);
                sDialog.setTitle(title);
                sDialog.show();
            }
        } catch (Exception e) {
            VCSPMyLog.error(VCSPSimpleProgressDialog.class, e.getMessage(), e);
            sDialog = null;
        } catch (Error e) {
            VCSPMyLog.error(VCSPSimpleProgressDialog.class, e.getMessage(), e);
            sDialog = null;
        }
    }

    public static void showAndStayStatusBar(Context context) {
        try {
            if (VCSPSDKUtils.isNull(sDialog) || !sDialog.isShowing()) {
                // The context must be an Activity; otherwise the cast throws, the exception is
                // logged below, and no dialog is shown.
                Window activityWindow = ((Activity) context).getWindow();
                int activityStatusBarColor = Color.WHITE;
                // Below API 21 the color falls back to white, but it is only applied on API 23 and
                // above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activityStatusBarColor = activityWindow.getStatusBarColor();
                }

                sDialog = new VCSPCustomProgressDialog(context, R.style.VCSPMySimpleDialog);

                Window dialogWindow = sDialog.getWindow();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and above, the dialog window draws its own status bar background
                    // in the activity's color and requests dark status bar icons, so the bar looks
                    // unchanged while the dialog covers it.
                    dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    dialogWindow.setStatusBarColor(activityStatusBarColor);
                }

                sDialog.show();
            }
        } catch (Exception e) {
            VCSPMyLog.error(VCSPSimpleProgressDialog.class, e.getMessage(), e);
            sDialog = null;
        } catch (Error e) {
            VCSPMyLog.error(VCSPSimpleProgressDialog.class, e.getMessage(), e);
            sDialog = null;
        }
    }

    /**
     * 关闭
     */
    public static void dismiss() {
        try {
            if (sDialog != null) {
                sDialog.dismiss();
            }
            // The field is cleared even when no dialog was held, so later calls to isShowing
            // return false.
            sDialog = null;
        } catch (Exception e) {
            VCSPMyLog.error(VCSPSimpleProgressDialog.class, e.getMessage(), e);
            sDialog = null;
        } catch (Error e) {
            VCSPMyLog.error(VCSPSimpleProgressDialog.class, e.getMessage(), e);
            sDialog = null;
        }
    }

    public static boolean isShowing() {
        return sDialog != null && sDialog.isShowing();
    }

    /**
     * 设置对话框关闭时的监听
     *
     * @param listener DialogInterface.OnDismissListener
     */
    public static void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (sDialog != null) {
            // This does nothing when no dialog is held, and the listener is lost once a later show
            // replaces the dialog.
            sDialog.setOnDismissListener(listener);
        }
    }

    public static void removeOnDismissListener() {
        if (sDialog != null) {
            sDialog.setOnDismissListener(null);
        }
    }
}
