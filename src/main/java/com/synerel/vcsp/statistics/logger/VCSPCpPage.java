/*
 * Records page views. enter resolves the page's origin, stamps its start time and builds page_id
 * from the page name and start time joined by '_'. It publishes that id to VCSPLogConfig for
 * events fired on the page and, unless told to wait, pushes the record at once; with waiting on,
 * property sets the page property and pushes then. origin registers a source string per page name
 * that getOrigin consumes once, falling back to a default entry and then to -99. push builds the
 * param, attaching and resetting the latest click activity kept by VCSPCpEvent, and summit sends
 * it as GET, batched or not by the page whitelist.
 */
package com.synerel.vcsp.statistics.logger;

import com.synerel.vcsp.common.utils.VCSPCommonsConfig;
import com.synerel.vcsp.common.utils.VCSPMyLog;
import com.synerel.vcsp.statistics.batch.VCSPVipLogManager;
import com.synerel.vcsp.statistics.mechanism.VCSPDataStrategy;
import com.synerel.vcsp.statistics.param.VCSPLPageParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;


public class VCSPCpPage implements Serializable{
	private boolean wait_property = false;
	public String page;
	public Object property;
	// 页面来源
	private String org = null;
	public String start_time;
	public String page_id;
	/**
	 * Static and set on every push, so it holds the page instance pushed most recently.
	 */
	public static VCSPCpPage lastRecord;
	private VCSPCpOption option;
	private Object tag;
	private boolean ignore_source = false;
	
	private static Map<Object, VCSPCpPage> cp_holder = new HashMap<Object, VCSPCpPage>();
	private static Object sourceFrom;
	Object lastSource;
	
	public VCSPCpPage(String page) {
		this(page, false);
	}
	
	/**
	 * 
	 * @param page 当前页面名称
	 * @param wait_property true：等待页面参数设置
	 */
	public VCSPCpPage(String page, boolean wait_property) {
		this.page = page;
		this.wait_property = wait_property;
	}

	/**
	 * 页面进入
	 * @param page 页面统计对象
	 */
	public static void enter(VCSPCpPage page, VCSPLPageParam param) {
		if (page != null) {
			page.getOrigin();
			page.start_time = Long.toString(System.currentTimeMillis() + VCSPLogConfig.self().getTime_deviation());
			// For page home entered with start time 1000 the id is home_1000; it is published
			// before the push so events fired on this page carry the same id.
			page.page_id = page.page + '_' + page.start_time;
			VCSPLogConfig.self().page_id = page.page_id;
			// With wait_property set, nothing is sent until property is called, so the record can
			// carry a property known only after entry.
			if (!page.wait_property)
				page.push(param);
		}
	}

	/**
	 * 登记页面来源：来源编号与附加参数以 '_' 连接
	 */
	public static void origin(int origin, String page, Object... args) {
		// For origin 3 with args a and 7 the stored source is 3_a_7; with no args it is just 3.
		StringBuilder builder = new StringBuilder(String.valueOf(String.valueOf(origin)));
		if (args != null) {
			for (Object arg : args) {
				builder.append('_');
				builder.append(String.valueOf(arg));
			}
		}
		if (VCSPLogConfig.self().originMatcher != null) {
			// A later call for the same page replaces the earlier source; the entry stays only
			// until getOrigin removes it.
			VCSPLogConfig.self().originMatcher.put(page, builder.toString());
		} else {
			VCSPMyLog.error(VCSPCpPage.class, "VCSPLogSender originMatcher null");
		}
	}
	

	private static void summit(VCSPLPageParam param) {
		boolean isBatch = isInBatchWhitelist(param.page);
		// Pages are sent with method 0 and real-time off; unlike events, routing reads the
		// whitelist result directly.
		param.setOption(new VCSPCpOption(0, false,isBatch));
		if(isBatch){
			VCSPVipLogManager.record(param);
		}else {
			VCSPDataStrategy.Record(param);
		}
	}

	private static boolean isInBatchWhitelist(String page){
		ArrayList<String> batchWhitelist = VCSPCommonsConfig.getIAppInfo().getPageStatisticsBatchSendWhitelist();
		// Exact match on the page name; a missing list means no page is batched.
		return batchWhitelist != null ? batchWhitelist.contains(page) : false;
	}

