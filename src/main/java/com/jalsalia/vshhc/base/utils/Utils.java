/*
 * Static helpers shared across the app: string and URL checks, queries about which activity is in
 * front, home-screen shortcut and app-store launching, and small flags kept in
 * SharePreferencesUtil. checkFirstIn, checkUpdateVersion and checkTimesDo both read and write
 * their key, so each call can change the answer of the next one, while checkShowed only reads.
 * isFastDoubleClick keeps one static timestamp for the whole process, so all of its callers share
 * one debounce window. Most foreground lookups go through FlowerApplication; isTopMainActivity
 * asks ActivityManager for the running task instead.
 */
package com.jalsalia.vshhc.base.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.FlowerApplication;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.model.ManifestMetaData;
import com.jalsalia.vshhc.base.network.results.BrandListModel;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.sale.activity.V2MainActivity;

import java.util.List;
import java.util.regex.Pattern;

public class Utils {


    /**
     * True for null or for any object whose equals matches the empty string; the reference test
     * only short-cuts the equals call, and whitespace such as " " counts as not null.
     */
    public static boolean isNull(Object obj) {
        return obj == null || obj == "" || obj.equals("");
    }

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise the
     * first object's equals decides.
     */
    public static boolean equals(Object obj,Object obj2){
        if(obj == null){
            return  obj2 == null;
        }else{
            return obj.equals(obj2);
        }
    }

    private static final Pattern PATTERN = Pattern
            .compile("(http://|https://){1}[\\w\\.\\-/:]+");
    public static boolean isURL(String str) {
        if(TextUtils.isEmpty(str)){
            return false ;
        }
        return PATTERN.matcher(str).find();
    }

    /**
     * Spaces are removed and the text is cut at each closing span tag. The first piece has its
     * markup stripped by Html.fromHtml, the second is appended unchanged, and any later pieces are
     * dropped: "<span>8.5 </span>off" becomes "8.5off", and null becomes "".
     */
    public static String formatAgio(String source) {
        if (source != null) {
            source = source.replace(" ", "");
            String[] sourceArray = source.split("</span>");
            if (sourceArray != null && sourceArray.length >= 1) {
                source = Html.fromHtml(sourceArray[0]).toString();
                if (sourceArray.length > 1) {
                    source += sourceArray[1];
                }
            }
        } else {
            source = "";
        }
        return source;
    }

    /**
     * 应用是否处于顶层
     *
     * @return
     */
    public static boolean isRunningForeground() {
        return FlowerApplication.getInstance().isAppInForeground();
    }

    /**
     * The context argument is not used. The name comes from the activity FlowerApplication reports
     * as in front, and null is returned when there is none or the lookup throws.
     */
    public static String getTopActivityName(Context context) {
        try {
            Activity activity = FlowerApplication.getInstance().getForegroundActivity();
            if (activity != null) {
                return activity.getClass().getSimpleName();
            }
        }catch (Throwable t){}
        return null;
    }

    public static boolean isMainPage(Context context) {
        String cName = getTopActivityName(context);
        // Only simple names are compared, so an activity class called MainActivity in any package
        // counts.
        if (cName != null && cName.equals("MainActivity")) {
            return true;
        } else {
            return false;
        }
    }


    public static boolean isV2MainPage(Context context) {
        String cName = getTopActivityName(context);
        if (cName != null && cName.equals(V2MainActivity.class.getSimpleName())) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * 检测是否处于锁屏幕
     *
     * @return
     */
    public static final boolean isScreenLocked() {
        final KeyguardManager mKeyguardManager = (KeyguardManager) FlowerApplication.getAppContext()
                .getSystemService(Context.KEYGUARD_SERVICE);
        return !mKeyguardManager.inKeyguardRestrictedInputMode();
    }


    /**
     * 获得当前进程的名字
     *
     * @param context
     * @return 进程名
     */
    public static String getCurProcessName(Context context) {

        // Returns the name of the running process whose pid matches this one, or null when none
        // matches.
        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;

    }

    /**
     * 创建快捷方式
     */
    public static void createShortcut(Activity mActivity) {
        Intent icutIntent = new Intent(Intent.ACTION_MAIN);
        icutIntent.setClassName(mActivity, mActivity.getClass().getName());
        icutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        icutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        icutIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, icutIntent);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
                mActivity.getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(mActivity, R.drawable.ic_launcher));
        intent.putExtra("duplicate", false);

