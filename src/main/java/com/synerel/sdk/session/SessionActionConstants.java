/*
 * String constants used as session event action names and challenge data keys. Most values are
 * built from PREFIX so that they are unique to this class.
 */
package com.synerel.sdk.session;

public class SessionActionConstants {

	/**
	 * Resolves to the fully qualified class name plus a dot, for example
	 * "com.synerel.sdk.session.SessionActionConstants.SESSION_LOGOUT" for SESSION_LOGOUT. Renaming
	 * or moving the class changes every prefixed value.
	 */
	private final static String PREFIX = SessionActionConstants.class
			.getName() + ".";

	/**
	 * These three keys are plain strings with no PREFIX.
	 */
	public final static String CONSTANT_CHALLENGE_ID = "constant_challenge_id";
	public final static String CONSTANT_CHALLENGE_TOKEN = "constant_challenge_token";
	public final static String CONSTANT_CHALLENGE_TYPE = "constant_challenge_type";

	/**
	 * Also unprefixed, so its value is just its own name.
	 */
	public final static String SESSION_LOGIN_CHALLENGE_SUCCESS = "SESSION_LOGIN_CHALLENGE_SUCCESS";
	
	/**
	 * 注册成功
	 */
	public final static String SESSION_REGISTER_SUCCESS = PREFIX + "SESSION_REGISTER_SUCCESS";

	/**
	 * 登录成功
	 */
	public final static String SESSION_LOGIN_SUCCESS = PREFIX
			+ "SESSION_LOGIN_SUCCESS";
	
	/**
	 * 登录失败
	 */
	public final static String SESSION_LOGIN_FAILURE = PREFIX
			+ "SESSION_LOGIN_FAILURE";
	
	/**
	 * 微信登录成功
	 */
	public final static String SESSION_WEIXIN_LOGIN_SUCCESS = PREFIX
			+ "SESSION_WEIXIN_LOGIN_SUCCESS";
	
	/**
	 * 微博登录成功
	 */
	public final static String SESSION_WEIBO_LOGIN_SUCCESS = PREFIX
			+ "SESSION_WEIBO_LOGIN_SUCCESS";
	
	/**
	 * 其他登录成功
	 */
	public final static String SESSION_OTHER_LOGIN_SUCCESS = PREFIX
			+ "SESSION_OTHER_LOGIN_SUCCESS";

	public final static String SESSION_LOGOUT = PREFIX + "SESSION_LOGOUT";

	/**
	 * 公众号绑定成功
	 */
	public final static String SESSION_BIND_OA_SUCCESS = PREFIX + "SESSION_BIND_OA_SUCCESS";

	/**
	 * 登录用户的个人信息（puid）已更新
	 */
	public final static String SESSION_LOGIN_USERINFO = PREFIX + "SESSION_LOGIN_USERINFO";

}