	public static void property(VCSPCpPage page, Object property, VCSPLPageParam param) {
		if (page != null) {
			page.property = property;
			// Only the first property call after a waiting entry sends a record; later calls just
			// change the stored property.
			if (page.wait_property) {
				page.wait_property = false;
				page.push(param);
			}
		}
	}
	
	private static String formalValue(String value) {
		return (value == null || value.length() <= 0) ? null : value;
	}
	
	private static Object formalValue(Object value) {
		if (value instanceof String) return formalValue((String) value);
		return value;
	}
	
	public void setWaitProperty(boolean wait_property) {
		this.wait_property = wait_property;
	}
	
	public void getOrigin() {
		// Resolved once per instance; repeated enter calls reuse the cached origin.
		if (org == null) {
			if (VCSPLogConfig.self().originMatcher == null) {
				org = "-99";
				VCSPMyLog.error(VCSPCpPage.class,"VCSPLogSender originMatcher null");
			} else {
				// remove consumes the registration, so a source registered for a page applies to
				// one entry only; the default entry is likewise used up by the first page that
				// falls back to it.
				String origin = VCSPLogConfig.self().originMatcher.remove(page);
				if (origin == null) {
					origin = VCSPLogConfig.self().originMatcher.remove("default");
				}
				if (origin == null) {
					origin = "-99";
				}
				org = origin;
			}
		}
	}

	private void push(VCSPLPageParam param) {
		lastRecord = this;
		// build never returns null, as it creates a param when none is passed.
		param = build(param);
		if (param != null) {
			// 释放当前页面缓存，这里已经发送出去所以没有必要缓存了
			release();
			// 数据上报
			summit(param);
		}
	}

	/**
	 * Drops this page's entry from the holder map when it was registered under a tag.
	 */
	private void release() {
		if (tag != null) {
			cp_holder.remove(tag);
			tag = null;
		}
	}

	public VCSPLPageParam build(VCSPLPageParam param) {
		// A caller may pass a prefilled param to have the page fields added to it; with no page
		// name the param is returned without them.
		if (param == null)
			param = new VCSPLPageParam();
		if (page != null) {
			param.page = page;
			param.page_propety = formalValue(property);
			// String.valueOf turns an origin not yet resolved by getOrigin into the text null.
			param.page_origin = String.valueOf(org);

			param.page_start_time = start_time;
			param.page_id = page_id;
			param.mid = VCSPLogConfig.self().getMid();
			param.deeplink_cps = VCSPLogConfig.self().getDeeplink_cps();
			param.other_cps = VCSPLogConfig.self().getOther_cps();
			param.mobile_channel = VCSPLogConfig.self().getStandByID();
			param.service = "mobile.page.logger";
			param.userid = formalValue(VCSPLogConfig.self().getSessionUserName());
			param.vipruid = formalValue(VCSPLogConfig.self().getUserID());//UserId
			param.channel = VCSPLogConfig.self().getChannel();
			param.user_class = formalValue(VCSPLogConfig.self().getUserType());
			param.user_group = formalValue(VCSPLogConfig.self().getUser_group());//用户组
			param.user_label = formalValue(VCSPLogConfig.self().getUser_label());//用户标签
			param.app_name = VCSPLogConfig.self().getAppName();
			param.app_version = VCSPLogConfig.self().getApp_version();
			param.warehouse = VCSPLogConfig.self().getWarehouse();
			param.fdc_area_id = VCSPLogConfig.self().getFdcAreaId();
			param.location = formalValue(VCSPLogConfig.self().getProvince_id());//省份
			param.setOption(option);
			param.session_id = VCSPLogConfig.self().getSessionId();//session_id
			param.face_flag = "0_1";
			
			String latestClickActivity = VCSPCpEvent.getLatestClickActivity();
			// The latest activity starts as and is reset to an empty string, so this branch runs
			// on each build unless a caller stored null; resetting here credits each click as the
			// source of one page only.
			if(latestClickActivity != null) {
				param.activity = latestClickActivity;
				android.util.Log.i("LATEST_ACTIVITY", "cppage:" + param.page +
						", latest_activity: " + latestClickActivity);
				param.activity_param = VCSPCpEvent.getLatestClickActivityParams();
				// reset latest activity
				VCSPCpEvent.setLatestClickActivity("");
				VCSPCpEvent.setLatestClickActivityParams("");
			}
		}
		return param;
	}


	public Object getProperty() {
		return property;
	}
}
