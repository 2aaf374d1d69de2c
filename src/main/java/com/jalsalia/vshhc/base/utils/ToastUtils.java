/*
 * Shows toasts from any thread using the application context. Each public method ends in a private
 * method that builds a new Toast. Calls off the main thread are first posted to BaseApplication's
 * Handler, and exceptions while posting or showing are dropped. showToast(int, String) maps server
 * result codes to fixed messages.
 */
package com.jalsalia.vshhc.base.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;

import java.lang.ref.WeakReference;

/**
 * Toast的工具类
 * 
 */
public class ToastUtils {

    private static WeakReference<Toast> mToastRef;

    private ToastUtils() {
    }

    private static Toast ensureToastInstance(Context context) {
        if (mToastRef != null) {
            Toast toast = mToastRef.get();
            if (toast != null) {
                return toast;
            }
        }
        mToastRef = new WeakReference<Toast>(Toast.makeText(context, "", Toast.LENGTH_SHORT));
        Toast toast = mToastRef.get();
        View customView =
                LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        if (toast != null) {
            toast.setView(customView);
        }
        return toast;
    }

    private static Handler getHandler() {
        return BaseApplication.getHandler();
    }

    private static Context getContext() {
        return BaseApplication.getAppContext();
    }

    public static void showToast(CharSequence message) {
        showToastCheckingThread(message, Toast.LENGTH_SHORT);
    }

    /**
     * Code 200 shows nothing, and 18501, 10006 and 10003 show fixed texts and ignore message. Any
     * other code shows message as a long toast, or, when message is empty, the generic error text
     * from showFilterToast.
     */
    public static void showToast(int genCode, String message) {
        switch (genCode) {
            case 200:
                break;
            case 18501:
                showToast("最多只能保存10个地址哦");
                break;
            case 10006:
                showToast("验证码超过5次，明天再来吧！");
                break;
            case 10003:
                showToast("密码格式错误");
                break;
            default:
                if (!TextUtils.isEmpty(message)) {
                    showLongToast(message);
                } else {
                    showFilterToast(genCode, message);
                }
                break;
        }

    }

    /**
     * Takes a string resource id, not a result code; a call with an int and no message lands here.
     */
    public static void showToast(int messageId) {
        showToast(getContext().getString(messageId));
    }

    /** A short toast in the middle of the screen. */
    public static void showToastCenter(final CharSequence message) {
        // Calls off the main thread are posted to BaseApplication's Handler, so the toast appears
        // later and the caller returns at once.
        if (AndroidUtils.isMainThread()) {
            showToastCenter0(message);
        } else {
            try {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        showToastCenter0(message);
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    private static void showToastCenter0(CharSequence message) {
        try {
            Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
            // Unlike the other paths, the toast is centered by gravity with no offset.
            toast.setGravity(android.view.Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
        }
    }

    public static void showLongToast(CharSequence message) {
        showToastCheckingThread(message, Toast.LENGTH_LONG);
    }

    public static void showLongToast(int messageId) {
        showLongToast(getContext().getString(messageId));
    }

    /**
     * Same thread rule as showToastCenter: shown directly on the main thread, otherwise posted to
     * the Handler with its message and length.
     */
    private static void showToastCheckingThread(final CharSequence message, final int length) {
        if (AndroidUtils.isMainThread()) {
            showToast0(message, length);
        } else {
            try {
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        showToast0(message, length);
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /** 简单toast显示 */
    private static void showToast0(CharSequence message, int length) {
        try {
            Toast.makeText(getContext(), message, length).show();
        } catch (Exception e) {
        }
    }
    private static void showFilterToast(int genCode, String message) {
        // Both arguments are ignored; the text always comes from the toast_error_normal string
        // resource.
        ToastUtils.showToast(FlowerApplication.getInstance().getResources().getString(R.string.toast_error_normal));
    }


}
