/*
 * Shared constants for the chat client: date formats, an action name, service URLs, key names, and
 * string codes for offline reasons and session statuses.
 */
package com.jalsalia.vchat.utils;

import java.text.SimpleDateFormat;

public class Constant {

	/**
	 * TIME_FORMAT includes seconds while TIMELABEL_FORMAT stops at minutes; each is a single
	 * instance shared by every caller.
	 */
	public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	public static final SimpleDateFormat TIMELABEL_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");
	public static final String ACTION_RELEASE = "com.jalsalia.vchat.release";
	/**
	 * Built once, when this class loads, from BaseConfig's HOST_400 and HOST_PORT, so a later
	 * initTest or setHost400 leaves it unchanged; it ends with 'channel=' so a channel value can
	 * be appended.
	 */
	public static final String CUSTOMER_SERVICE = "http://"
			+ BaseConfig.getHost400() + ":" + BaseConfig.getHostPort()
			+ "/WebChat/AgentImgAction?channel=";
	public static final String ARTIFICIAL_SERVICE = "http://400.shop.example/WebChat/chat/wapchat_key.jsp";
	public static final String ARTIFICIAL_SERVICE2 = "http://400.shop.example/WebChat/chat/wapchat_vip.jsp";
	public static final String JUMP2APP_URL = "http://400pushmarketing.shop.example";

	public static final String SOURCE_PAGE = "PAGE_ORIGIN";
	public static final String SOURCE_CHANNEL = "SOURCE_CHANNEL";
	public static final String USERTOKEN = "USERTOKEN";
	public static final String SCHEDULEID = "SCHEDULEID";
	public static final String LOGINACCOUNTNUM = "LOGINACCOUNTNUM";
	public static final String FLAG = "FLAG";
	public static final String LOGINACCOUNTNAME = "LOGINACCOUNTNAME";
	public static final String QUEUECODE = "QUEUECODE";
	public static final String CSNAME = "CSNAME";
	public static final String ACSQSID = "ACSQSID";
	public static final String ACSCONTENT = "ACSCONTENT";
	public static final String PRODUCTID = "PRODUCTID";
	/**
	 * Begins with '/' because WebViewUtils appends it to the absolute files directory path.
	 */
	public static final String APP_CACHE_DIRNAME = "/webcache";
	public static final String ORDER_BEAN = "ORDERBEAN";

	/**
	 * Reasons and statuses are numeric strings, not ints, so compare them with equals.
	 */
	public static final String REASON_SELF = "0";
	public static final String REASON_KF_OFFLINE = "1";
	public static final String REASON_FORCE_OFFLINE = "2";

	public static final String STATUS_IDLE = "0";
	public static final String STATUS_INQUEUE = "1";
	public static final String STATUS_LINKED = "2";
	public static final String STATUS_DISCONN = "3";
	public static final String STATUS_OFFNOW = "4";
	public static final String STATUS_OFFLINE = "5";
	public static final String STATUS_NOTCS = "6";

	public static final String EVALUATE_FLAG = "1";
	/**
	 * The heartbeat period while linked is three times the default one.
	 */
	public static final int HB_PERIOD_LINKED = 3000;
	public static final int HB_PERIOD = 1000;
}