        // Runs after the extras are built but before anything is sent, so a found or undetermined
        // shortcut means no broadcast.
        if (hasShortCut(mActivity))
            return;

        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        mActivity.sendOrderedBroadcast(intent, null);
    }

    public static boolean hasShortCut(Activity mActivity) {
        try {
            ContentResolver resolver = mActivity.getContentResolver();

            // Looks up launcher favorites titled with the app name; the second provider is tried
            // only when the first returns no cursor. A cursor with at least one row means the
            // shortcut exists.
            Cursor c = resolver.query(Uri.parse("content://com.android.launcher.settings/favorites?notify=true"), null,
                    "title=?", new String[]{mActivity.getString(R.string.app_name)}, null);
            if (c == null)
                c = resolver.query(Uri.parse("content://com.android.launcher2.settings/favorites?notify=true"), null,
                        "title=?", new String[]{mActivity.getString(R.string.app_name)}, null);

            if (c != null && c.moveToFirst()) {
                c.close();
                return true;
            }
            if (c != null)
                c.close();
        } catch (Exception ex) {
            // Any Exception or Error counts as an existing shortcut, so createShortcut sends
            // nothing when the lookup cannot be done.
            ex.printStackTrace();
            return true;
        } catch (Error e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    public static ManifestMetaData getAppLocationMetaData(Context context) {
        ManifestMetaData metaData = null;
        try {
            // Reads the app_source and campain_id meta-data of this package; if the package lookup
            // fails, null is returned rather than an empty object.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = new ManifestMetaData();
            metaData.channel = ai.metaData.getString("app_source");
            metaData.campainId = ai.metaData.getString("campain_id");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaData;
    }


    public static void comment(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setComponent(new ComponentName("com.qihoo.appstore",
                    "com.qihoo.appstore.activities.SearchDistributionActivity"));
            intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
            context.startActivity(intent);
        } catch (Exception e1) {
            try {
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e2) {
                FLowerSupport.showTip(context, "您没有安装应用商城");
            }
        }
    }


    /**
     * 检测当天是否第一次进入
     *
     * @param key
     * @return
     */
    public static final boolean checkFirstIn(String key) {
        boolean isFirstIn = false;
        String time = SharePreferencesUtil.getString(key, "");

        // A yyMMdd day stamp stored per key: the first call each day returns true and later calls
        // that day return false. The first call ever is also true, because the stored default is
        // empty.
        String curTime = DateUtil.formatDate(DateUtil.getExactlyCurrentTime(), "yyMMdd");

        Log.d("time",curTime);

        if (!time.equals(curTime)) {
            SharePreferencesUtil.saveString(key, curTime);
            isFirstIn = true;
        }
        return isFirstIn;
    }

    /**
     * 是否升级更新
     *
     * @param key
     * @return
     */
    public static final boolean checkUpdateVersion(String key) {
        boolean versionChanged = false;
        String version = SharePreferencesUtil.getString(key, "");
        String curVersion = AppConfig.getAppVersionName();
        // A differing stored name, including the empty default on first run, is overwritten, so
        // only the first call after a version change returns true.
        if (!version.equals(curVersion)) {
            versionChanged = true;
            SharePreferencesUtil.saveString(key, curVersion);
        }
        return versionChanged;
    }

    /**
     * 次数控制
     * @param time
     * @param key
     * @return
     */
    public static final boolean checkTimesDo(int time,String key){
        // A counter per key that starts at 0. With time 3, the first three calls store 1, 2 and 3
        // and return true; later calls return false and write nothing. A time of 0 or less never
        // returns true.
        int times = SharePreferencesUtil.getInt(key,0);
        if(times < time){
            SharePreferencesUtil.saveInt(key,++times);
            return true;
        }
        return false;
    }
    /**
     * 是否打开
     *
     * @param key
     * @return
     */
    public static final boolean checkShowed(String key,String value) {
        boolean showed = false;
        String isShow = SharePreferencesUtil.getString(key, "");
        // True only when the stored string equals value exactly; nothing is written, so the caller
        // must save the value.
        if (isShow.equals(value)) {
            showed = true;
        }
        return showed;
    }
    private static long mLastClickTime = 0;
    public static boolean isFastDoubleClick(){
        // A click less than 300 ms after the last accepted one counts as a double click and leaves
        // the timestamp unchanged. Calls at 1000, 1200 and 1350 ms therefore give false, true and
        // false. A zero or negative gap, as after the clock is set back, is accepted.
        long time = System.currentTimeMillis();
        long l = time - mLastClickTime;
        if( 0 < l && l < 300){
            return  true;
        }
        mLastClickTime = time ;

        return false;
    }
    /**
     * 顶部Activity是否MainActivity
     *
     * @param context
     * @return
     */
    public static boolean isTopMainActivity(Context context) {
        boolean isTopActivity = false;
        try {
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // Checks whether the top activity of the single top task has a full class name
            // containing the main activity's name. Any failure, such as an empty task list, leaves
            // the result false.
            List<ActivityManager.RunningTaskInfo> taskInfo = activityManager
                    .getRunningTasks(1);
            ActivityManager.RunningTaskInfo runningTaskInfo = taskInfo.get(0);
            ComponentName topActivity = runningTaskInfo.topActivity;
            String classname = topActivity.getClassName();
            if (classname.contains("com.jalsalia.vshhc.sale.activity.MainActivity")) {
                isTopActivity = true;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return isTopActivity;
    }
    public static boolean legalBrand(BrandListModel brand){
        // A brand is usable when it exists and at least one of logo, nameCombination, cnName or
        // enName is non-empty.
        return brand != null &&(  !TextUtils.isEmpty(brand.logo)
                || !TextUtils.isEmpty(brand.nameCombination)
                || !TextUtils.isEmpty(brand.cnName)
                ||  !TextUtils.isEmpty(brand.enName)
        );
    }
}
