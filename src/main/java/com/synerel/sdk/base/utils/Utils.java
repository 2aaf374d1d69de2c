/*
 * Static helpers for SDK screens: unit and screen-size lookups, soft keyboard control, date and
 * text formatting, network and SIM operator labels, and two counters kept in shared preferences.
 * Size lookups read platform resources by name and fall back to 0, or to a guess, when the
 * platform does not define them. The two counter methods share prefs(), which opens the
 * preferences through BaseApplication's application context. The class keeps no state of its own,
 * and each call reads or writes through Android services.
 */
package com.synerel.sdk.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.synerel.sdk.base.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Screen, keyboard, network and text helpers of the SDK screens.
 */
public class Utils {

    /**
     * Both checkFirstIn and checkTimesDo write to this one preferences file, so a key used by one
     * must not be reused by the other.
     */
    private static final String PREF_NAME = "sdk_utils";

    /**
     * Picks the value of a list item that {@link #appendExtraCommaInListItem} joins.
     */
    public interface IListItemPropertyGetter<T> {
        String getInterestProperty(T item);
    }

    /**
     * The items' values joined with commas ("a,b,c"); empty values are left out.
     */
    public static <T> String appendExtraCommaInListItem(List<T> list, IListItemPropertyGetter<T> getter) {
        StringBuilder sb = new StringBuilder();
        // A null list gives an empty string rather than null. The getter must not be null when the
        // list has items.
        if (list != null) {
            for (T item : list) {
                String value = getter.getInterestProperty(item);
                if (!TextUtils.isEmpty(value)) {
                    // A comma goes before each kept value except the first, so skipped empty
                    // values never leave doubled or trailing commas: values "a", "", "b" give
                    // "a,b".
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append(value);
                }
            }
        }
        return sb.toString();
    }

    public static boolean isNull(Object obj) {
        // Only null and zero-length text count as null here; a string of spaces, or any object
        // that is not text, does not.
        return obj == null || (obj instanceof CharSequence && ((CharSequence) obj).length() == 0);
    }

    public static int dip2px(Context context, float dp) {
        return AndroidUtils.dip2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return AndroidUtils.sp2px(context, sp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no status_bar_height dimension, and then 0
        // is returned instead of an exception.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        // When the platform exposes config_showNavigationBar, its value decides. Otherwise a
        // device without a permanent menu key is taken to have an on-screen bar.
        return id > 0 ? context.getResources().getBoolean(id) : !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        // Like the status bar height, this gives 0 when the dimension is not found. It does not
        // check whether the bar is shown; pair it with checkDeviceHasNavigationBar.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * True when some part of the view is on the screen.
     */
    public static boolean checkIsVisible(View view) {
        // isShown needs the view and all its ancestors to be visible and attached.
        // getLocalVisibleRect then returns false when the view is clipped entirely away. A null
        // view gives false.
        return view != null && view.isShown() && view.getLocalVisibleRect(new Rect());
    }

    public static void keyboardOff(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens without a view, because its window token names the window whose keyboard
        // is hidden.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void keyboardOn(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Shows the keyboard by toggling the input method's state with SHOW_FORCED, not by
            // requesting it for a particular view.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static String formatDate(long millis, String pattern) {
        // A new SimpleDateFormat is built on each call, in the device locale and time zone, and a
        // bad pattern throws IllegalArgumentException. "yyMMdd" gives a two-digit year, month and
        // day.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Sets the format with the value filled in ("¥%s" and "12" give "¥12").
     */
    public static void setTextViewText(TextView view, String format, String value) {
        if (view != null) {
            // String.format throws if the format needs anything other than one string argument. A
            // null view is skipped before any formatting.
            view.setText(String.format(format, value));
        }
    }

    /**
     * Like setTextViewText for a number format ("%.2f"): the value is read as a number.
     */
    public static void setTextViewNumber(TextView view, String format, String value) {
        if (view != null) {
            // The format must accept the double that NumberUtils.getDouble returns, as "%.2f"
            // does; a "%s" or "%d" format does not fit here.
            view.setText(String.format(format, NumberUtils.getDouble(value)));
        }
    }

    /**
     * "WIFI", "2G", "3G", "4G", "5G", "MOBILE" or "NONE"; the tag names the caller.
     */
    public static String getNetWorkType(Context context, String tag) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service, no active network, and a network that exists but is not
        // connected all give "NONE".
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Any connected network that is not Wi-Fi, Ethernet included, is classed by its subtype. A
        // subtype not listed below gives "MOBILE".
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "MOBILE";
        }
    }

    /**
     * The SIM operator: "CMCC", "CUCC", "CTCC" or its code; null without a SIM.
     */
    public static String getService_Provider(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // No telephony service, or an empty operator code as when there is no SIM, gives null.
        String op = tm == null ? null : tm.getSimOperator();
        if (TextUtils.isEmpty(op)) {
            return null;
        }
        // The whole code is matched against three fixed groups; any other code is returned
        // unchanged as the label.
        if (op.equals("46000") || op.equals("46002") || op.equals("46007")) {
            return "CMCC";
        } else if (op.equals("46001") || op.equals("46006")) {
            return "CUCC";
        } else if (op.equals("46003") || op.equals("46005") || op.equals("46011")) {
            return "CTCC";
        }
        return op;
    }

    private static SharedPreferences prefs() {
        // The preferences are opened on each call through the application context, so the counters
        // do not depend on the caller's context.
        return BaseApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True on the first call of each day for the key.
     */
    public static boolean checkFirstIn(String key) {
        // The day key is the current time shifted by BaseApplication.time_delta and formatted as
        // yyMMdd. A stored value equal to it means this key has already passed today.
        String today = formatDate(System.currentTimeMillis() - BaseApplication.time_delta, "yyMMdd");
        if (today.equals(prefs().getString(key, ""))) {
            return false;
        }
        // apply writes to disk later, but the in-memory preferences change at once, so a second
        // call on the same day already returns false.
        prefs().edit().putString(key, today).apply();
        return true;
    }

    /**
     * True for the first {@code times} calls with the key, false after.
     */
    public static boolean checkTimesDo(int times, String key) {
        // The stored count starts at 0. With times 3, the first three calls return true and every
        // later one returns false, because the count stays at 3. A times of 0 or less never
        // returns true.
        int done = prefs().getInt(key, 0);
        if (done < times) {
            prefs().edit().putInt(key, done + 1).apply();
            return true;
        }
        return false;
    }
}
