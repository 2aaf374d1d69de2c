/*
 * Mutable static settings for token errors and registration. Any code can change them at runtime,
 * and the change is seen globally.
 */
package com.synerel.sdk.session;

public class SessionConfig {
	
	/**
	 * Allowed values for tokenErrorAction: do nothing, clear local login data, or clear and start
	 * login.
	 */
	public static final int TOKEN_ERROR_ACTION_NONE = 0;
	public static final int TOKEN_ERROR_ACTION_CLEAR = 1;
	public static final int TOKEN_ERROR_ACTION_LOGIN = 2;
	
	/**
	 * 所有需要登录的接口，如果token返回错误，处理方式 
	 * 默认为清除本地登录信息，不登录
	 */
	public static int tokenErrorAction = TOKEN_ERROR_ACTION_CLEAR;
	
	/*########################################################################
	 * 注册相关
	 ########################################################################*/
	/**
	 * 注册V2错误码，手机已注册
	 */
	public static int REG_V2_ERRCODE_REGISTERED_MOBILE = 10004;

	/**
	 * 注册V2错误码，同一部手机尝试失败次数超限
	 */
	public static int REG_V2_ERRCODE_MOBILE_LIMITED_TRY = 10047;
	/**
	 * 发送验证码默认等待时间
	 */
	public static long defaultSendVerCodeDelay = 60000L;
	/**
	 * 注册的时间，首选是先使用邮箱注册<br/>
	 * 还是使用手机号码注册
	 */
	public static boolean preferUseMobileRegister = false;
}
