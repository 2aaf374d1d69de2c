/*
 * Keeps the data of one mobile registration in a static instance from prepare() until clear(), and
 * works out the remaining verification-code wait from a stored duration and the moment it was set.
 */
package com.synerel.sdk.session.model.entity;

import android.os.SystemClock;

import com.synerel.sdk.session.SessionConfig;

/**
 * 短信注册依赖的数据
 *
 * 该Bean缓存一系列从输入手机号码，
 * 到输入短信验证码后点击注册的过程中所需要的数据
 */
public class MobileRegisterCacheBean {
	private static MobileRegisterCacheBean sInstance;

	public String mobile;
	public String password;
	public String verCode;
	public MobileRegVerCodeEntity verCodeSession;

	private long verCodeRemainTimeSetTime;
	private long verCodeRemainTime;


	/**
	 * Replaces any earlier instance, dropping its state; getInstance returns null before the first
	 * call and after clear.
	 */
	public static MobileRegisterCacheBean prepare() {
		sInstance = new MobileRegisterCacheBean();
		return sInstance;
	}

	public static MobileRegisterCacheBean getInstance() {
		return sInstance;
	}

	public static void clear() {
		sInstance = null;
	}

	private MobileRegisterCacheBean() {
	}

	public void setVerCodeRemainTime(long verCodeRemainTime) {
		this.verCodeRemainTime = verCodeRemainTime;
		verCodeRemainTimeSetTime = SystemClock.elapsedRealtime();
	}

	public void defaultRemainingTime() {
		setVerCodeRemainTime(SessionConfig.defaultSendVerCodeDelay);
	}

	/**
	 * Elapsed time since the last set is subtracted and the result clamped at zero: setting 60000
	 * at clock 1000 and reading at 21000 gives 40000, and any read at 61000 or later gives 0.
	 */
	public long getVerCodeRemainTime() {
		return Math.max(0, this.verCodeRemainTime - (SystemClock.elapsedRealtime() - verCodeRemainTimeSetTime));
	}


	public String getVerCodeSSid() {
		return verCodeSession != null ? verCodeSession.ssid : null;
	}

}
