/*
 * Persists the logged-in user in the "com_synerel_session" SharedPreferences file. User name and
 * nick name are AES-encrypted with the key from SoConstants.nativeSecretKey. mUserEntity is an
 * in-memory copy: readAccessToken returns it once set, writeAccessToken replaces it, and clear
 * resets it. mChallengeUserEntity holds a server-verified user only in memory. A separate
 * "com_synerel_userids" file keeps a comma-separated history of user ids, updated on each
 * writeAccessToken. resetoreAesData moves older plaintext name fields into their encrypted keys.
 */
package com.synerel.sdk.session.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.synerel.sdk.api.SoConstants;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.base.utils.AESUtils;
import com.synerel.sdk.session.control.SessionFlag;
import com.synerel.sdk.session.model.entity.UserEntity;

/**
 * @Description: 保存登录用户信息，登录后，使用这里的方法处理
 * @Title: UserEntityKeeper.java
 */
public class UserEntityKeeper {

	/**
	 * uid
	 */
	private static final String KEY_ID = "uid";
	/**
	 * uname
	 */
	private static final String KEY_NAME = "uname";
	/**
	 * AES 加密后的 userName
	 */
	private static final String KEY_AES_NAME = "aes_user_name";
	/**
	 * AES 加密后的 nick name
	 */
	private static final String KEY_AES_NICK_NAME = "aes_nick_name";
	/**
	 * token
	 */
	private static final String KEY_USER_TOKEN = "token";
	/**
	 * secret
	 */
	private static final String KEY_USER_SECRET = "secret";
	/**
	 * save_time
	 */
	private static final String KEY_SAVE_TIME = "save_time";
	/**
	 * type
	 */
	private static final String KEY_TYPE = "type";
	/**
	 * createtime
	 */
	private static final String KEY_CREATE_TIME = "createtime";
	/**
	 * updatetime
	 */
	private static final String KEY_UPDATE_TIME = "updatetime";
	/**
	 * keynickname
	 */
	private static final String KEY_NICK_NAME = "key_nickname";
	/**
	 * headImageUrl
	 */
	private static final String KEY_HEAD_IMAGE_URL = "key_headImageUrl";
	
	/**
	 * pid 邀请码 (和商品中的pid不是一个意思)
	 */
	private static final String KEY_PID = "key_pid";
	/**
	 * userid
	 */
	private static final String KEY_USER_ID = "key_user_id";
	/**
	 * puid 推广用户id，登录后随个人信息返回
	 */
	private static final String KEY_PUID = "key_puid";
	/**
	 * Session信息保存在哪里, 存放在/data/data/packname目录下
	 */
	private static final String PREFERENCES_NAME = "com_synerel_session";

	/**
	 * 之前登录过的userid
	 */
	private static final String KEY_HISTORY_IDS = "historyids";
	/**
	 * 之前登录过的userid
	 */
	private static final String PREFERENCES_HIDS = "com_synerel_userids";
	/** 服务端校验成功后用户信息缓存 **/
	private static UserEntity mChallengeUserEntity;
	/** 当前登录用户信息缓存 **/
	private static UserEntity mUserEntity;

	/**
	 * 向SharedPreferences内写新登录用户信息
	 * 
	 * @Title: writeAccessToken
	 * @param entity
	 *            登录用户信息
	 */
	public static void writeAccessToken(UserEntity entity) {
		if (entity == null) {
			return;
		}
		// The key is fetched on each call and used for both encrypted fields.
		String secretKey = SoConstants.nativeSecretKey(BaseApplication.getAppContext());

		SharedPreferences.Editor editor = BaseApplication.getAppContext()
				.getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND).edit();
		// The encrypted user name is written only when SessionFlag.isOtherSession returns false
		// for the entity's type.
		if (!SessionFlag.isOtherSession(entity.getType())) {
			editor.putString(KEY_AES_NAME, AESUtils.encrypt(entity.getUserName(), secretKey));
		}

