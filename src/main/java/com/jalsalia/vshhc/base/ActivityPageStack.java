/*
 * Keeps an in-memory, ordered list of the open activities that implement CpPageInterface. It is a
 * single shared instance, created by the holder class on the first instance() call. add appends at
 * the end and remove drops a matching entry. Other activities are ignored. The getters read from
 * the end, so the last entry is the current page and the one before it is the origin.
 */
package com.jalsalia.vshhc.base;

import android.app.Activity;

import com.synerel.sdk.statistics.base.ActivityInfo;
import com.synerel.sdk.statistics.base.CpPageInterface;

import java.util.ArrayList;

public class ActivityPageStack {
	static String TAG = ActivityPageStack.class.getSimpleName();

	private final ArrayList<ActivityInfo> mActivityInfos = new ArrayList<ActivityInfo>();

	private ActivityPageStack() {

	}

	static class LazyHolder {
		static ActivityPageStack stack = new ActivityPageStack();
	}

	public static ActivityPageStack instance() {
		return LazyHolder.stack;
	}

	public void add(Activity activity) {
		if (activity instanceof CpPageInterface) {
			mActivityInfos.add(ActivityInfo.obtain((CpPageInterface) activity));
		}
	}

	public void remove(Activity activity) {
		if (activity instanceof CpPageInterface) {
			// ArrayList.remove drops only the first entry that equals the obtained ActivityInfo,
			// so matching depends on ActivityInfo's equals.
			mActivityInfos.remove(ActivityInfo.obtain((CpPageInterface) activity));
		}
	}

	public int getPageDepth() {
		return mActivityInfos.size();
	}

	/**
	 * Joins the names of up to six entries, newest first and comma-separated. Example: entries A,
	 * B, C give "C,B,A"; an empty list gives "".
	 */
	public String getLastSixPathsName() {
		StringBuffer pages = new StringBuffer();
		int index = mActivityInfos.size();
		if (index > 0) {
			index--;

			for (int i = 0; index >= 0 && i < 6; --index, ++i) {
				ActivityInfo info = mActivityInfos.get(index);
				if (pages.length() > 0)
					pages.append(",");
				pages.append(info.name);
			}
		}
		return pages.toString();
	}

	public String getOriginPage() {
		if (mActivityInfos.size() > 1) {
			return mActivityInfos.get(mActivityInfos.size() - 2).name;
		}
		return "";
	}

	public String getCurrentPage() {
		if (mActivityInfos.size() > 0) {
			return mActivityInfos.get(mActivityInfos.size() - 1).name;
		}
		return "";
	}

	private void iterator() {
	}
}
