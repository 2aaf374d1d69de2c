/*
 * Shows custom toasts built from the vcsp_toast layout with an optional icon, and every show and
 * showNow overload ends in the seven-argument showNow. Each toast is created from the application
 * context. On the N and N_MR1 API levels, the toast's private TN handler is swapped through
 * reflection for a wrapper that logs exceptions thrown while the toast's messages are dispatched.
 * The reflected fields are looked up once and cached in static fields. showGlobalToast instead
 * reuses one shared Toast instance.
 */
package com.synerel.vcsp.common.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.synerel.vcsp.common.utils.VCSPMyLog;

import java.lang.reflect.Field;

public class VCSPToastManager {
    /**
     * Set and cleared within the synchronized showNow, so it only turns away a show requested
     * re-entrantly on the same thread while another is being built.
     */
    private static boolean mIsShowing = false;

    private static final String FIELD_NAME_TN = "mTN";
    private static final String FIELD_NAME_HANDLER = "mHandler";

    private static Field sField_TN;
    private static Field sField_TN_Handler;
    private static boolean sIsHookFieldInit = false;

    /**
     * isSuccess picks the ok icon or the error icon.
     */
    public static void show(Context context, boolean isSuccess, String message) {
        int resId = isSuccess ? R.drawable.vcsp_toast_ok_icon : R.drawable.vcsp_toast_error_icon;
        showNow(context, resId, message);
    }

    public static void show(Context context, String message) {
        showNow(context, 0, message);
    }

    /**
     * message is a string resource id, resolved to text before showing.
     */
    public static void show(Context context, int message) {
        showNow(context, 0, context.getResources().getString(message));
    }

    public static void show(Context context, boolean isSuccess, int message) {
        int resId = isSuccess ? R.drawable.vcsp_toast_ok_icon : R.drawable.vcsp_toast_error_icon;
        showNow(context, resId, context.getResources().getString(message));
    }

    /**
     * The default gravity of -1 and offsets of 0 leave the toast at the system's default position.
     */
    public static synchronized void showNow(Context context, int iconId, String message) {
        showNow(context, iconId, message, -1);
    }

    public static synchronized void showNow(Context context, int iconId, String message,
            int gravity) {
        showNow(context, iconId, message, gravity, 0, 0);
    }

    public static synchronized void showNow(Context context, int iconId, String message, int gravity,
            int x, int y) {
        showNow(context, iconId, message, gravity, x, y, Toast.LENGTH_SHORT);
    }

    public static synchronized void showNow(Context context, int iconId, String message, int gravity,
            int x, int y, int duration) {
        if (mIsShowing) {
            return;
        }
        // A finishing Activity gets no toast; other kinds of context are not checked.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        mIsShowing = true;
        try {
            Toast toast = new Toast(context.getApplicationContext());
            toast.setView(getToastView(context.getApplicationContext(), iconId, message));
            toast.setDuration(duration);
            // Only a positive gravity is applied, so -1 and 0 both keep the default placement.
            if (gravity > 0) {
                toast.setGravity(gravity, x, y);
            }

            // Must happen before show so the wrapper is in place when the toast posts its
            // messages.
            hookToast(toast);

            toast.show();
        } catch (Throwable e) {
            // The error is logged instead of thrown, so execution still reaches the flag reset
            // below.
            VCSPMyLog.error(VCSPToastManager.class, "toast error", e);
        }
        mIsShowing = false;
    }

    public static void show(Context context, String message, int duration) {
        show(context, 0, message, duration);
    }

    public static synchronized void show(Context context, int iconId, String message,
            int duration) {
        showNow(context, iconId, message, -1, 0, 0, duration);
    }

    public static void show(Context context, boolean isSuccess, String message, int duration) {
        int resId = isSuccess ? R.drawable.vcsp_toast_ok_icon : R.drawable.vcsp_toast_error_icon;
        show(context, resId, message, duration);
    }

    /**
     * With an iconId of 0 or less, the icon view stays as the layout defines it; a positive id
     * sets the image and makes it visible.
     */
    private static synchronized View getToastView(Context context, int iconId, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.vcsp_toast, null);
        TextView messageTextView = (TextView) view.findViewById(R.id.message);
        messageTextView.setText(message);
        if (iconId > 0) {
            ImageView iconImageView = (ImageView) view.findViewById(R.id.icon);
            iconImageView.setImageResource(iconId);
            iconImageView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Wraps the toast's internal handler so exceptions thrown by the system toast are caught.
     */
    private static void hookToast(Toast toast) {
        if (!isNeedHook()) {
            return;
        }

        try {
            // The field lookups are cached only after all of them succeed; if one fails, the flag
            // stays false and the next call retries.
            if (!sIsHookFieldInit) {
                sField_TN = Toast.class.getDeclaredField(FIELD_NAME_TN);
                sField_TN.setAccessible(true);
                sField_TN_Handler = sField_TN.getType().getDeclaredField(FIELD_NAME_HANDLER);
                sField_TN_Handler.setAccessible(true);
                sIsHookFieldInit = true;
            }
            Object tn = sField_TN.get(toast);
            Handler preHandler = (Handler) sField_TN_Handler.get(tn);
            // Wraps the handler in this toast's TN object only. If the calling thread has no
            // Looper, the wrapper's constructor throws, and the catch leaves the handler
            // unwrapped.
            sField_TN_Handler.set(tn, new SafelyHandlerWarpper(preHandler));
        } catch (Exception e) {
            String exception = String.valueOf(e);
            VCSPMyLog.error(VCSPToastManager.class, "Hook toast exception=" + exception);
        }
    }

    private static boolean isNeedHook() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.N;
    }

    /**
     * Shared across calls, so each showGlobalToast replaces the view and duration on the same
     * instance, which holds the application context rather than the caller's.
     */
    private static Toast gToast = null;

    public static void showGlobalToast(Context context, String message, int duration) {
        try {
            if (gToast == null) {
                gToast = new Toast(context.getApplicationContext());
            }
            gToast.setView(getToastView(context.getApplicationContext(), 0, message));
            gToast.setDuration(duration);
            hookToast(gToast);
            gToast.show();
        } catch (Throwable e) {
            VCSPMyLog.error(VCSPToastManager.class, "gToast error", e);
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that calls show. dispatchMessage runs the normal Handler dispatch, which for messages
     * without a callback ends in handleMessage forwarding to the original handler, and logs any
     * Exception instead of letting it propagate.
     */
    private static class SafelyHandlerWarpper extends Handler {

        private Handler originHandler;

        public SafelyHandlerWarpper(Handler originHandler) {
            this.originHandler = originHandler;
        }

        @Override
        public void dispatchMessage(Message msg) {

            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                String ex = String.valueOf(e);
                VCSPMyLog.error(VCSPToastManager.class, "Catch system toast exception:" + ex);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // If the original handler is null, messages without a callback are dropped.
            if (originHandler != null) {
                originHandler.handleMessage(msg);
            }
        }
    }
}
