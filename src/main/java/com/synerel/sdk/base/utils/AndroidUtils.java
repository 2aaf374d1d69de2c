/*
 * Static helpers for screen size and unit conversion, device identifiers kept for the process,
 * status-bar styling, and Intents that dial, browse or open this app's settings page. The helpers
 * that take no Context read BaseApplication.getAppContext, so they need the Application created
 * first.
 */
package com.synerel.sdk.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.synerel.sdk.base.BaseApplication;

/**
 * Device, screen and system helpers.
 */
public class AndroidUtils {

    /**
     * Filled on the first getDeviceId call and reused after that; nothing resets it while the
     * process lives.
     */
    private static String sDeviceId;

    private static DisplayMetrics metrics() {
        return BaseApplication.getAppContext().getResources().getDisplayMetrics();
    }

    public static int getDisplayWidth() {
        return metrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return metrics().heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, and adding 0.5 before
        // truncating gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // applyDimension takes in the user's font scale as well as the density; the same half-up
        // rounding follows.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * The device's id: the system's Android id, kept for the process.
     */
    public static String getDeviceId() {
        if (sDeviceId == null) {
            String id = Settings.Secure.getString(BaseApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null or empty id is stored as "", so the lookup is not repeated and callers never
            // get null.
            sDeviceId = TextUtils.isEmpty(id) ? "" : id;
        }
        return sDeviceId;
    }

    /**
     * The phone's IMEI where the system gives it to the app, otherwise the device id.
     */
    public static String getIMEI() {
        // Without the phone-state permission getDeviceId throws SecurityException, which is caught
        // so the Android id is used instead; no telephony service or no IMEI falls back the same
        // way.
        try {
            TelephonyManager tm = (TelephonyManager) BaseApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                return imei;
            }
        } catch (SecurityException e) {
            // no phone-state permission
        }
        return getDeviceId();
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getSystemTag() {
        return "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    public static Bitmap.Config getBitmapConfig() {
        return Bitmap.Config.ARGB_8888;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Colours the status bar; a negative colour makes the page draw under a transparent bar.
     */
    public static void setStatusBar(Activity activity, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag would override the colour, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (color < 0) {
            // These flags lay the content out under the status bar with stable insets, so the
            // transparent bar shows the page beneath.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        } else {
            window.setStatusBarColor(color);
        }
    }

    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a non-activity context, such as the application context, start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the url in the browser; the title names the chooser.
     */
    public static void callHTTPDownload(Context context, String title, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser is the Intent actually started, so it needs NEW_TASK as well.
        context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static boolean isWeixinInstalled(Context context) {
        try {
            // Any package info found means the package is installed; NameNotFoundException means
            // it is absent.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openAppDetailSetting(Context context) {
        // The package URI names this app, so settings opens its own detail page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
