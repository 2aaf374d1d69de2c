/*
 * Helpers around the app's activities. isForeground reports whether the screen is on and this
 * app's package is among the packages the ActivityManager lists as active, using a process query
 * on newer platforms and a task query on older ones. The other helpers apply paired slide
 * transitions and read the app's target SDK level.
 */
package com.jalsalia.vchat.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import com.jalsalia.vchat.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActivityUtils {

	/**
	 * Returns false for a null context, an empty name or an off screen; otherwise true only when
	 * an active package equals the context's own package name.
	 */
	public static boolean isForeground(Context ctx, String packageName) {

		boolean flag = false;

		if (ctx == null || TextUtils.isEmpty(packageName)) {
			return flag;
		}

		PowerManager pm = (PowerManager) ctx
				.getSystemService(Context.POWER_SERVICE);
		if (pm.isScreenOn()) {

			ActivityManager am = (ActivityManager) ctx
					.getSystemService(Context.ACTIVITY_SERVICE);

			String[] activePackages = null;

			// Above KITKAT_WATCH (API 21 and up) the process list is read; older releases read the
			// top task instead.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
				activePackages = getActivePackages(am);
			} else {
				activePackages = getActivePackagesCompat(am);
			}

			if (activePackages != null) {
				for (String pkg : activePackages) {
					if (pkg.equals(ctx.getPackageName())) {
						flag = true;
						break;
					}
				}
			}
		}
		return flag;
	}

	/**
	 * Asks for at most one running task and returns its top activity's package as a one-element
	 * array.
	 */
	private static String[] getActivePackagesCompat(ActivityManager am) {
		final List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		final ComponentName componentName = taskInfo.get(0).topActivity;
		final String[] activePackages = new String[1];
		activePackages[0] = componentName.getPackageName();
		return activePackages;
	}

	/**
	 * Gathers every package of each process at foreground importance with an unknown importance
	 * reason; the set drops packages shared by several processes.
	 */
	private static String[] getActivePackages(ActivityManager am) {
		final Set<String> activePackages = new HashSet<String>();
		final List<ActivityManager.RunningAppProcessInfo> processInfos = am
				.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
			if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
					&& processInfo.importanceReasonCode == ActivityManager.RunningAppProcessInfo.REASON_UNKNOWN) {
				activePackages.addAll(Arrays.asList(processInfo.pkgList));
			}
		}
		return activePackages.toArray(new String[activePackages.size()]);
	}

	/**
	 * overridePendingTransition affects the transition just begun, so call these right after
	 * startActivity or finish.
	 */
	public static void enterAnim(Activity activity) {
		activity.overridePendingTransition(R.anim.activity_left_enter,
				R.anim.activity_left_exit);
	}

	public static void exitAnim(Activity activity) {
		activity.overridePendingTransition(R.anim.activity_right_enter,
				R.anim.activity_right_exit);
	}

	/**
	 * Returns -1 when the package manager cannot find this app's own package.
	 */
	public static int getTargetSdkVersion(Context context) {
		int version = -1;
		PackageManager pm = context.getPackageManager();
		try {
			ApplicationInfo applicationInfo = pm.getApplicationInfo(
					context.getPackageName(), 0);
			version = applicationInfo.targetSdkVersion;
		} catch (PackageManager.NameNotFoundException e) {
			// version stays -1
		}
		return version;
	}

}
