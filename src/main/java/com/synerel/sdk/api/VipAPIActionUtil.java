/*
 * Defines the intent protocol for reporting an API outcome as a local broadcast: an action string
 * plus a TYPE extra, and on failure CODE and MESSAGE extras taken from a VipAPIStatus. The create
 * methods build these intents, the send methods pass them to LocalBroadcasts, and the get methods
 * read them back on the receiving side, with defaults for missing extras.
 */
package com.synerel.sdk.api;

import android.content.Intent;

import com.synerel.sdk.base.LocalBroadcasts;

/**
 * VipAPI操作协议。
 */
public class VipAPIActionUtil {

	/**
	 * Extra keys carry the class name as prefix, e.g. "com.synerel.sdk.api.VipAPIActionUtil.TYPE", so
	 * they do not clash with other extras on the same intent.
	 */
	private static final String PREFIX = VipAPIActionUtil.class.getName() + ".";
	/** 成功状态 */
	public static final int TYPE_SUCCESS = 1;
	/** 异常状态 */
	public static final int TYPE_EXC = -1;

	/** 类型 intent.getIntExtra(TYPE) */
	public static final String TYPE = PREFIX + "TYPE";
	/** 错误码 bundle.getInt(CODE) */
	public static final String CODE = PREFIX + "CODE";
	/** 错误信息 bundle.getString(MESSAGE) */
	public static final String MESSAGE = PREFIX + "MESSAGE";

	/**
	 * Only static members; the private constructor blocks instances.
	 */
	private VipAPIActionUtil() {
	}

	/** 追加协议数组 */
	public static String[] appendActions(String[] base, String... appends) {
		// A null or empty base returns appends as is, which may itself be null.
		if (base == null || base.length == 0) {
			return appends;
		}
		int length = base.length;
		int appendLength = appends == null ? 0 : appends.length;
		// For example, base {"a","b"} with appends {"c"} gives a new {"a","b","c"}; with no
		// appends the same base array is returned, not a copy.
		if (appendLength > 0) {
			String[] newBase = new String[length + appendLength];
			System.arraycopy(base, 0, newBase, 0, length);
			System.arraycopy(appends, 0, newBase, length, appendLength);
			return newBase;
		}
		return base;
	}

	/** 发出成功广播 */
	public static void sendSuccessBroadcast(String action) {
		LocalBroadcasts.sendLocalBroadcast(createSuccessIntent(action));
	}

	/** 发出失败广播 */
	public static void sendFailedBroadcast(String action, VipAPIStatus status) {
		LocalBroadcasts.sendLocalBroadcast(createFailedIntent(action, status));
	}

	/** 是否成功 */
	public static boolean isSuccess(Intent intent) {
		return getType(intent) == TYPE_SUCCESS;
	}

	/** 获得状态值 */
	public static int getType(Intent intent) {
		// A missing TYPE extra reads as TYPE_EXC, so isSuccess is false for any intent not built
		// by createSuccessIntent.
		return intent.getIntExtra(TYPE, TYPE_EXC);
	}

	/** 获得状态码 */
	public static int getCode(Intent intent) {
		return intent.getIntExtra(CODE, 0);
	}

	/** 获得异常信息 */
	public static String getMessage(Intent intent) {
		return intent.getStringExtra(MESSAGE);
	}

	public static Intent createSuccessIntent(String action) {
		return new Intent(action).putExtra(VipAPIActionUtil.TYPE, VipAPIActionUtil.TYPE_SUCCESS);
	}

	public static Intent createFailedIntent(String action, VipAPIStatus status) {
		// A null status throws NullPointerException here.
		return new Intent(action).putExtra(TYPE, TYPE_EXC)
		        .putExtra(CODE, status.getCode())
		        .putExtra(MESSAGE, status.getMessage());
	}
}