		// The other fields are persisted only when isAuto is true. Otherwise at most the name
		// reaches disk, but the cache below still holds the whole entity for this process. The
		// user id is stored under both KEY_ID and KEY_USER_ID.
		if (entity.isAuto()) {
			editor.putString(KEY_USER_TOKEN, entity.getUserToken());
			editor.putString(KEY_USER_SECRET, entity.getUserSecret());
			editor.putLong(KEY_SAVE_TIME, entity.getSaveTime());
			editor.putString(KEY_ID, entity.getUserId());
			editor.putInt(KEY_TYPE, entity.getType());
			editor.putLong(KEY_CREATE_TIME, entity.getCreateTime());
			editor.putLong(KEY_UPDATE_TIME, entity.getUpdateTime());
			editor.putString(KEY_HEAD_IMAGE_URL, entity.getAvatorUrl());
			editor.putString(KEY_AES_NICK_NAME, AESUtils.encrypt(entity.getNickName(), secretKey));
			editor.putString(KEY_PID, entity.pid);
			editor.putString(KEY_USER_ID, entity.getUserId());
		}
		// commit writes synchronously before the cache is set.
		editor.commit();
		// Setting the cache first matters: writeHistoryUserIds reads the id through
		// readAccessToken. For a non-auto entity the id is only in the cache, not in preferences.
		mUserEntity = entity;
		writeHistoryUserIds();
	}

	/**
	 * 从SharedPreferences读取用户登录信息
	 * 
	 * @Title: readAccessToken
	 * @return 用户登录信息
	 */
	public static UserEntity readAccessToken() {
		System.out.println("UserEntityKeeper ： readAccessToken");
		// A cache hit skips preferences entirely. After writeAccessToken this is the very object
		// that was passed in.
		if (mUserEntity != null) return mUserEntity;
		String secretKey = SoConstants.nativeSecretKey(BaseApplication.getAppContext());

		// Missing keys fall back to "" or 0, so a fresh install still gets a non-null entity.
		mUserEntity = new UserEntity();
		SharedPreferences pref = BaseApplication.getAppContext().getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);

		mUserEntity.setUserToken(pref.getString(KEY_USER_TOKEN, ""));
		mUserEntity.setUserSecret(pref.getString(KEY_USER_SECRET, ""));
		mUserEntity.setSaveTime(pref.getLong(KEY_SAVE_TIME, 0));
		mUserEntity.setUserId(pref.getString(KEY_ID, ""));
		mUserEntity.setUserName(AESUtils.decrypt(pref.getString(KEY_AES_NAME, "").getBytes(), secretKey));
		mUserEntity.setType(pref.getInt(KEY_TYPE, 0));
		mUserEntity.setCreateTime(pref.getLong(KEY_CREATE_TIME, 0));
		mUserEntity.setUpdateTime(pref.getLong(KEY_UPDATE_TIME, 0));
		mUserEntity.setNickName(AESUtils.decrypt(pref.getString(KEY_AES_NICK_NAME, "").getBytes(), secretKey));
		mUserEntity.setAvatorUrl(pref.getString(KEY_HEAD_IMAGE_URL, ""));
		mUserEntity.setPid(pref.getString(KEY_PID, ""));
		// This overwrites the userId read from KEY_ID. writeAccessToken stores the same value
		// under both keys.
		mUserEntity.setUserId(pref.getString(KEY_USER_ID, ""));

		return mUserEntity;
	}

	/**
	 * 保存登录用户的puid；clear()时一同清除
	 */
	public static void writePuid(String puid) {
		// Stored apart from writeAccessToken. clear removes it, since only the encrypted name
		// survives a clear.
		BaseApplication.getAppContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND)
				.edit().putString(KEY_PUID, puid).commit();
	}

	/**
	 * 读取登录用户的puid，没有时为空串
	 */
	public static String readPuid() {
		return BaseApplication.getAppContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_APPEND)
				.getString(KEY_PUID, "");
	}

	/**
	 * 读取服务端校验成功后的用户信息
	 * 
	 * @Title: getChallengeUserEntity
	 * @return UserEntity
	 */
	public static UserEntity getChallengeUserEntity() {
		return mChallengeUserEntity;
	}

	/**
	 * 缓存服务端校验成功后的用户信息
	 * 
	 * @Title: cacheChallengeUserEntity
	 * @param pUserEntity
	 */
	public static void cacheChallengeUserEntity(UserEntity pUserEntity) {
		// The challenge entity lives only in this static field and is never written to
		// preferences, so it does not outlast the process.
		mChallengeUserEntity = pUserEntity;
	}

	/**
	 * 清除缓存的服务端校验成功后的用户信息
	 * 
	 * @Title: clearChallengeUserEntity
	 */
	public static void clearChallengeUserEntity() {
		mChallengeUserEntity = null;
	}

	/**
	 * 清空后台存储的用户信息
	 * 
	 * @Title: clear
	 */
	public static void clear() {
		// Dropping both caches makes the next readAccessToken reload from preferences.
		mChallengeUserEntity = null;
		mUserEntity = null;
		SharedPreferences pref = BaseApplication.getAppContext().getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		// The encrypted name is read before clearing and put back after. Android applies an
		// editor's clear before its puts on commit, so only that name survives; token, puid and
		// all other keys are removed.
		String name = pref.getString(KEY_AES_NAME, "");
		editor.clear();
		editor.putString(KEY_AES_NAME, name);
		editor.commit();
	}

	/**
	 * 把登陆过的用户Id保存到历史列表中
	 * 
	 * @Title: writeHistoryUserIds
	 */
	public static boolean writeHistoryUserIds() {
		// Keeps ids newest first without duplicates. Example: history "b,a" and user "c" give
		// "c,b,a". User "a" tests ",b,a," for ",a,", finds it, and leaves the history unchanged.
		// The added commas stop "1" from matching inside "12".
		String historyIds = readHistoryIds();
		UserEntity entity = readAccessToken();

		String userId;
		if (entity == null) {
			if (mUserEntity == null) {
				return false;
			} else {
				userId = mUserEntity.getUserId();
			}
		} else {
			userId = entity.getUserId();
		}
		SharedPreferences pref = BaseApplication.getAppContext().getSharedPreferences(PREFERENCES_HIDS,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		// An empty history takes the id as it is, with no emptiness check.
		if (TextUtils.isEmpty(historyIds)) {
			editor.putString(KEY_HISTORY_IDS, userId);
		} else if (!TextUtils.isEmpty(userId) && !("," + historyIds + ",").contains("," + userId + ",")) {
			editor.putString(KEY_HISTORY_IDS, userId + "," + historyIds);
		}

		// Returns the commit result, which is returned even when nothing was put.
		return editor.commit();
	}

	/**
	 * 读取之前登陆过的用户ID
	 * 
	 * @Title: readHistoryIds
	 */
	public static String readHistoryIds() {
		SharedPreferences pref = BaseApplication.getAppContext().getSharedPreferences(PREFERENCES_HIDS,
				Context.MODE_PRIVATE);
		return pref.getString(KEY_HISTORY_IDS, "");
	}

	/**
	 * 把明文保存的userName、nickName加密后转存，并清空明文
	 */
	public static void resetoreAesData() {
		// Migration: the plaintext user name (held in refreshToken) and nick name (held in
		// accessToken) are encrypted into the AES keys, and the plaintext keys are set to "".
		System.out.println("UserEntityKeeper ： resetoreAesData");
		String secretKey = SoConstants.nativeSecretKey(BaseApplication.getAppContext());
		SharedPreferences pref = BaseApplication.getAppContext().getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);

		SharedPreferences.Editor editor = pref.edit();

		// 清空旧数据的userName、nickName
		String refreshToken = pref.getString(KEY_NAME, "");
		// Runs only when a plaintext value exists, so a second call leaves the encrypted values
		// untouched.
		if (!TextUtils.isEmpty(refreshToken)) {
			String encryptRefreshToken = AESUtils.encrypt(refreshToken, secretKey);
			editor.putString(KEY_NAME, "");
			editor.putString(KEY_AES_NAME, encryptRefreshToken);
		}

		String accessToken = pref.getString(KEY_NICK_NAME, "");
		if (!TextUtils.isEmpty(accessToken)) {
			String encryptAccessToken = AESUtils.encrypt(accessToken, secretKey);
			editor.putString(KEY_NICK_NAME, "");
			editor.putString(KEY_AES_NICK_NAME, encryptAccessToken);
		}

		// Both moves are saved in one commit.
		editor.commit();
	}
}
