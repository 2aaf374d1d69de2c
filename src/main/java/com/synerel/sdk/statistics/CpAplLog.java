/*
 * Builds and records two kinds of statistics entries: per-request API records enriched with ping,
 * DNS and optional traceroute data for the request's host, and routing-event records filled from a
 * caller-supplied map. Both API paths use two lazily created, process-wide managers that init must
 * create before summitInner reads them, and summit calls init itself. An API record is built on
 * the calling thread when both managers already hold data for the host, and otherwise on the
 * thread pool. Each record is passed to Statistics.getInstance().Record.
 */
package com.synerel.sdk.statistics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.synerel.sdk.base.utils.BaseConfig;
import com.synerel.sdk.base.utils.FWLog;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.netdiagno.TracerouteMgr;
import com.synerel.sdk.nettools.HostPingDataMgr;
import com.synerel.sdk.nettools.PingUtil;
import com.synerel.sdk.statistics.config.CpConfig;
import com.synerel.sdk.statistics.param.ApiParam;
import com.synerel.sdk.statistics.param.SREventParam;
import com.synerel.sdk.utils_lib.thread.ProvityRunnable;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;
import com.synerel.sdk.warehouse.WareHouseInterface;

import java.util.Map;

public class CpAplLog {

	/**
	 * Value of needSendFlag that sets sampling_hit to 1 in the API record; any other flag gives 0.
	 */
	public static final int NEED_SEND_YES_RAND_HIT = 3;// 随机到录用户

	private static final Object mLock = new Object();
	/**
	 * Volatile so that the unlocked null check in isInit sees instances published inside the lock
	 * by another thread.
	 */
	private static volatile HostPingDataMgr mHostPingDataMgr = null;
	private static volatile TracerouteMgr mTracerouteMgr = null;

	public static boolean isInit() {
		return (mHostPingDataMgr != null && mTracerouteMgr != null);
	}

