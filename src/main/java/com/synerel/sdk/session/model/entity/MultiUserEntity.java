/*
 * Describes one account entry from a multi-account or challenge response and converts it into a
 * UserEntity, either for a finished login or for a pending challenge.
 */
package com.synerel.sdk.session.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class MultiUserEntity implements Serializable {
	public String pid;
	public String userId;
	public String userName;
	public String userToken;
	public String userSecret;
	public boolean hascoupon;
	public UserEntity.User user = new UserEntity.User();
	//挑战登录相关的参数
	public String challengeId;
	public String challengeUrl;
	public String challengeSign;


	/**
	 * Copies token, secret and coupon flag, and shares the same User object rather than a copy;
	 * pid and the top-level userId and userName are not carried over.
	 */
	public UserEntity toLoginSuccessUserEntity() {
		UserEntity userEntity = new UserEntity();
		userEntity.userSecret = userSecret;
		userEntity.userToken = userToken;
		userEntity.hascoupon = hascoupon;
		userEntity.setUser(user);
		return userEntity;
	}

	public UserEntity toChallengeUserEntity() {
		UserEntity userEntity = null;
		// A null or empty challengeId yields null; otherwise only challenge and pid are set on the
		// new entity.
		if (!TextUtils.isEmpty(challengeId)) {
			userEntity = new UserEntity();

			UserEntity.Challenge challenge = new UserEntity.Challenge();
			challenge.challengeId = challengeId;
			challenge.challengeSign = challengeSign;
			challenge.challengeUrl = challengeUrl;

			userEntity.challenge = challenge;
			userEntity.pid = pid;
		}
		return userEntity;
	}
}
