/*
 * Opens native screens named by an ad's adInfo, read as &-separated key=value pairs. jump2Native
 * parses these pairs and takes the pageId entry as an int action. For ROUTER_ACTION_SEARCH it
 * starts the search screen with the neigou value, and any other or missing action does nothing.
 * getUrlParams does the splitting on & and = without decoding.
 */
package com.jalsalia.vshhc.base.manager;

import android.content.Context;
import android.text.TextUtils;

import com.synerel.sdk.base.utils.NumberUtils;
import com.jalsalia.vshhc.sale.activity.SearchActivity;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.HashMap;
import java.util.Map;

/**
 * 路由分发管理器
 */
public class RouterUtils {

	/**
	 * 全局搜索
	 */
	public static final int ROUTER_ACTION_SEARCH = 1;

	public static void jump2Native(Context context, SalesADDataItemV2 item) {
		if (null == item) {
			return;
		}
		Map<String, String> urlParams = parseProps(item);
		// parseProps gives null for an empty adInfo, getActionFromProps then gives -1, and nothing
		// opens.
		switch (getActionFromProps(urlParams)) {
		case ROUTER_ACTION_SEARCH:
			SearchActivity.startMe(context, null, getPropByKey(urlParams, "neigou"));
			break;
		default:
			break;
		}
	}

	public static Map<String, String> getUrlParams(String url) {

		Map<String, String> params = new HashMap<>();
		if (url == null) {
			return params;
		}

		// e.g. "pageId=1&neigou=2&flag" gives pageId→1, neigou→2, flag→""; for "a=b=c" only "b" is
		// kept, empty segments are skipped, and a later duplicate key overwrites an earlier one.
		String[] strings = url.split("[&]");
		for (String s : strings) {
			String[] keyValue = s.split("[=]");

			if (keyValue.length > 1) {
				params.put(keyValue[0], keyValue[1]);
			} else {
				if (!TextUtils.isEmpty(keyValue[0])) {
					params.put(keyValue[0], "");
				}
			}
		}
		return params;
	}

	private static Map<String, String> parseProps(SalesADDataItemV2 item) {
		if (item.adValue != null && !TextUtils.isEmpty(item.adValue.adInfo)) {
			return getUrlParams(item.adValue.adInfo);
		}
		return null;
	}

	private static int getActionFromProps(Map<String, String> params) {
		if (params != null && !params.isEmpty() && params.containsKey("pageId")) {
			// NumberUtils.getInt turns the pageId text into the action; -1 stands for no pageId.
			if (null != params.get("pageId"))
				return NumberUtils.getInt(params.get("pageId"));
		}
		return -1;
	}

	private static String getPropByKey(Map<String, String> params, String key) {
		String result = null;
		if (null != params) {
			result = params.get(key);
		}
		return result;
	}

}
