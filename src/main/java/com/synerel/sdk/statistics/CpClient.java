/*
 * Records a device-start entry. start marks the client as started and stores the launch source on
 * a lazily created singleton. build then fills a ClientParam from CpConfig values, screen size,
 * SIM operator, active network and the current APN row, and the result is handed to Statistics.
 * build reads the launch source through the static singleton, so it relies on getIns having
 * created it, which start does first.
 */
package com.synerel.sdk.statistics;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.statistics.param.ClientParam;
import com.synerel.sdk.statistics.util.Utils;

/**
 * 设备启动
 */
public class CpClient {

	/**
	 * Created lazily without locking; start, through getIns, is the only path that creates it.
	 */
	private static CpClient client = null;

	public static boolean isStart = false;

	/**
	 * 初始化启动方式 0:主动启动,默认
	 */
	public static final String FROM_NORMAL = "0";
	/**
	 * 初始化启动方式 1:被动启动,比如getui\收到推送notification，点击启动
	 */
	public static final String FROM_NOTIFY = "1";
	/**
	 * 初始化启动方式 2:被动启动,比如支付宝安全支付结束后
	 */
	public static final String FROM_ALIPAY = "2";

	/**
	 * 获取CpClient实例
	 * 
	 * @return CpClient 实例
	 */
	private static CpClient getIns() {
		if (client == null) {
			client = new CpClient();
		}
		return client;
	}

	public static void start() {
		start(FROM_NORMAL);
	}

	/**
	 * 启动
	 * 
	 * @param start_from
	 *            表示初始化启动方式 0:主动启动,默认 1:被动启动,比如getui\收到推送notification，点击启动 2:被动启动,比如支付宝安全支付结束后
	 */
	public static void start(String start_from) {
		isStart = true;
		CpClient iclient = CpClient.getIns();
		// The launch source is stored on the singleton and read back by build, so it stays in
		// effect until the next start call.
		iclient.start_from = start_from;
		ClientParam param = iclient.build();
		Statistics.getInstance().Record(param);
	}

	private String start_from = FROM_NORMAL;

	private static String formalValue(String string) {
		if (string != null && string.length() > 0) {
			return string;
		} else {
			return null;
		}
	}

	private ClientParam build() {
		Context context = BaseApplication.getAppContext();
		ClientParam info = new ClientParam();
		// The timestamp is local wall-clock time shifted by the configured deviation.
		info.app_create_time = String.valueOf(System.currentTimeMillis() + CpConfig.time_deviation);
		info.app_name = CpConfig.app_name;
		info.app_version = Utils.getVersion();
		info.app_source = CpConfig.app_source;
		info.screen_resolution = Utils.getScreenWidth() + "*" + Utils.getScreenHeight();
		info.longitude = CpConfig.longitude;
		info.latitude = CpConfig.latitude;
		String serviceProvider = null;
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String simOperator = null;
		if (tm != null) {
			simOperator = tm.getSimOperator();
			// The provider stays null for an empty or unmatched operator code. startsWith is
			// called on the listed code, so a branch matches when simOperator equals that code or
			// is a prefix of it; for example, "4600" takes the first branch.
			if (!TextUtils.isEmpty(simOperator)) {
				// 46000 46002 移动
				if ("46000".startsWith(simOperator) || "46002".startsWith(simOperator)) {
					serviceProvider = "CMCC";
					// 46001 联通
				} else if ("46001".startsWith(simOperator)) {
					serviceProvider = "CUCC";
					// 46003 电信
				} else if ("46003".startsWith(simOperator)) {
					serviceProvider = "CTCC";
				}
			}
		}
		info.service_providers = serviceProvider;
		info.location = formalValue(CpConfig.location);
		info.campain_id = CpConfig.campain_id;
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The channel is "unconnected" with no active network, "wifi" for the Wi-Fi type, and
		// "wwan" for every other type.
		String source_channel = "unconnected";
		NetworkInfo netInfo = manager.getActiveNetworkInfo();
		if (netInfo != null) {
			int type = netInfo.getType();
			if (type == ConnectivityManager.TYPE_WIFI) {
				source_channel = "wifi";
			} else {
				source_channel = "wwan";
			}
		}
		info.source_channel = source_channel;
		info.userid = formalValue(CpConfig.userid);
		info.vipruid = formalValue(CpConfig.vipruid);
		info.warehouse = CpConfig.warehouse;
		info.start_from = client.start_from;
		info.device_token = CpConfig.device_token;
		Cursor cursor = null;
		// Looks up the first APN row marked current; any exception is swallowed and apn stays
		// unset, while the finally block closes the cursor whenever one was returned.
		try {
			cursor = context.getContentResolver().query(android.net.Uri.parse("content://telephony/carriers"), null, "current = ?",
					new String[] { "1" }, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					info.apn = cursor.getString(cursor.getColumnIndex("apn"));
				}
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// Always set to an empty string, unlike the formalValue fields, which turn empty strings
		// into null.
		info.idfv = "";
		info.user_group = formalValue(CpConfig.user_group);
		info.user_class = formalValue(CpConfig.user_class);
		info.push_flag = CpConfig.push_flag;
		return info;
	}
}
