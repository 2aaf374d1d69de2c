/*
 * Holds the chat client's server endpoints and ports in mutable static fields, starting with
 * production values that initTest replaces for a test environment. URL templates carry a FLAG_*
 * token where the host belongs, and the V400, V400ADMIN, V400QUEUE and CHAT_SERVER_IPS arrays list
 * host candidates; nothing here swaps a token for a host. initTest has to run before other code
 * reads the getters, because values copied earlier, such as Constant.CUSTOMER_SERVICE, keep the
 * old settings.
 */
package com.jalsalia.vchat.utils;

import com.jalsalia.vchat2.utils.Env;

public class BaseConfig {

	/**
	 * Placeholder tokens written into the URL fields in place of a host name.
	 */
	public static final String FLAG_400 = "{400}";
	public static final String FLAG_400ADMIN = "{400admin}";
	public static final String FLAG_400QUEUE = "{400queue}";

	/**
	 * Separate from the V400 arrays: initTest leaves these three alone, and only their setters
	 * change them.
	 */
	private static String HOST_400 = "400.shop.example";
	private static String HOST_400_ADMIN = "400admin.shop.example";
	private static String HOST_400_QUEUE = "400queue.shop.example";

	private static String[] V400ADMIN = new String[] { "400admin.shop.example",
			"203.0.113.154", "203.0.113.14" };
	private static String[] V400QUEUE = new String[] { "400queue.shop.example",
			"203.0.113.155", "203.0.113.16" };
	private static String[] V400 = new String[] { "400.shop.example",
			"203.0.113.150", "203.0.113.15" };

	private static int HOST_PORT = 80;

	/**
	 * Starts as PRODUCT and is replaced only by initTest.
	 */
	private static Env runType = Env.PRODUCT;

	/**
	 * Production URLs carry no port, so port 80 applies, and no extra path prefix.
	 */
	private static String LOGIN_URL = "http://" + FLAG_400ADMIN
			+ "/interface!getFreeSenderIDandToken.do";
	private static String UPLOAD_URL = "http://" + FLAG_400QUEUE
			+ "/file/upload.do";
	/**
	 * Unlike the other URLs, this one names its host directly instead of using a token.
	 */
	private static String DOWNLOAD_URL = "http://400fs.shop.example/";
	private static String EVALUATE_URL = "http://" + FLAG_400ADMIN
			+ "/interface!saveSatis.do";
	private static String PRODUCT_URL = "http://" + FLAG_400
			+ "/WebChat/plus/GoodsAction";
	private static String INQUEUE_URL = "http://" + FLAG_400QUEUE
			+ "/inq/inQueue.do";
	private static String[] CHAT_SERVER_IPS = new String[] {
			"chat400.shop.example", "203.0.113.13", "203.0.113.151" };

	private static String PUSH_URL = "http://" + FLAG_400ADMIN
			+ "/chatBase/interface!updateDeviceToken.do";

	private static int CHAT_SERVER_PORT = 80;

	private static String ROBOT_URL = "http://" + FLAG_400
			+ "/WebChat/chat/robot-classify.html";

	private static String ROBOT_URL_I = "http://" + FLAG_400
			+ "/WebChat/chat/robot/robot.html";

	private static String ORDERS_URL = "http://" + FLAG_400
			+ "/WebChat/chat/wapchat_order_vip.html";

	private static String SWITCHER_URL_I = "http://" + FLAG_400ADMIN
			+ "/chatBase/config!getRobotInCount.do?vendorid=10000";

