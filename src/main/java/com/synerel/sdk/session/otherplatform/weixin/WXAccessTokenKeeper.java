/*
 * Saves a WXAccessToken's seven fields in a SharedPreferences file and keeps the last token
 * written or read in a static field. readAccessToken serves that cached object first and otherwise
 * builds one from stored values, so it never returns null. clear drops both the cache and the
 * stored values.
 */
package com.synerel.sdk.session.otherplatform.weixin;

import android.content.Context;
import android.content.SharedPreferences;

import com.synerel.sdk.base.BaseApplication;

/**
 * 微信access_token保存
 */
public class WXAccessTokenKeeper {
	private static final String PREFERENCES_NAME = "com_tencent_weixin";  //保存SharedPreferences文件名
	private static final String KEY_ACCESS_TOKEN = "access_token";
	private static final String KEY_SAVE_TIME = "save_time";  //保存时间
	private static final String KEY_EXPIRES_IN = "expires_in";
	private static final String KEY_OPENID = "openid";
	private static final String KEY_REFRESH_TOKEN = "refresh_token";  //刷新
	private static final String KEY_SCOPE = "scope";
	private static final String KEY_UNIONID = "unionid";
	
	/**
	 * This one object is shared by every caller, so changes made to a returned token show in later
	 * reads.
	 */
	private static WXAccessToken mWXAccessToken;

	/**
	 * 保存微信Token到SharedPreferences
	 *
	 * @param token Token信息
	 */
	public static void writeAccessToken(WXAccessToken token) {
		// A null token leaves both storage and the cache unchanged, so use clear to remove a
		// token.
		if (null == token) {
			return;
		}

		SharedPreferences pref = BaseApplication.getAppContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_ACCESS_TOKEN, token.getAccess_token());
		editor.putLong(KEY_SAVE_TIME, token.getSave_time());
		editor.putLong(KEY_EXPIRES_IN, token.getExpires_in());
		editor.putString(KEY_OPENID, token.getOpenid());
		editor.putString(KEY_REFRESH_TOKEN, token.getRefresh_token());
		editor.putString(KEY_SCOPE, token.getScope());
		editor.putString(KEY_UNIONID, token.getUnionid());
		// commit writes synchronously, so the values are on disk before the cache points to the
		// new token.
		editor.commit();
		
		mWXAccessToken = token;
	}

	/**
	 * 获取微信Token信息
	 *
	 * @return 返回Token对象
	 */
	public static WXAccessToken readAccessToken() {
		// Once cached, storage is not read again until clear resets the field.
		if (null != mWXAccessToken) {
			return mWXAccessToken;
		}
		// With nothing saved, the result has empty strings and zero times rather than being null,
		// so callers must test access_token for emptiness.
		mWXAccessToken = new WXAccessToken();
		SharedPreferences pref = BaseApplication.getAppContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);
		mWXAccessToken.setAccess_token(pref.getString(KEY_ACCESS_TOKEN, ""));
		mWXAccessToken.setSave_time(pref.getLong(KEY_SAVE_TIME, 0l));
		mWXAccessToken.setExpires_in(pref.getLong(KEY_EXPIRES_IN, 0l));
		mWXAccessToken.setOpenid(pref.getString(KEY_OPENID, ""));
		mWXAccessToken.setRefresh_token(pref.getString(KEY_REFRESH_TOKEN, ""));
		mWXAccessToken.setScope(pref.getString(KEY_SCOPE, ""));
		mWXAccessToken.setUnionid(pref.getString(KEY_UNIONID, ""));
		return mWXAccessToken;
	}

	/**
	 * 清空SharedPreferences中Token信息
	 *
	 */
	public static void clear() {
		// editor.clear empties the whole preference file, not only the keys listed above.
		mWXAccessToken = null;
		SharedPreferences pref = BaseApplication.getAppContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.clear();
		editor.commit();
	}
}