	/**
	 * The fast path returns without locking once both managers exist; inside the lock each one is
	 * checked again, so concurrent callers create each at most once. A constructor exception is
	 * printed and swallowed, which leaves that manager null.
	 */
	public static void init(Context mContext) {
		if (isInit()) {
			return;
		}
		try {
			synchronized (mLock) {
				if (mHostPingDataMgr == null) {
					mHostPingDataMgr = new HostPingDataMgr(mContext);
				}
				if (mTracerouteMgr == null) {
					mTracerouteMgr = new TracerouteMgr(mContext);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs submitSREventSync on the thread pool; args is read later on the worker thread, not at
	 * the time of this call.
	 */
	public static void submitAsync(final Context context, final Map<String, String> args) {
		ThreadPoolUtil.execute(new ProvityRunnable() {
			@Override
			public void job() {
				submitSREventSync(context, args);
			}
		});
	}

	/**
	 * Entry point for one API request record. An empty or null domain is replaced by the host that
	 * PingUtil parses from request_url before any lookup.
	 */
	public static void summit(Context context, String domain, String request_url, String api_name, String netWork, long request_time,
			long response_time, int status, int rpc_status, int needSendFlag) {
		init(context);
		if (TextUtils.isEmpty(domain)) {
			domain = PingUtil.getHost(request_url);
		}
		// When both managers already know the host, the record is built synchronously on the
		// caller's thread; otherwise building is deferred to a worker, which is given the
		// application context rather than the context passed in.
		if (mHostPingDataMgr.isHostExists(domain) && mTracerouteMgr.isHostExists(domain)) {
			summitInner(context, domain, request_url, api_name, netWork, request_time, response_time, status, rpc_status, needSendFlag);
		} else {
			asyncSummit(context.getApplicationContext(), domain, request_url, api_name, netWork, request_time, response_time, status,
					rpc_status, needSendFlag);
		}
	}

	private static String getRpc_status(int status) {
		int finalStatus = 0;
		switch (status) {
		case 0:
			finalStatus = -10000;
			break;
		case -101:
			finalStatus = -10000;
			break;
		case -102:
			finalStatus = 12000;
			break;
		case -104:
			finalStatus = 14000;
			break;
		case -1001:
			finalStatus = -10001;
			break;
		}
		return String.valueOf(finalStatus);
	}

	/**
	 * Maps null and empty strings to null, so both kinds of input give the same field value.
	 */
	private static String formalValue(String string) {
		if (string != null && string.length() > 0) {
			return string;
		} else {
			return null;
		}
	}

	/**
	 * Queues summitInner on the thread pool, using host unchanged as the domain; unlike summit, no
	 * fallback to the URL's host happens here.
	 */
	public static void asyncSummit(final Context context, final String host, final String request_url, final String api_name, final String netWork,
			final long request_time, final long response_time, final int status, final int rpc_status, final int needSendFlag) {

		ThreadPoolUtil.execute(new ProvityRunnable() {

			@Override
			public void job() {
				summitInner(context, host, request_url, api_name, netWork, request_time, response_time, status, rpc_status, needSendFlag);
			}

		});

	}

	private static void submitSREventSync(Context context, Map<String, String> args) {
		SREventParam param = new SREventParam();
		param.app_name = CpConfig.app_name;
		param.app_version = BaseConfig.APP_VERSION;
		// The network type goes through formalValue, so an empty type becomes null.
		param.network = formalValue(Utils.getNetWorkType(context.getApplicationContext(), "CpApILog"));
		param.service_providers = Utils.getService_Provider(context.getApplicationContext());
		param.service = "mobile.smart_routing.auto.logger";
		param.os = "Android";
		param.os_version = android.os.Build.VERSION.RELEASE;
		param.model = android.os.Build.MODEL;
		// The five activity fields are read straight from args by key; a missing key leaves its
		// field null.
		param.activity = args.get("activity");
		param.activity_property = args.get("activity_property");
		param.sdk_version = args.get("sdk_version");
		param.activity_starttime = args.get("activity_starttime");
		param.activity_endtime = args.get("activity_endtime");
		FWLog.info("submitSREventSync--" + param.toString());
		Statistics.getInstance().Record(param);
	}

	/**
	 * Assembles the API record from the arguments, config and both shared managers, dereferencing
	 * the managers directly, so init must have created them first.
	 */
	private static void summitInner(Context context, String domain, String request_url, String api_name, String network, long request_time,
			long response_time, int status, int rpc_status, int needSendFlag) {
		ApiParam param = new ApiParam();
		param.app_name = CpConfig.app_name;
		param.app_version = BaseConfig.APP_VERSION;
		param.api_name = formalValue(api_name);
		param.network = formalValue(network);
		param.request_time = Long.toString(request_time);
		param.response_time = Long.toString(response_time);
		param.status = String.valueOf(status);
		param.rpc_status = rpc_status;
		param.service = "mobile.api.auto.logger";
		param.request_url = request_url;
		param.service_providers = Utils.getService_Provider(context);
		// Example: needSendFlag 3 gives 1; any other value, such as 0 or 1, gives 0.
		param.sampling_hit = needSendFlag == NEED_SEND_YES_RAND_HIT ? 1 : 0;
		param.dns_ip = mHostPingDataMgr.getDns();
		param.cpu_support = 0;
		param.enable_routing = 0;
		// ping
		HostPingDataMgr.PingResult baiduPingResult = mHostPingDataMgr.getBaiduPingData();
		if (baiduPingResult != null) {
			param.baidu_response_time = baiduPingResult.getResponseTime();
		}
		// The host-specific ping result supplies the resolved IP and response time; when there is
		// no data, both fields stay unset.
		HostPingDataMgr.PingResult pingResult = mHostPingDataMgr.getHostPingData(domain);
		if (pingResult != null) {
			param.mapi_ip = pingResult.getIp();
			param.mapi_response_time = pingResult.getResponseTime();
		}
		// Traceroute data is fetched only when enabled in config and is stored only if non-empty.
		if(CpConfig.isOpenTraceRoute){
			String traceroute = mTracerouteMgr.getTracerouteData(domain);
			if (!TextUtils.isEmpty(traceroute)) {
				param.traceroute_log = traceroute;
			}
		}
		param.disable_domain = 1;

		param.domain = domain;

		// The warehouse field is optional: with no registered module it stays unset.
		WareHouseInterface wareHouse = InternalModuleRegister.getWareHouse();
		if (wareHouse != null) {
			param.warehouse = wareHouse.getHouse();
		}
		FWLog.info("summitInner--" + param.toString());
		Statistics.getInstance().Record(param);
	}

}