	/**
	 * CHAT_SERVER_PORT becomes 8080 except for TEST_7X, which keeps 80; both branches set
	 * HOST_PORT to 8083 and cut each host array to one entry. For example, the login URL becomes
	 * the {400admin} token plus ':8083' and a '/chatBase' prefix before its path.
	 */
	public static void initTest(Env env) {
		runType = env;
		CHAT_SERVER_PORT = 8080;
		if (env == Env.TEST_7X) {
			CHAT_SERVER_PORT = 80;
			HOST_PORT = 8083;
			V400 = new String[] { "10.199.170.232" };
			V400ADMIN = new String[] { "10.199.169.71" };
			V400QUEUE = new String[] { "10.199.189.207" };
			CHAT_SERVER_IPS = new String[] { "10.199.169.72" };
		} else {
			HOST_PORT = 8083;
			V400 = new String[] { "10.199.176.96" };
			V400ADMIN = new String[] { "10.199.176.95" };
			V400QUEUE = new String[] { "10.199.176.95" };
			CHAT_SERVER_IPS = new String[] { "10.199.176.96" };
		}
		// Rebuilt after the branch so every URL picks up the HOST_PORT just set; the queue URLs
		// also gain a '/ChatQueueSYS' prefix.
		LOGIN_URL = "http://" + FLAG_400ADMIN + ":" + HOST_PORT
				+ "/chatBase/interface!getFreeSenderIDandToken.do";
		// The test upload URL ends with '?', which the production one lacks.
		UPLOAD_URL = "http://" + FLAG_400QUEUE + ":" + HOST_PORT
				+ "/ChatQueueSYS/file/upload.do?";
		DOWNLOAD_URL = "http://chat400-test.cloud.example/";

		EVALUATE_URL = "http://" + FLAG_400ADMIN + ":" + HOST_PORT
				+ "/chatBase/interface!saveSatis.do";
		PRODUCT_URL = "http://" + FLAG_400 + ":" + HOST_PORT
				+ "/WebChat/plus/GoodsAction";

		INQUEUE_URL = "http://" + FLAG_400QUEUE + ":" + HOST_PORT
				+ "/ChatQueueSYS/inq/inQueue.do";

		PUSH_URL = "http://" + FLAG_400ADMIN + ":" + HOST_PORT
				+ "/chatBase/interface!updateDeviceToken.do";

		ROBOT_URL = "http://" + FLAG_400 + ":" + HOST_PORT
				+ "/WebChat/chat/robot-classify.html";

		ROBOT_URL_I = "http://" + FLAG_400 + ":" + HOST_PORT
				+ "/WebChat/chat/robot/robot.html";

		ORDERS_URL = "http://" + FLAG_400 + ":" + HOST_PORT
				+ "/WebChat/chat/wapchat_order_vip.html";

		SWITCHER_URL_I = "http://" + FLAG_400ADMIN + ":" + HOST_PORT
				+ "/chatBase/config!getRobotInCount.do?vendorid=10000";
	}

	public static String getLoginUrl() {
		return LOGIN_URL;
	}

	public static String getUploadUrl() {
		return UPLOAD_URL;
	}

	public static String getDownloadUrl() {
		return DOWNLOAD_URL;
	}

	public static String getEvaluateUrl() {
		return EVALUATE_URL;
	}

	public static String getProductUrl() {
		return PRODUCT_URL;
	}

	public static String getInqueueUrl() {
		return INQUEUE_URL;
	}

	/**
	 * The array getters return the field itself, so changing an element changes the shared
	 * configuration.
	 */
	public static String[] getChatServerIps() {
		return CHAT_SERVER_IPS;
	}

	public static String getPushUrl() {
		return PUSH_URL;
	}

	public static Env getEnv() {
		return runType;
	}

	public static int getChatServerPort() {
		return CHAT_SERVER_PORT;
	}

	public static String getRobotUrl() {
		return ROBOT_URL;
	}

	public static String getOrdersUrl() {
		return ORDERS_URL;
	}

	public static String[] getV400ADMIN() {
		return V400ADMIN;
	}

	public static String[] getV400QUEUE() {
		return V400QUEUE;
	}

	public static String[] getV400() {
		return V400;
	}

	public static String getHost400() {
		return HOST_400;
	}

	public static int getHostPort() {
		return HOST_PORT;
	}

	public static void setHost400(String host400) {
		HOST_400 = host400;
	}

	public static String getHost400Admin() {
		return HOST_400_ADMIN;
	}

	public static void setHost400Admin(String host400Admin) {
		HOST_400_ADMIN = host400Admin;
	}

	public static String getHost400Queue() {
		return HOST_400_QUEUE;
	}

	public static void setHost400Queue(String host400Queue) {
		HOST_400_QUEUE = host400Queue;
	}

	public static String getRobotUrlI() {
		return ROBOT_URL_I;
	}

	public static String getSwitcherUrlI() {
		return SWITCHER_URL_I;
	}

}
