/*
 * Records a wake or back event through CpEvent when the app moves between foreground and
 * background. There are two independent mechanisms: wake(Context) and back(Context) run a
 * four-state machine stored on the singleton, while wake(Activity, Context) and back(Activity,
 * Context) count calls in the shared static num and isWake fields. Each wake event gets a fresh
 * tag id, and the following back event reuses it, which pairs the two.
 */
package com.synerel.sdk.statistics;

import android.app.Activity;
import android.content.Context;

import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.statistics.util.Utils;

/**
 * 前后台切换
 */
public class CpFrontBack {

	private static CpFrontBack self = null;

	public static boolean isWake = false;
	public static int num = 0;

	private FBstatus last_status = null;
	private static final String TAG_ID = "tag_id";

	private static String tagId = "";
	private static String current_page = "";

	private enum FBstatus {
		fakeFront/** 伪前台 */
		, fakeBack/** 伪后台 */
		, realFront/** 真前台 */
		, realBack/** 真后台 */
	}

	private CpFrontBack() {
	}

	public static CpFrontBack self() {
		if (self == null) {
			self = new CpFrontBack();
		}
		return self;
	}

	/**
	 * 切换回前台时更新状态
	 * 
	 * @param context
	 */
	public static void wake(Context context) {
		// A null state records a wake and becomes realFront; realFront or fakeBack moves to
		// fakeFront without recording; only a wake from realBack records again.
		CpFrontBack.FBstatus last_status = self().last_status;
		if (last_status == null) {
			trigWake();
			last_status = FBstatus.realFront;
		} else {
			switch (last_status) {
			case realFront:
			case fakeBack:
				last_status = FBstatus.fakeFront;
				break;
			case fakeFront:
				break;
			case realBack:
				trigWake();
				last_status = FBstatus.realFront;
				break;
			}
		}
		self().last_status = last_status;
	}

	/**
	 * 切换到后台时更新状态
	 * 
	 * @param context
	 */
	public static void back(Context context) {
		// From realFront or fakeBack a back event is recorded and the state becomes realBack;
		// fakeFront only drops to fakeBack, and before any wake nothing changes. Example: wake,
		// wake, back, back records a wake on the first call and a back on the last.
		CpFrontBack.FBstatus last_status = self().last_status;
		if (last_status == null) {
		} else {
			switch (last_status) {
			case realFront:
			case fakeBack:
				trigBack();
				last_status = FBstatus.realBack;
				break;
			case fakeFront:
				last_status = FBstatus.fakeBack;
				break;
			case realBack:
				break;
			}
		}
		self().last_status = last_status;
	}

	/**
	 * 统计前后台切换
	 * 
	 * @param activity
	 * @param context
	 */
	public static void wake(Activity activity, Context context) {
		// Counting happens only when activity is null; a call with a non-null activity does
		// nothing.
		boolean isContext = (activity == null);
		if (isContext) {
			wake();
		}
	}

	/**
	 * 统计前后台切换
	 * 
	 * @param activity
	 * @param context
	 */
	public static void back(Activity activity, Context context) {
		boolean isContext = (activity == null);
		if (isContext) {
			back();
		}
	}

	/**
	 * Overwrites the counter state directly; the isBack argument is stored into isWake unchanged.
	 */
	public static void uglySet(boolean isBack, int times) {
		CpFrontBack.isWake = isBack;
		CpFrontBack.num = times;
	}

	public static boolean isAwake() {
		return isWake;
	}

	/**
	 * Example from num 0: the first wake makes num 1 and records; further wakes only raise num. A
	 * count still at or below zero after the increment records nothing.
	 */
	private static void wake() {
		int count = ++num;
		if (isWake || count <= 0) {
			return;
		}
		isWake = true;
		trigWake();
	}

	/**
	 * Records back only when num returns exactly to zero while awake; for example, num 2 needs two
	 * backs, and a back that drives num negative records nothing.
	 */
	private static void back() {
		int count = --num;
		if (!isWake || count != 0) {
			return;
		}
		isWake = false;
		trigBack();
	}

	/**
	 * The tag joins Utils.getMid, the app name and the current millis, so each wake gets a new id.
	 */
	private static void updateTag() {
		StringBuilder sb = new StringBuilder();
		sb.append(Utils.getMid());
		sb.append("_");
		sb.append(CpConfig.app_name);
		sb.append("_");
		sb.append(System.currentTimeMillis());
		tagId = sb.toString();
	}

	/**
	 * Reuses the tag from the last wake; before any wake it is the empty initial value.
	 */
	private static void trigBack() {
		CpEvent.trigWithJsonKeyValuePair(CpConfig.active_switching_back, TAG_ID, tagId);

	}

	private static void trigWake() {
		updateTag();
		CpEvent.trigWithJsonKeyValuePair(CpConfig.active_backstage_wake, TAG_ID, tagId);
	}

}
