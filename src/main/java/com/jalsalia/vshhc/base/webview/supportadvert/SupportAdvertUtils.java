/*
 * Builds ad landing URLs and routes ad clicks. advertUrlJump reads the link's scheme. A
 * vipshopvshhc link goes to handleSchemeUrl, and a toast is shown if that returns false. Any other
 * link passes through wrapWapUrl and then opens in the common web activity. wrapWapUrl first
 * strips known and empty-valued query parameters with removeUrlParameters. It then fills a
 * WapParam with the user id, screen size, network type, zone and preload flag, and
 * wrapWapParameters appends that object's fields as a fresh query.
 */
package com.jalsalia.vshhc.base.webview.supportadvert;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.cordova.Cordova;
import com.synerel.sdk.session.Session;
import com.jalsalia.vshhc.base.webview.HHCCordova;

import java.net.URI;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SupportAdvertUtils {
	/**
	 * Names that removeUrlParameters drops from an incoming URL; every one except newcustomer is
	 * appended again by wrapWapParameters with current values.
	 */
	final static List<String> knownParams = Arrays.asList("width",
			"height", "area_id", "net", "vipruid", "app_name",
			"source", "client", "warehouse", "app_version", "mars_cid",
			"newcustomer");

	/**
	 * Group 1 is the '?' or a run of '&', group 2 is the name up to the first '=', and group 3 is
	 * the value up to the next '&' and may be empty; in "p?x=1&&width=2" it matches "?x=1" and
	 * "&&width=2".
	 */
	final static String URL_PARAMS_PATTERN = "(\\?|&+)(.+?)=([^&]*)";

	/**
	 * If Utils.isNull(url) is true, the URL comes back unchanged. A null zoneId or is_preload
	 * becomes "" before it is stored on the WapParam.
	 */
	public static String wrapWapUrl(Context context, String url, String zoneId, String is_preload) {
		if (!Utils.isNull(url)) {
			String copyAdUrl = removeUrlParameters(url);
			WapParam wapParam = new WapParam();
			wapParam.setUser_id(Session.getUserEntity().getUserId());
			wapParam.setArea_id("104104");
			wapParam.setWidth(AndroidUtils.getDisplayWidth());
			wapParam.setHeight(AndroidUtils.getDisplayHeight());
			wapParam.setNet(Utils.getNetWorkType(BaseApplication.getAppContext(), "ApiLogParam"));
			wapParam.setZone_id(zoneId == null ? "" : zoneId);
			wapParam.setIs_preload(is_preload == null ? "" : is_preload);
			url = wrapWapParameters(copyAdUrl, wapParam);
		}
		return url;
	}

	/**
	 * 初始化 WapParam 拼接到url后面
	 *
	 * @param url
	 *            拼接到的url
	 * @param param
	 *            拼接的参数
	 * @return 拼接参数后的url
	 */
	public static String wrapWapParameters(String url, WapParam param) {
		if (!Utils.isNull(url)) {
			StringBuilder builder = new StringBuilder();
			builder.append(url);

			// A '?' is added only when the URL has none, so existing kept parameters stay in front
			// of the appended ones.
			if (url.indexOf("?") < 0) {
				builder.append("?");
			}
			builder.append("&width=").append(param.getWidth())
					.append("&height=").append(param.getHeight())
					.append("&area_id=").append(param.getArea_id())
					.append("&net=").append(param.getNet())
					.append("&vipruid=").append(param.getUser_id())
					.append("&app_name=").append(param.getApp_name())
					.append("&source=").append(param.getSource())
					.append("&warehouse=").append(param.getWarehouse())
					.append("&app_version=").append(param.getApp_version())
					.append("&client=").append(param.getClient())
					.append("&mars_cid=").append(param.getMars_cid());

			url = builder.toString();
		}
		return url;
	}

	/**
	 * 移除url中已定义参数,保留特殊参数字段
	 *
	 * @param url
	 *            原始url
	 * @return 移除已定义参数后的url
	 */
	private static String removeUrlParameters(String url) {
		// The URL is returned unchanged when it has no '?', when '?' is its first character, or
		// when '?' is its last character. Otherwise each parameter whose name is not in
		// knownParams and whose value is non-empty is kept, in order. For example,
		// "h/p?width=1&id=7&x=" keeps only id and becomes "h/p?id=7". If every parameter is
		// dropped, the result ends in a bare "?".
		if (url != null) {
			int startIndex = url.indexOf("?");
			if (startIndex > 0 && startIndex != url.length() - 1) {
				// The pre-increment keeps the '?' in the path, so kept parameters can follow it
				// directly.
				String path = new String(url.substring(0, ++startIndex));

				Pattern pattern = Pattern.compile(URL_PARAMS_PATTERN);
				Matcher matcher = pattern.matcher(url.trim());
				StringBuilder paramsBuilder = new StringBuilder(path);
				while (matcher.find()) {
					if (!knownParams.contains(matcher.group(2))
							&& !Utils.isNull(matcher.group(3))) {
						paramsBuilder.append(matcher.group(2));
						paramsBuilder.append("=");
						paramsBuilder.append(matcher.group(3));
						paramsBuilder.append("&");
					}
				}
				// Only a single trailing '&' is removed; when nothing was kept, lastIndexOf
				// returns -1 and the builder is left as is.
				int lastIndex = paramsBuilder.lastIndexOf("&");
				if (lastIndex == paramsBuilder.length() - 1) {
					paramsBuilder.deleteCharAt(lastIndex);
				}
				url = paramsBuilder.toString();
			}
		}
		return url;
	}


	/**
	 * 广告Url跳转
	 *
	 * @param context
	 * @param url
	 *            广告链接
	 * @param from
	 *            广告位id
	 */
	public static void advertUrlJump(Context context, String url, String from) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		// URI.create throws IllegalArgumentException on a malformed link; the catch below only
		// prints it, so such a click does nothing.
		try {
			// A relative link has a null scheme and so takes the web branch.
			String scheme = URI.create(url).getScheme();
			if ("vipshopvshhc".equals(scheme)) {
				if (!Cordova.handleSchemeUrl(context, url)) {
					Toast.makeText(context, "无效的广告跳转链接", Toast.LENGTH_SHORT).show();
				}
			} else {

				// The ad slot id from becomes the zone id, and the preload flag is always "0" for
				// clicks.
				String wapAdUrl = SupportAdvertUtils.wrapWapUrl(context, url,from , "0");
				HHCCordova.startCommonWebActivity(context, wapAdUrl, null);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
