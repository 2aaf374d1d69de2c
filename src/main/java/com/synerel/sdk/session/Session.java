/*
 * Static facade over the single SessionInterface held by InternalModuleRegister. init must run
 * first: each delegating method calls checkSessionImpl before forwarding, and it throws
 * UnsupportedOperationException when nothing is registered. Login, register, logout and status
 * calls pass straight through to the registered implementation. getPuid combines the login check
 * with the puid stored in UserEntityKeeper.
 */
package com.synerel.sdk.session;

import android.content.Context;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.session.common.utils.UserEntityKeeper;
import com.synerel.sdk.session.control.callback.SessionCallback;
import com.synerel.sdk.session.model.entity.UserEntity;

public class Session {

	/**
	 * 初始化登录，注册
	 */
	public static void init() {
		// Registers a new SessionInterfaceImpl every time it is called, replacing any
		// implementation already set.
		InternalModuleRegister.registerSession(new SessionInterfaceImpl());
	}

	/**
	 * Registers the given implementation only when none is set yet, so it never overrides an
	 * earlier init.
	 */
	private static void setSessionInterface(SessionInterface session) {
		if (InternalModuleRegister.getSession() == null) {
			InternalModuleRegister.registerSession(session);
		}
	}

	/**
	 * Precondition for every forwarding method below.
	 */
	private static void checkSessionImpl() {
		if (InternalModuleRegister.getSession() == null) {
			throw new UnsupportedOperationException("SessionInterface not set, please use Session.init");
		}
	}

	public static void startNormalLogin(Context context, SessionCallback callback) {
		Session.checkSessionImpl();
		InternalModuleRegister.getSession().startNormalLogin(context, callback);
	}

	public static void startWeiXinLogin(Context context, SessionCallback callback) {
		Session.checkSessionImpl();
		InternalModuleRegister.getSession().startWeiXinLogin(context, callback);
	}

	public static void startWeiBoLogin(Context context, SessionCallback callback) {
		Session.checkSessionImpl();
		InternalModuleRegister.getSession().startWeiBoLogin(context, callback);
	}

	public static void startRegister(Context context, SessionCallback callback) {
		Session.checkSessionImpl();
		InternalModuleRegister.getSession().startRegister(context, callback);
	}

	public static boolean checkLogin(Context context) {
		Session.checkSessionImpl();
		return InternalModuleRegister.getSession().checkLogin(context);
	}

	public static UserEntity getUserEntity() {
		Session.checkSessionImpl();
		return InternalModuleRegister.getSession().getUserEntity();
	}

	public static void logout() {
		Session.checkSessionImpl();
		InternalModuleRegister.getSession().logout();
	}

	public static void logout(Context context, VipAPICallback callback) {
		Session.checkSessionImpl();
		InternalModuleRegister.getSession().logout(context, callback);
	}

	public static boolean isLogin() {
		Session.checkSessionImpl();
		return InternalModuleRegister.getSession().isLogin();
	}
	
	public static boolean isTemp(){
		Session.checkSessionImpl();
		return InternalModuleRegister.getSession().isTemp();
	}

	/**
	 * 需要登录的操作前调用：已登录时直接回调，否则进入登录
	 */
	public static void sessionCheck(Context context, SessionCallback callback) {
		// Takes exactly the startNormalLogin path, including the registration check.
		startNormalLogin(context, callback);
	}

	/**
	 * 登录用户的puid（推广用户id），未登录或没有时为空串
	 */
	public static String getPuid() {
		// isLogin runs first, so a puid still stored is not returned while logged out. It also
		// throws if init has not been called.
		return isLogin() ? UserEntityKeeper.readPuid() : "";
	}

	/**
	 * 临时用户登陆
	 */
	public static void startTempLogin() {

	}

}
