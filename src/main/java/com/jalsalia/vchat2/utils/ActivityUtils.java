package com.jalsalia.vchat2.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import com.jalsalia.vchat2.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Static helpers that ask the system which package or activity is on top, whether a service is
 * running, and what the app's target SDK and debuggable flag are. Other helpers set activity
 * transition animations. isForeground picks one of two private lookups by API level and then
 * checks whether the package is in the result. DevUtils uses getTargetSdkVersion to decide whether
 * to check the phone-state permission.
 */
public class ActivityUtils {

    /**
     * 判断app是否在前台运行
     */
    public static boolean isForeground(Context context, String packageName) {
        // Returns false early, without touching system services, when there is no application
        // context or the package name is null or empty.
        if (context.getApplicationContext() == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        // With the screen off, the app is never reported as foreground, whatever the task state.
        if (!pm.isScreenOn()) {
            return false;
        }

        ActivityManager taskManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String[] activePackages;
        // SDK above KITKAT_WATCH means LOLLIPOP or later, so those builds use the
        // process-importance lookup and older ones use the top task.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            activePackages = getActivePackages(taskManager);
        } else {
            activePackages = getActivePackagesCompat(taskManager);
        }

        if (activePackages != null) {
            for (String activePackage : activePackages) {
                // Matches the given packageName argument.
                if (activePackage.equals(packageName)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 判断app是否在前台
     *
     * @param runClassName 类全名：包名+类名
     */
    public static boolean isForeground2(Context context, String runClassName) {
        // Matches the full class name of the top activity in the top task, not just the package.
        if (context == null || TextUtils.isEmpty(runClassName))
            return false;

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A limit of 1 asks only for the task at the top of the stack.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);
        // 应用程序位于堆栈的顶层
        return runningTaskInfo != null && runningTaskInfo.size() > 0 && runClassName.equals(runningTaskInfo.get(0).topActivity.getClassName());
    }

    @SuppressWarnings("deprecation")
    private static String[] getActivePackagesCompat(ActivityManager taskManager) {
        final List<ActivityManager.RunningTaskInfo> taskList = taskManager.getRunningTasks(1);
        // Only the first entry is read, because the call above requested at most one task.
        final ActivityManager.RunningTaskInfo mostTopActivity = taskList.get(0);
        return new String[]{mostTopActivity.topActivity.getPackageName()};
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static String[] getActivePackages(ActivityManager taskManager) {
        // A set, because several foreground processes can list the same package and only
        // membership matters to isForeground.
        final Set<String> activePackages = new HashSet<String>();
        final List<ActivityManager.RunningAppProcessInfo> processInfos = taskManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
            // Only processes with foreground importance and an unknown reason code count. Packages
            // in other processes are left out.
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && processInfo.importanceReasonCode == ActivityManager.RunningAppProcessInfo.REASON_UNKNOWN) {
                activePackages.addAll(Arrays.asList(processInfo.pkgList));
            }
        }
        return activePackages.toArray(new String[activePackages.size()]);
    }

    public static void enterAnim(Activity mActivity) {
        // overridePendingTransition only takes effect right after startActivity or finish, so
        // callers invoke this at that point.
        mActivity.overridePendingTransition(R.anim.chat2_activity_left_enter,
                R.anim.chat2_activity_left_exit);
    }

    public static void exitAnim(Activity mActivity) {
        mActivity.overridePendingTransition(R.anim.chat2_activity_right_enter,
                R.anim.chat2_activity_right_exit);
    }

    /**
     * 获取targetSDKVersion
     */
    public static int getTargetSdkVersion(Context context) {
        // Stays -1 when the package lookup fails. In DevUtils, -1 is below 23, so the permission
        // check is skipped there.
        int taragetSdkVersion = -1;
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        try {
            ApplicationInfo ai = packageManager.getApplicationInfo(
                    context.getApplicationContext().getPackageName(), 0);
            taragetSdkVersion = ai.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return taragetSdkVersion;
    }

    /***
     * 根据service的类名判断服务是否开启
     */
    public static boolean isServiceWorked(Context context, String serviceName) {
        boolean isWork = false;
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE puts no practical cap on how many running services are returned.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(Integer.MAX_VALUE);

        for (int i = 0; i < runningService.size(); i++) {
            // Compares against ComponentName.getClassName, so serviceName must be the fully
            // qualified class name.
            if (serviceName.equals(runningService.get(i).service.getClassName())) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

    public static boolean isApkDebugable(Context ctx) {
        // Bit test: any nonzero result of flags AND FLAG_DEBUGGABLE means the debuggable flag is
        // set.
        return (0 != (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }
}
